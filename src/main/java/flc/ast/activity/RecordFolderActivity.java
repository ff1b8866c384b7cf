/*
 * Lists the records kept in the folder and lets the user open one, move it out of the folder, or
 * delete it. Records live as a JSON list under the RECORD_DATA preference; getData shows only
 * entries whose inFolder flag is set, in a two-column grid, and runs on every resume. Tapping a
 * card hands the record to AddRecordActivity through its static edit fields, while the more icon
 * stores the record's id in selId and opens a bottom dialog whose buttons reach onClickCallback.
 * Move and delete rewrite the whole stored list, then after half a second hide the progress dialog
 * and reload the grid.
 */
package flc.ast.activity;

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

import com.blankj.utilcode.util.GsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityRecordFolderBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class RecordFolderActivity extends BaseAc<ActivityRecordFolderBinding> {

    private Dialog myMoreDialog;

    private RecordAdapter recordAdapter;
    /**
     * Id of the record whose more menu was opened last; moveRecord and deleteRecord act on stored
     * entries with this id.
     */
    private String selId = "";

    @Override
    public int onCreate() {
        return R.layout.activity_record_folder;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvList.setAdapter(recordAdapter);
        // Only these two child views report clicks, and onItemClickCallback branches on their ids.
        recordAdapter.addChildClickViewIds(R.id.llRecordItemView, R.id.ivRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // The dialog is built once here and reused for every item.
        moreDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            // Each option closes the sheet first, then acts on selId.
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                deleteRecord();
                break;
            case R.id.tvDialogMoreMove:
                myMoreDialog.dismiss();
                moveRecord();
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Starts in the empty state, so a missing or empty store, or a list with no folder
        // entries, leaves the no-data text showing.
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.tvNoData.setVisibility(View.VISIBLE);

        String json = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyRecordBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            List<MyRecordBean> folderList = new ArrayList<>();
            for (MyRecordBean bean : list) {
                // Records outside the folder stay in storage; they are just not listed here.
                if (bean.inFolder) folderList.add(bean);
            }

            if (folderList.size() > 0) {
                recordAdapter.setList(folderList);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.llRecordItemView) {
            // Static fields carry the record to the editor, so both are set before the screen is
            // started.
            AddRecordActivity.isEdit = true;
            AddRecordActivity.editBean = recordAdapter.getItem(position);
            startActivity(AddRecordActivity.class);
        } else if (view.getId() == R.id.ivRecordItemMore) {
            selId = recordAdapter.getItem(position).getId();
            myMoreDialog.show();
        }
    }

    private void moveRecord() {
        String json = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(json)) return;

        // Works on a copy of the parsed list and writes the whole list back, so every other record
        // is saved unchanged.
        List<MyRecordBean> recordData = new ArrayList<>();
        List<MyRecordBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            recordData.addAll(list);
        }

        if (recordData.size() > 0) {
            showDialog(getString(R.string.move_ing));

            for (MyRecordBean bean : recordData) {
                if (bean.getId().equals(selId)) {
                    // Only the folder flag changes; the record stays stored and drops out of this
                    // screen's list on the next load.
                    bean.inFolder = false;
                }
            }
            String after = GsonUtils.toJson(recordData);
            SPUtil.putString(mContext, "RECORD_DATA", after);

            // The 500 ms delay only keeps the progress dialog visible; the data is already
            // written, and getData re-reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    private void deleteRecord() {
        String json = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(json)) return;

        List<MyRecordBean> recordData = new ArrayList<>();
        List<MyRecordBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            recordData.addAll(list);
        }

        if (recordData.size() > 0) {
            showDialog(getString(R.string.delete_ing));

            for (int i = 0; i < recordData.size(); i++) {
                if (recordData.get(i).getId().equals(selId)) {
                    recordData.remove(i);
                }
            }
            // The list without the matching entry replaces the stored JSON.
            String after = GsonUtils.toJson(recordData);
            SPUtil.putString(mContext, "RECORD_DATA", after);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);

        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width; the window sits at the bottom because of the gravity set above.
        params.width = outMetrics.widthPixels * 1;
        window.setAttributes(params);

        TextView tvMove = inflate.findViewById(R.id.tvDialogMoreMove);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);

        // The shared dialog layout's move button gets this screen's label.
        tvMove.setText(R.string.move_text1);

        // Listeners go to this activity, so taps arrive in onClickCallback and are told apart by
        // view id.
        tvMove.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

}
