/*
 * Checks the clock-in calendar: how MainActivity's clock tab reaches ClockRecordActivity, and how
 * its 42-cell month grid, day markers and remark text follow the records stored under
 * CLOCK_RECORD. Records are stored first, then the activity is built, so it reads them at startup.
 * The helpers scroll before clicking a row so its view holder exists, and read dates straight from
 * CalendarAdapter, where an empty date means a padding cell. For the whole class the resource host
 * property points at a loopback port, so any resource request stays on the local machine.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import flc.ast.adapter.CalendarAdapter;
import flc.ast.bean.MyRemarkBean;
import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class ClockRecordActivityTest {

    /**
     * Captured when the test object is built; the first two tests compare the grid against this
     * day.
     */
    private final LocalDate today = LocalDate.now();

    @BeforeClass
    public static void noNetwork() {
        System.setProperty("stk.res.host", "http://127.0.0.1:1");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("stk.res.host");
    }

    /** The clock tab opens this month's calendar, today labelled and marked. */
    @Test
    public void clockTabOpensCalendarOfToday() {
        store(bean(today, "Read"));
        var main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvMainClock).performClick();
        main.findViewById(R.id.tvClockRecord).performClick();
        var next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClockRecordActivity.class.getName(), next.getComponent().getClassName());
        var ac = Robolectric.buildActivity(ClockRecordActivity.class, next).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvCalendarList);
        idle();
        // 42 cells cover six weeks of seven days. Only today's cell shows to_day_text instead of
        // its number and has its marker visible; today also has the only stored record.
        for (int i = 0; i < 42; i++) {
            String day = date(rv, i);
            boolean isToday = day.equals("" + today.getDayOfMonth());
            assertEquals(isToday ? ac.getString(R.string.to_day_text) : day, cell(rv, i, R.id.tvCalendarItemDate).getText().toString());
            assertEquals(isToday, cell(rv, i, R.id.tvCalendarItemLog).isShown());
        }
        // Today is selected when the screen opens, so its remark is shown without a click.
        assertEquals("Read", remark(ac));
    }

    /** A month tab rebuilds the cells: day 1, length, markers, remarks. */
    @Test
    public void monthTabRebuildsCells() {
        // Finds the first month of this year whose 1st is a Wednesday. Every year has one, so the
        // loop ends; wed is the month number, starting at 1.
        int year = today.getYear(), wed = 1;
        while (YearMonth.of(year, wed).atDay(1).getDayOfWeek() != DayOfWeek.WEDNESDAY) {
            wed++;
        }
        // Day 3 gets a remark; day 4 gets a record with an empty remark.
        store(bean(LocalDate.of(year, wed, 3), "Chapter 2"), bean(LocalDate.of(year, wed, 4), ""));
        var ac = Robolectric.buildActivity(ClockRecordActivity.class).setup().get();
        RecyclerView months = ac.findViewById(R.id.rvMoonList), rv = ac.findViewById(R.id.rvCalendarList);
        // Month tabs are zero-based, so tab 1 is February and tab wed - 1 is the Wednesday month.
        click(months, 1);
        assertEquals(YearMonth.of(year, 2).lengthOfMonth(), days(rv));
        click(months, wed - 1);
        assertEquals(YearMonth.of(year, wed).lengthOfMonth(), days(rv));
        // The week starts on Sunday: a Wednesday 1st leaves cells 0 to 2 empty and falls in cell
        // 3. That puts day 3 in cell 5 and day 4 in cell 6.
        assertEquals("", date(rv, 2));
        assertEquals("1", date(rv, 3));
        assertEquals(ac.getString(R.string.week_wed), ((TextView) ((ViewGroup) ac.findViewById(R.id.llView)).getChildAt(3)).getText());
        for (int i = 0; i < 42; i++) {
            // Only day 3 is marked; day 4's record, whose remark is empty, gets no marker.
            assertEquals(i == 5, cell(rv, i, R.id.tvCalendarItemLog).isShown());
        }
        click(rv, 5);
        assertEquals("Chapter 2", remark(ac));
        click(rv, 6);
        // An empty stored remark is shown as no_remark.
        assertEquals(ac.getString(R.string.no_remark), remark(ac));
        // In every month, padding cells hide their date view and real days show it.
        for (int m = 0; m < 12; m++) {
            click(months, m);
            for (int i = 0; i < 42; i++) {
                assertEquals(date(rv, i).isEmpty() ? View.GONE : View.VISIBLE, cell(rv, i, R.id.tvCalendarItemDate).getVisibility());
            }
        }
    }

    /** On the 31st, a month that lacks the day shows no remark of the month after it. */
    @Test
    @Config(instrumentedPackages = "com.blankj.utilcode")
    public void shortMonthShowsNoRemarkOfNextMonth() {
        // Sets the clock to noon on the 31st of a month whose next month is shorter. The Config
        // instruments the utilcode package so that its time calls read this clock.
        SystemClock.setCurrentTimeMillis(LocalDate.of(2026, 1, 31).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // Tab 1 is a month with no 31st. If that day overflowed, 31 days after a 28-day month's
        // start would be the 3rd of the month after, exactly where this record sits.
        store(bean(LocalDate.of(2026, 3, 3), "March"));
        var ac = Robolectric.buildActivity(ClockRecordActivity.class).setup().get();
        click(ac.findViewById(R.id.rvMoonList), 1);
        assertEquals(ac.getString(R.string.no_remark), remark(ac));
    }

    private static MyRemarkBean bean(LocalDate d, String remark) {
        // Dates are stored without leading zeros: "-03-04" becomes "-3-4".
        return new MyRemarkBean("x", remark, d.toString().replaceAll("-0", "-"));
    }

    private static void store(MyRemarkBean... beans) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "CLOCK_RECORD", GsonUtils.toJson(beans));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and the looper drained first.
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private static int days(RecyclerView rv) {
        // Counts the cells with a non-empty date, which equals the number of days in the shown
        // month.
        return (int) ((CalendarAdapter) rv.getAdapter()).getData().stream().filter(b -> !b.getDate().isEmpty()).count();
    }

    private static String date(RecyclerView rv, int pos) {
        return ((CalendarAdapter) rv.getAdapter()).getItem(pos).getDate();
    }

    private static TextView cell(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static String remark(ClockRecordActivity ac) {
        return ac.<TextView>findViewById(R.id.tvClockRecordRemark).getText().toString();
    }
}
