/*
 * Shows the user's records that are not in the folder as a two-column grid, and lets each one be
 * edited, moved into the folder or deleted. All records live as one JSON list in shared
 * preferences under RECORD_DATA, and every change reads the whole list, edits it, writes it back
 * and reloads the screen through getData. The more icon on an item opens one shared bottom dialog
 * with the move and delete actions, and selId remembers which record it was opened for. Adding and
 * editing go to AddRecordActivity through its static fields, and onResume reloads the list each
 * time the page comes back.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AddRecordActivity;
import flc.ast.activity.RecordFolderActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.FragmentRecordBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {
    private RecordAdapter recordAdapter;
    private Dialog myMoreDialog;

    /**
     * Id of the record whose more dialog was opened last. moveRecord and deleteRecord act on it,
     * and it stays empty until an item's more icon is tapped.
     */
    private String selId = "";

    private void getData() {
        // Sets the empty state first, so a missing or empty store leaves the no-data view showing
        // with a count of 0.
        mDataBinding.rvRecordList.setVisibility(View.GONE);
        mDataBinding.tvRecordNoData.setVisibility(View.VISIBLE);
        mDataBinding.tvRecordNum.setText(getString(R.string.record_num_text) + "0");
        String jsonStr = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        List<MyRecordBean> allList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (allList == null || allList.size() <= 0) {
            return;
        }
        List<MyRecordBean> myList = new ArrayList<>();
        for (MyRecordBean myRecordBean : allList) {
            if (!myRecordBean.inFolder) {
                myList.add(myRecordBean);
            }
        }
        recordAdapter.setList(myList);
        mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
        mDataBinding.tvRecordNoData.setVisibility(View.GONE);
        // The count is of records inside the folder, not the ones in the grid. With 5 records, 2
        // of them in the folder, the grid holds 3 and the count reads 2.
        mDataBinding.tvRecordNum.setText(getString(R.string.record_num_text) + (allList.size() - myList.size()));
    }

    private void moveRecord() {
        String jsonStr = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        List<MyRecordBean> allList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (allList == null || allList.size() <= 0) {
            return;
        }
        showDialog(getString(R.string.move_ing));
        // Marks the selected record as in the folder and saves the whole list, so the reload drops
        // it from the grid.
        for (MyRecordBean myRecordBean : allList) {
            if (myRecordBean.getId().equals(selId)) {
                myRecordBean.inFolder = true;
            }
        }
        String groupJsonStr = GsonUtils.toJson(allList);
        SPUtil.putString(mContext, "RECORD_DATA", groupJsonStr);
        // After a fixed 500 ms the progress dialog is closed and the page is reloaded from the
        // saved list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 500);
    }

    private void deleteRecord() {
        String jsonStr = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        List<MyRecordBean> allList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (allList == null || allList.size() <= 0) {
            return;
        }
        showDialog(getString(R.string.move_ing));
        // Takes the selected record out of the loaded list, saves the rest, and then reloads after
        // the same 500 ms delay that moveRecord uses.
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getId().equals(selId)) {
                allList.remove(i);
            }
        }
        String groupJsonStr = GsonUtils.toJson(allList);
        SPUtil.putString(mContext, "RECORD_DATA", groupJsonStr);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 500);
    }

    /**
     * Builds the move, delete and cancel dialog once. It sits at the bottom at full screen width,
     * and all three buttons report to onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = outMetrics.widthPixels * 1;
        window.setAttributes(lp);
        TextView tvDialogMoreMove = inflate.findViewById(R.id.tvDialogMoreMove);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreMove.setText(R.string.move_text2);
        tvDialogMoreMove.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
        // Shows today's date as month and day.
        String timeStr = TimeUtils.getNowString(new SimpleDateFormat("MM月dd日"));
        mDataBinding.tvRecordDate.setText(timeStr);

        // Shows the weekday, with the 周 prefix from getChineseWeek replaced by 星期.
        String weekDayStr = TimeUtils.getChineseWeek(TimeUtils.getNowDate());
        weekDayStr = weekDayStr.replace("周", "星期");
        mDataBinding.tvRecordWeek.setText(weekDayStr);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.ivRecordAdd.setOnClickListener(this);
        mDataBinding.rlRecordFolder.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);

        // Only these two child ids are reported as child clicks, and they match the cases in
        // onItemClickCallback.
        recordAdapter.addChildClickViewIds(R.id.llRecordItemView, R.id.ivRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // Built once here, so onItemClickCallback can show it and onClickCallback can dismiss it.
        moreDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRecordAdd:
                // Clears edit mode and the edit bean before opening AddRecordActivity, so the
                // static fields left from an earlier edit do not carry over into a new record.
                AddRecordActivity.isEdit = false;
                AddRecordActivity.editBean = null;
                startActivity(AddRecordActivity.class);
                break;
            case R.id.rlRecordFolder:
                startActivity(RecordFolderActivity.class);
                break;
            case R.id.tvDialogMoreMove:
                // Each dialog action closes the dialog before it changes storage.
                myMoreDialog.dismiss();
                moveRecord();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                deleteRecord();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        switch (v.getId()) {
            case R.id.ivRecordItemMore:
                // Remembers the tapped record's id for the move or delete that follows, then opens
                // the dialog.
                selId = recordAdapter.getItem(position).getId();
                myMoreDialog.show();
                break;
            case R.id.llRecordItemView:
                // Edit mode passes the tapped record itself through the static editBean field.
                AddRecordActivity.isEdit = true;
                AddRecordActivity.editBean = recordAdapter.getItem(position);
                startActivity(AddRecordActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved by activities started from this page show up
        // when it comes back.
        getData();
    }
}
