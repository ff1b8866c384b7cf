/*
 * Shows a month calendar with a horizontal strip of twelve months, marks the days that have a
 * stored remark, and shows the remark of the selected day. initData builds the month strip and the
 * 42-cell grid for the current month and highlights today; month taps rebuild the grid, and day
 * taps change the selected day. showRecord flags cells whose date matches an entry in the JSON
 * list under the CLOCK_RECORD preference, and showNowRecord looks up the remark for selYear,
 * selMoon and selDate. All date keys are built and parsed through the shared yyyy-M-d format.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.MoonAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.bean.MyMoonBean;
import flc.ast.bean.MyRemarkBean;
import flc.ast.databinding.ActivityClockRecordBinding;
import flc.ast.utils.CenterLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import xkh.zhangshangyuedu.dongyan.R;

public class ClockRecordActivity extends BaseAc<ActivityClockRecordBinding> {

    private MoonAdapter moonAdapter;
    private CalendarAdapter calendarAdapter;

    private CenterLayoutManager centerLayoutManager;

    /**
     * Shared pattern for all date keys; its output has no zero padding, so day 7 of month 5
     * formats as year-5-7, which is the shape setShowNowDay's string comparison relies on.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
    private int selYear, selMoon;//选中年、月
    /**
     * Index of the highlighted month in moonAdapter, cleared on the next month tap.
     */
    private int oldMoonPos = 0;
    /**
     * Grid index of the highlighted day cell, set by day taps and by setShowNowDay when today
     * falls in the shown month.
     */
    private int oldCalendarPos = 0;

    /**
     * Day of month of the selected cell as text, joined with selYear and selMoon to form the key
     * that showNowRecord looks up.
     */
    private String selDate = "";


    @Override
    public int onCreate() {
        return R.layout.activity_clock_record;
    }

    @Override
    public void initView() {
        //统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivClockRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        centerLayoutManager = new CenterLayoutManager(mContext, GridLayoutManager.HORIZONTAL, false);
        mDataBinding.rvMoonList.setLayoutManager(centerLayoutManager);
        moonAdapter = new MoonAdapter();
        mDataBinding.rvMoonList.setAdapter(moonAdapter);
        moonAdapter.setOnItemClickListener(this);

        // Seven columns, so each grid row is one week of the 42 cells built by setDay.
        mDataBinding.rvCalendarList.setLayoutManager(new GridLayoutManager(mContext, 7));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendarList.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored remarks on every resume, so the day marks and the remark text follow
        // the current contents of CLOCK_RECORD.
        showRecord();
        showNowRecord();
    }

    @Override
    public void initData() {
        // Strict, so a day that the shown month lacks (e.g. 2-31, when today is the 31st) matches
        // no remark instead of rolling over into the next month.
        format.setLenient(false);
        // Year and month come from the clock as plain numbers; selMoon is 1-based, so it is
        // shifted down by one wherever it is used as an adapter index.
        selYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        selMoon = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        mDataBinding.tvClockRecordYear.setText("" + selYear);

        List<MyMoonBean> mMonthSelBean = new ArrayList<>();
        mMonthSelBean.add(new MyMoonBean("January", false));
        mMonthSelBean.add(new MyMoonBean("February", false));
        mMonthSelBean.add(new MyMoonBean("March", false));
        mMonthSelBean.add(new MyMoonBean("April", false));
        mMonthSelBean.add(new MyMoonBean("May", false));
        mMonthSelBean.add(new MyMoonBean("June", false));
        mMonthSelBean.add(new MyMoonBean("July", false));
        mMonthSelBean.add(new MyMoonBean("August", false));
        mMonthSelBean.add(new MyMoonBean("September", false));
        mMonthSelBean.add(new MyMoonBean("October", false));
        mMonthSelBean.add(new MyMoonBean("November", false));
        mMonthSelBean.add(new MyMoonBean("December", false));

        moonAdapter.setList(mMonthSelBean);

        moonAdapter.getItem(selMoon - 1).selected = true;
        moonAdapter.notifyItemChanged(selMoon - 1);

        oldMoonPos = selMoon - 1;
        // setDay must run before setShowNowDay, which searches the freshly built cells for today.
        setDay(selMoon, selYear);

        // Defaults the selected day to today's day number; setShowNowDay overwrites it only when a
        // cell matches today's full date.
        selDate = TimeUtils.getNowString(new SimpleDateFormat("d"));

        setShowNowDay(selYear + "-" + selMoon + "-");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //月
        if (adapter == moonAdapter) {
            moonAdapter.getItem(oldMoonPos).selected = false;
            moonAdapter.notifyItemChanged(oldMoonPos);
            oldMoonPos = position;

            centerLayoutManager.smoothScrollToPosition(mDataBinding.rvCalendarList, new RecyclerView.State(), position);

            moonAdapter.getItem(position).selected = true;
            moonAdapter.notifyItemChanged(position);

            // Position 0 is January, so position 3 gives selMoon 4.
            selMoon = position + 1;
            setDay(selMoon, selYear);

            // After a month switch the remark lookup uses today's day number within the new month;
            // for example, on the 12th, switching to month 3 looks up year-3-12.
            selDate = TimeUtils.getNowString(new SimpleDateFormat("d"));

            setShowNowDay(selYear + "-" + selMoon + "-");

            showRecord();
        } else if (adapter == calendarAdapter) {//天
            // Padding cells have an empty date; tapping one returns early and leaves the selection
            // unchanged.
            if (TextUtils.isEmpty(calendarAdapter.getItem(position).getDate())) return;

            // Clears the previous highlight first; setDay replaces the beans, so after a month
            // switch this touches whatever cell now sits at the old index.
            calendarAdapter.getItem(oldCalendarPos).isSelected = false;
            calendarAdapter.notifyItemChanged(oldCalendarPos);
            oldCalendarPos = position;

            calendarAdapter.getItem(position).isSelected = true;
            calendarAdapter.notifyItemChanged(position);

            selDate = calendarAdapter.getItem(position).getDate();
        } else {
            return;
        }

        // Both handled branches fall through to here to refresh the remark text; any other adapter
        // returns early.
        showNowRecord();
    }

    //title 形如 "yyyy-M-"
    private void setShowNowDay(String title) {
        // Scans the cells until title plus the cell's day equals today's date formatted with the
        // same pattern, then breaks, since only one cell can match. When the shown month is not
        // the current one, nothing is marked and selDate keeps its earlier value.
        for (MyCalendarBean bean : calendarAdapter.getValidData()) {
            if (!TextUtils.isEmpty(bean.getDate())) {
                if ((title + bean.getDate()).equals(TimeUtils.getNowString(format))) {
                    selDate = bean.getDate();
                    oldCalendarPos = bean.index;
                    bean.isToday = true;
                    break;
                }
            }
        }

        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fixed 6 x 7 grid: day d goes to index weekNum + d, and every other cell gets an
     * empty date. Example: if the 1st is a Wednesday, weekNum is 2, so day 1 sits at index 3 and
     * day 31 at index 33; the largest case, weekNum 6 with 31 days, ends at index 37, inside the
     * 42 cells.
     */
    private void setDay(int selMoon, int selYear) {
        int dayNum = getDayNum(selMoon);
        int weekNum = getWeekNum(selMoon, selYear);

        List<MyCalendarBean> dayList = new ArrayList<>();

        for (int i = 0; i < 7 * 6; i++) {
            if (i > weekNum && i <= dayNum + weekNum) {
                // Each cell keeps its own grid index, which setShowNowDay copies into
                // oldCalendarPos.
                dayList.add(new MyCalendarBean("" + (i - weekNum), i, false, false, false));
            } else {
                dayList.add(new MyCalendarBean("", i, false, false, false));
            }
        }

        calendarAdapter.setList(dayList);
    }

    /**
     * Formats the 1st of the month as a short weekday name in the Chinese locale and maps it to a
     * column number; a name matching none of the seven gives 0.
     */
    private int getWeekNum(int month, int year) { //周一0~周日6
        String time = year + "-" + month + "-1";
        // Day 1 exists in every month 1 to 12, so this parse passes the strict format.
        Date date = TimeUtils.string2Date(time, format);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.CHINA);
        String week = simpleDateFormat.format(date);
        if (week.equals("周一")) return 0;
        if (week.equals("周二")) return 1;
        if (week.equals("周三")) return 2;
        if (week.equals("周四")) return 3;
        if (week.equals("周五")) return 4;
        if (week.equals("周六")) return 5;
        if (week.equals("周日")) return 6;
        return 0;
    }

    private int getDayNum(int month) { //当前月多少天
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        } else if (month == 2) {
            Date date = TimeUtils.string2Date(TimeUtils.getNowString(format), format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int i = 0;
            // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400; a year
            // divisible by 100 but not by 400 gets 28 days.
            if ((year % 4 == 0) && (year % 100 != 0)) {
                i = 1;
            } else if (year % 400 == 0) {
                i = 1;
            }

            if (i == 1) {
                return 29;
            } else {
                return 28;
            }
        } else {
            return 30;
        }
    }


    private void showRecord() {
        for (MyCalendarBean bean : calendarAdapter.getValidData()) {
            // Clears the old marks first, since the loop below only sets a mark when a stored
            // entry matches a cell's date.
            bean.hasRemark = false;
        }

        String title = selYear + "-" + selMoon + "-";
        String json = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyRemarkBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (MyRemarkBean bean : list) {
                for (MyCalendarBean myCalendarBean : calendarAdapter.getValidData()) {
                    // Dates are compared as parsed milliseconds rather than as text, so a stored
                    // year-05-07 also matches cell 7 of month 5. When several entries share a
                    // date, the last one in the list decides the mark.
                    if (TimeUtils.string2Millis(bean.date, format) == TimeUtils.string2Millis(title + myCalendarBean.getDate(), format)) {
                        myCalendarBean.hasRemark = !TextUtils.isEmpty(bean.remark);
                    }
                }
            }
        }

        calendarAdapter.notifyDataSetChanged();
    }

    private void showNowRecord() {
        // Computed once before the loop; each stored entry is compared against this instant.
        long nowTime = TimeUtils.string2Millis(selYear + "-" + selMoon + "-" + selDate, format);

        String json = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyRemarkBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            // The placeholder is set first so it stays when no entry matches; the first matching
            // entry with a non-empty remark wins.
            mDataBinding.tvClockRecordRemark.setText(R.string.no_remark);
            for (MyRemarkBean bean : list) {
                if (TimeUtils.string2Millis(bean.date, format) == nowTime) {
                    String remark = bean.remark;
                    if (!TextUtils.isEmpty(remark)) {
                        mDataBinding.tvClockRecordRemark.setText(remark);
                        break;
                    }
                }
            }
        }
    }

}
