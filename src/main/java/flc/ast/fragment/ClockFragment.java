/*
 * Shows today's date and whether the user has clocked in today, records a clock-in, and lets a
 * remark be attached to today's record. The last clock-in time is kept as a string under
 * "CLOCK_DATE". Each clock-in is appended as a MyRemarkBean to a JSON list under "CLOCK_RECORD",
 * whose date field is what addRemark matches. initView builds the remark dialog before any click
 * can arrive, because the dialog's buttons send their clicks to the same onClickCallback.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.ClockRecordActivity;
import flc.ast.bean.MyRemarkBean;
import flc.ast.databinding.FragmentClockBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class ClockFragment extends BaseNoModelFragment<FragmentClockBinding> {


    /**
     * Built once in addRemarkDialog and reused; its text is cleared each time the dialog opens.
     */
    private EditText dialogRemark;
    private Dialog myAddRemarkDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_clock;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.tvClockRecord.setOnClickListener(this);
        mDataBinding.ivClockStart.setOnClickListener(this);
        mDataBinding.tvClockAddRemark.setOnClickListener(this);

        addRemarkDialog();
    }

    @Override
    public void initData() {

        //获取现在的日期，进行格式化
        String dateText = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        // TimeUtils gives the weekday in the short Chinese form, which replace turns into the
        // longer form shown next to the date.
        String weekText = TimeUtils.getChineseWeek(TimeUtils.getNowString()).replace("周","星期");
        mDataBinding.tvClockDate.setText(dateText + "  " + weekText);

        String clockData = SPUtil.getString(mContext, "CLOCK_DATE", "");
        if (!TextUtils.isEmpty(clockData)) {
            //判断是否打卡
            long dateTimestamp = TimeUtils.string2Millis(clockData);
            // Formatting today as a date and parsing it back yields the millisecond value of
            // today's midnight.
            long currentDateTimestamp = TimeUtils.string2Millis(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")), "yyyy-MM-dd");
            // The stored clock-in counts when it lies in the day starting at currentDateTimestamp.
            boolean clockRead = dateTimestamp >= currentDateTimestamp && dateTimestamp < currentDateTimestamp + TimeConstants.DAY;
            if (clockRead) {
                mDataBinding.clockUndoneView.setVisibility(View.GONE);
                mDataBinding.ivClockStart.setVisibility(View.GONE);
                mDataBinding.clockDoneView.setVisibility(View.VISIBLE);
                mDataBinding.tvClockAddRemark.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.clockUndoneView.setVisibility(View.VISIBLE);
                mDataBinding.ivClockStart.setVisibility(View.VISIBLE);
                mDataBinding.clockDoneView.setVisibility(View.GONE);
                mDataBinding.tvClockAddRemark.setVisibility(View.GONE);

                // number falls in 30..100 and also sets the progress bar. number2 falls in 1..10
                // and is appended right after it, so 44 and 7 show as "447".
                int number = getRandom(100, 30);
                int number2 = getRandom(10, 1);
                mDataBinding.tvClockRank.setText(getString(R.string.rank_left_text) + number + "" + number2 + " " + getString(R.string.rank_right_text));
                mDataBinding.pbClockRank.setProgress(number);
            }
        } else {
            // Nothing stored yet is treated the same as not having clocked in today.
            mDataBinding.clockUndoneView.setVisibility(View.VISIBLE);
            mDataBinding.ivClockStart.setVisibility(View.VISIBLE);
            mDataBinding.clockDoneView.setVisibility(View.GONE);
            mDataBinding.tvClockAddRemark.setVisibility(View.GONE);

            int number = getRandom(100, 30);
            int number2 = getRandom(10, 1);
            mDataBinding.tvClockRank.setText(getString(R.string.rank_left_text) + number + "" + number2 + " " + getString(R.string.rank_right_text));
            mDataBinding.pbClockRank.setProgress(number);
        }

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvClockRecord:
                startActivity(ClockRecordActivity.class);
                break;
            case R.id.ivClockStart:
                //保存打卡时间
                SPUtil.putString(mContext, "CLOCK_DATE", TimeUtils.getNowString());

                mDataBinding.clockUndoneView.setVisibility(View.GONE);
                mDataBinding.ivClockStart.setVisibility(View.GONE);
                mDataBinding.clockDoneView.setVisibility(View.VISIBLE);
                mDataBinding.tvClockAddRemark.setVisibility(View.VISIBLE);

                addRecord();
                break;
            case R.id.tvClockAddRemark:
                // Cleared so the previous remark's text does not reappear.
                dialogRemark.setText("");
                myAddRemarkDialog.show();
                break;
            case R.id.ivDialogAddRemarkCancel:
                myAddRemarkDialog.dismiss();
                break;
            case R.id.ivDialogAddRemarkRight:
                String content = dialogRemark.getText().toString();
                // An empty remark shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.please_input_remark);
                } else {
                    myAddRemarkDialog.dismiss();
                    addRemark(content);
                }
                break;
        }
    }

    //添加打卡记录
    private void addRecord() {
        List<MyRemarkBean> myRemarkBeansL = new ArrayList<>();
        // The record gets the full current time, an empty remark, and a date without leading
        // zeros. That date is the key addRemark later matches.
        myRemarkBeansL.add(new MyRemarkBean(TimeUtils.getNowString(), "", TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-d"))));

        String clockRecord = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        String toJson;
        if (!TextUtils.isEmpty(clockRecord)) {
            List<MyRemarkBean> myRemarkBeansS = GsonUtils.fromJson(clockRecord, new TypeToken<List<MyRemarkBean>>() {
            }.getType());
            if (myRemarkBeansS != null && myRemarkBeansS.size() > 0) {
                myRemarkBeansS.addAll(myRemarkBeansL);
                toJson = GsonUtils.toJson(myRemarkBeansS);
            } else {
                toJson = GsonUtils.toJson(myRemarkBeansL);
            }
        } else {
            toJson = GsonUtils.toJson(myRemarkBeansL);
        }
        SPUtil.putString(mContext, "CLOCK_RECORD", toJson);
    }

    //添加备注
    private void addRemarkDialog() {
        // The dialog sits at the bottom of the screen and is as wide as the display (widthPixels *
        // 1).
        myAddRemarkDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_remark, null);
        myAddRemarkDialog.setContentView(view);
        myAddRemarkDialog.setCancelable(true);
        Window window = myAddRemarkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = d.widthPixels * 1;
        window.setAttributes(attributes);

        dialogRemark = view.findViewById(R.id.etDialogAddRemark);
        ImageView cancel = view.findViewById(R.id.ivDialogAddRemarkCancel);
        ImageView right = view.findViewById(R.id.ivDialogAddRemarkRight);
        // Both buttons route to this fragment's onClickCallback, which handles their ids.
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    //添加备注
    private void addRemark(String remark) {
        //获取现在的日期，进行格式化
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-d"));

        String clockRecord = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        // With no stored records the remark is dropped and no toast is shown.
        if (TextUtils.isEmpty(clockRecord)) {
            return;
        }
        List<MyRemarkBean> myRemarkBeansS = GsonUtils.fromJson(clockRecord, new TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (myRemarkBeansS != null && myRemarkBeansS.size() > 0) {
            for (MyRemarkBean myRemarkBean : myRemarkBeansS) {
                // Every record dated today gets the remark. today must use the same "yyyy-M-d"
                // format as addRecord, since "yyyy-MM-dd" would differ for single-digit months and
                // days.
                if (myRemarkBean.date.equals(today)) {
                    myRemarkBean.remark = remark;
                }
            }
            String toJson = GsonUtils.toJson(myRemarkBeansS);
            SPUtil.putString(mContext, "CLOCK_RECORD", toJson);
            ToastUtils.showShort(R.string.add_remark_suc);
        }
    }

    private int getRandom(int max, int min){
        Random random = new Random();
        // nextInt(max) gives 0..max-1, the modulo keeps it within 0..max-min, and min is then
        // added. For (100, 30), a draw of 85 gives 85 % 71 = 14, plus 30 = 44.
        return random.nextInt(max) % (max - min + 1) + min;
    }

}
