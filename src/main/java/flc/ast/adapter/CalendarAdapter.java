/*
 * Binds calendar day beans into date cells whose text, selection background, colour and remark
 * marker all come from the bean's flags. The steps run in a fixed order: text, then selection
 * style, then remark marker, and last the empty-date check, which can override the steps before
 * it.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCalendarBean;

import viewutil.ViewVisibilityHelper;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

/**
 * One cell per calendar day, with padding cells that have no date.
 */
public class CalendarAdapter extends StkProviderMultiAdapter<MyCalendarBean> {
    public CalendarAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(35));
        addItemProvider(new CalendarItemProvider());
    }


    public class CalendarItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_calendar;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyCalendarBean bean = (MyCalendarBean) item;
            // Today's cell shows the localized "today" label instead of its day number.
            helper.setText(R.id.tvCalendarItemDate, bean.isToday ? getContext().getString(R.string.to_day_text) : bean.getDate());
            if (bean.isSelected) {
                // Selection wins over today: a selected today cell gets the shape_calendar_sel
                // background and white text instead of #FFA866.
                helper.setBackgroundResource(R.id.tvCalendarItemDate, R.drawable.shape_calendar_sel);
                helper.setTextColor(R.id.tvCalendarItemDate, Color.parseColor("#FFFFFF"));
            } else {
                // Clearing the background removes a selection shape left on a recycled cell.
                helper.getView(R.id.tvCalendarItemDate).setBackground(null);
                helper.setTextColor(R.id.tvCalendarItemDate, Color.parseColor(bean.isToday ? "#FFA866" : "#333333"));
            }

            if (bean.hasRemark) {
                helper.getView(R.id.tvCalendarItemLog).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space in the layout, unlike the GONE used for
                // padding cells below.
                helper.getView(R.id.tvCalendarItemLog).setVisibility(View.INVISIBLE);
            }

            // Cells without a date are padding and show nothing
            if (TextUtils.isEmpty(bean.getDate())) {
                // This runs after the remark step, so a padding cell with hasRemark true still
                // ends with its marker GONE.
                ViewVisibilityHelper.setVisibilities(helper, R.id.tvCalendarItemDate, View.GONE, R.id.tvCalendarItemLog, View.GONE);
            } else {
                // Only the date is restored here; the marker keeps the visibility chosen from
                // hasRemark above.
                helper.getView(R.id.tvCalendarItemDate).setVisibility(View.VISIBLE);
            }
        }
    }
}
