/*
 * Runs the app under Robolectric on a 360×640 dp xhdpi screen with native graphics, so screenshots
 * hold real pixels. A local resource server starts once for the class, and its address reaches the
 * app through the stk.res.host system property. One test follows the launch, the splash delay, the
 * main tabs and a recreation. The other follows returns from the background, with and without a
 * long absence.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.lifecycle.BackgroundTimeoutApp;
import flc.ast.activity.MainActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.ClockFragment;
import flc.ast.fragment.RecordFragment;
import resserver.ResServer;
import xkh.zhangshangyuedu.dongyan.R;

/**
 * The start (the README's start command runs this class): the launcher splash leads to the main
 * screen, whose tabs show their pages; a screenshot of each screen goes to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private static ResServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed and the address is built from port(), so the test does not rely on a
        // fixed port.
        server = ResServer.start(0, new File("stubs/resserver/books"));
        System.setProperty("stk.res.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is cleared so it does not leak into other test classes.
        System.clearProperty("stk.res.host");
    }

    @Test
    public void launcherSplashLeadsToMainScreenWithThreeTabs() throws Exception {
        // The cast requires the test application to be a BackgroundTimeoutApp.
        BackgroundTimeoutApp app = (BackgroundTimeoutApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        screenshot(splash, "splash");
        // Advancing the main looper by one second runs the splash's 1000 ms delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        RecyclerView books = main.findViewById(R.id.rvBookList);
        // Waits up to 100 rounds of 50 ms, about 5 s, for three book rows and a drawn first cover;
        // each round drains the main looper so posted results are applied.
        for (int i = 0; i < 100 && (books.getAdapter().getItemCount() < 3 || !coverShown(books)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, books.getAdapter().getItemCount());
        int[] tabs = {R.id.tvMainBook, R.id.tvMainClock, R.id.tvMainRecord};
        Class<?>[] pages = {BookFragment.class, ClockFragment.class, RecordFragment.class};
        String[] names = {"tab_book", "tab_clock", "tab_record"};
        for (int i = 0; i < tabs.length; i++) {
            // Clicking a tab and then idling should leave exactly the matching page visible.
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                assertEquals(page.getClass() == pages[i], page.isVisible());
            }
            screenshot(main, names[i]);
        }

        // After recreation the activity must reuse the three restored fragments rather than add
        // more, and tab clicks must still reach them.
        main = controller.recreate().get();
        main.findViewById(R.id.tvMainClock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            assertEquals(page instanceof ClockFragment, page.isVisible());
        }
    }

    @Test
    public void returnAfterMoreThanFiveSecondsInBackgroundStartsSplashAgain() {
        BackgroundTimeoutApp app = (BackgroundTimeoutApp) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        // The first splash opens MainActivity after its one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Destroying the splash leaves MainActivity as the only activity, as after a normal
        // launch.
        first.pause().stop().destroy();
        main.pause().stop();
        main.restart();
        // A quick return from the background starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        // Moving backgroundTime 6000 earlier makes the next return count as a stay of more than
        // five seconds.
        app.backgroundTime -= 6000;
        main.restart();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // The app restarts the splash with backToForeground set.
        assertTrue(back.getBooleanExtra("backToForeground", false));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // That splash closes without opening another main screen, and the waiting MainActivity
        // stays.
        assertFalse(main.get().isFinishing());
    }

    private static boolean coverShown(RecyclerView books) {
        View row = books.getChildAt(0);
        // A row counts as showing its cover once ivBook2ItemIcon has a drawable; with no row yet
        // the result is false.
        return row != null && ((android.widget.ImageView) row.findViewById(R.id.ivBook2ItemIcon)).getDrawable() != null;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the view must already have been
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the default target/screenshots folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
