package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import flc.ast.activity.MainActivity;
import flc.ast.bean.MyRemarkBean;
import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {

    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void noNetwork() {
        System.setProperty("stk.res.host", "http://127.0.0.1:1");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("stk.res.host");
    }

    /** Clocking in stores the time, appends today's record and shows the done panel. */
    @Test
    public void clockInStoresTimeAndRecord() {
        SPUtil.putString(app, "CLOCK_RECORD", GsonUtils.toJson(new MyRemarkBean[]{new MyRemarkBean("x", "old", "2020-1-2")}));
        MainActivity main = clockTab();
        main.findViewById(R.id.ivClockStart).performClick();
        assertDone(main, true);
        assertTrue(LocalDateTime.parse(SPUtil.getString(app, "CLOCK_DATE", ""), F).isAfter(LocalDateTime.now().minusSeconds(5)));
        MyRemarkBean added = records()[1];
        assertEquals(LocalDate.now().toString().replaceAll("-0", "-"), added.date);
        assertEquals("", added.remark);
    }

    /** A stored clock-in counts only when it lies within today. */
    @Test
    public void storedClockInCountsForTodayOnly() {
        LocalDateTime midnight = LocalDate.now().atStartOfDay();
        LocalDateTime[] times = {midnight.plusSeconds(1), LocalDateTime.now(), midnight.minusSeconds(1)};
        for (int i = 0; i < times.length; i++) {
            SPUtil.putString(app, "CLOCK_DATE", times[i].format(F));
            assertDone(clockTab(), i < 2);
        }
    }

    /** The dialog writes the remark into today's record; an empty one is refused. */
    @Test
    public void remarkDialogStoresRemark() {
        MainActivity main = clockTab();
        main.findViewById(R.id.ivClockStart).performClick();
        main.findViewById(R.id.tvClockAddRemark).performClick();
        var dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivDialogAddRemarkRight).performClick();
        toasted(R.string.please_input_remark);
        assertEquals("", records()[0].remark);
        ((EditText) dialog.findViewById(R.id.etDialogAddRemark)).setText("Read");
        dialog.findViewById(R.id.ivDialogAddRemarkRight).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Read", records()[0].remark);
        toasted(R.string.add_remark_suc);
    }

    private MainActivity clockTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvMainClock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void assertDone(MainActivity main, boolean done) {
        int[] ids = {R.id.rlClockView1, R.id.ivClockStart, R.id.rlClockView2, R.id.tvClockAddRemark};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(done == i > 1, main.findViewById(ids[i]).getVisibility() == View.VISIBLE);
        }
    }

    private void toasted(int text) {
        assertTrue(ShadowToast.showedCustomToast(app.getString(text), android.R.id.message));
    }

    private MyRemarkBean[] records() {
        return GsonUtils.fromJson(SPUtil.getString(app, "CLOCK_RECORD", ""), MyRemarkBean[].class);
    }
}
