package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import stark.common.basic.base.BaseApplication;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * Sends the user back to the splash page when the app returns from a long stay in the background.
 */
public class BackgroundTimeoutApp extends BaseApplication {

    public Activity splashActivity;
    public long backgroundTime;

    @Override
    public void onBackground() {
        // Start time of the background stay, read when the app comes back.
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onForeground(Activity activity) {
        if (activity instanceof BaseSplashAcWithTerms) {
            //  Remember the splash page
            splashActivity = activity;
        } else if (activity instanceof BaseWebviewActivity) {
            // Web pages never go back to the splash page
        } else {
            //  After more than five seconds in the background, start again from the splash page
            long elapsedTime = System.currentTimeMillis() - backgroundTime;
            Objects.requireNonNull(AppConfigManager.getInstance());
            // Restarts only if more than 5000 ms passed and a splash page was seen in this
            // process, e.g. 6000 ms away restarts.
            if (elapsedTime > 5000L && splashActivity != null) {
                Intent intent = new Intent(this, splashActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Marks the launch as a return from the background.
                intent.putExtra("backToForeground", true);
                activity.startActivity(intent);
            }
        }
    }

}
