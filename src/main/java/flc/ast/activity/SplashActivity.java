/*
 * The delayed step is posted to the main looper, so it runs on the UI thread after
 * doAfterAgreeTerms has returned.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import stark.common.core.base.BaseSplashAcWithTerms;

import xkh.zhangshangyuedu.dongyan.R;

/**
 * Launcher page. It opens the main screen after a second; started with "backToForeground" (a
 * return after a long stay in the background) it only closes, so the user is back where they were.
 */
public class SplashActivity extends BaseSplashAcWithTerms {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void doAfterAgreeTerms() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without the extra the default false applies, so a plain launch always goes on to
                // MainActivity.
                if (!getIntent().getBooleanExtra("backToForeground", false)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                // Finishing in both cases keeps the splash off the back stack.
                finish();
            }
        }, 1000);
    }
}
