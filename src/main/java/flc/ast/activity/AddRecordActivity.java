/*
 * Writes, edits, deletes and shares one text note held in a JSON list of MyRecordBean that is
 * stored with SPUtil under "RECORD_DATA". In initData the static isEdit and editBean decide the
 * mode: in edit mode the fields are filled from editBean, its id is kept in editId, and the second
 * menu entry turns into delete. Save and that entry both check isEdit at click time. Each path
 * that writes reads the whole list, changes it and stores it again, then closes the screen after
 * showing a dialog for 500 ms.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityAddRecordBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class AddRecordActivity extends BaseAc<ActivityAddRecordBinding> {

    /**
     * When isEdit is true, Save edits an existing note and the second menu button deletes it.
     */
    public static boolean isEdit = false;
    /**
     * Read only in initData; its id is copied into editId there, so changing it afterwards does
     * not affect the open screen.
     */
    public static MyRecordBean editBean;

    /**
     * Id of the note being edited; it stays empty in add mode, where it is never read.
     */
    private String editId = "";

    @Override
    public int onCreate() {
        return R.layout.activity_add_record;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mDataBinding.ivAddRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivAddRecordMore.setOnClickListener(this);
        mDataBinding.rlAddRecordDialog.setOnClickListener(this);
        mDataBinding.tvAddRecordSave.setOnClickListener(this);
        mDataBinding.tvAddRecordSaveToFolder.setOnClickListener(this);
        mDataBinding.tvAddRecordShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (isEdit && editBean != null) {
            mDataBinding.etAddRecordTitle.setText(editBean.title);
            mDataBinding.etAddRecordContent.setText(editBean.content);
            editId = editBean.getId();
            // The second menu entry becomes Delete here, and onClickCallback sends it to
            // deleteRecord in edit mode.
            mDataBinding.tvAddRecordSaveToFolder.setText(R.string.delete_record);
            // The size label counts the characters of the content and adds byte_text, so 12
            // characters show as 12 followed by that label, whatever the encoded size in bytes.
            int length = mDataBinding.etAddRecordContent.getText().length();
            mDataBinding.tvAddRecordSize.setText(length + getString(R.string.byte_text));
        } else {
            mDataBinding.tvAddRecordSize.setText("0" + getString(R.string.byte_text));
        }
        // Added after the setText calls above, so filling the fields in edit mode does not trigger
        // it; afterTextChanged recomputes the same count after each edit.
        mDataBinding.etAddRecordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int length = mDataBinding.etAddRecordContent.getText().length();
                mDataBinding.tvAddRecordSize.setText(length + getString(R.string.byte_text));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddRecordMore:
                // The menu is an overlay view; tapping the overlay itself hides it again.
                mDataBinding.rlAddRecordDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAddRecordSave:
                // In add mode Save always stores a non-folder note; in edit mode it updates the
                // existing one.
                if (isEdit) {
                    editRecord();
                } else {
                    saveRecord(false);
                }
                break;
            case R.id.rlAddRecordDialog:
                mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
                break;
            case R.id.tvAddRecordShare:
                // Sharing checks title and then content, like saving, and sends them joined by a
                // newline through the system chooser; nothing is stored.
                mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
                String recordTitle = mDataBinding.etAddRecordTitle.getText().toString();
                String recordContent = mDataBinding.etAddRecordContent.getText().toString();
                int msgID = R.string.please_input_title;
                if (!TextUtils.isEmpty(recordTitle)) {
                    msgID = R.string.please_input_content;
                    if (!TextUtils.isEmpty(recordContent)) {
                        String shareStr = recordTitle + "\n" + recordContent;
                        shareText(shareStr);
                        return;
                    }
                }
                ToastUtils.showShort(msgID);
                break;
            case R.id.tvAddRecordSaveToFolder:
                // The same entry deletes the note in edit mode and saves with isFolder true in add
                // mode.
                if (isEdit) {
                    deleteRecord();
                } else {
                    saveRecord(true);
                }
                break;
        }
    }

    private void shareText(String str) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Drops stored notes whose id equals editId and writes the shorter list back; with no stored
     * data or an empty list it does nothing, so no dialog appears and the screen stays open.
     */
    private void deleteRecord() {
        String dataJson = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (!TextUtils.isEmpty(dataJson)) {
            List<MyRecordBean> dataList = GsonUtils.fromJson(dataJson, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            if (dataList != null && dataList.size() > 0) {
                showDialog(getString(R.string.delete_ing));
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId().equals(editId)) {
                        dataList.remove(i);
                    }
                }
                String saveJson = GsonUtils.toJson(dataList);
                SPUtil.putString(mContext, "RECORD_DATA", saveJson);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        finish();
                    }
                }, 500);
            }
        }
    }

    /**
     * isFolder becomes the note's last constructor argument; Save passes false and the
     * save-to-folder entry passes true.
     */
    private void saveRecord(boolean isFolder) {
        // The menu closes first, so a failed check leaves only the toast on screen.
        mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
        String recordTitle = mDataBinding.etAddRecordTitle.getText().toString();
        String recordContent = mDataBinding.etAddRecordContent.getText().toString();
        int msgID = R.string.please_input_title;
        if (!TextUtils.isEmpty(recordTitle)) {
            msgID = R.string.please_input_content;
            if (!TextUtils.isEmpty(recordContent)) {
                showDialog(getString(R.string.save_ing));
                List<MyRecordBean> saveRecordList = new ArrayList<>();
                // The note gets two timestamps: the current time in TimeUtils' default format and
                // the current time in the yyyy/MM/dd HH:mm pattern.
                saveRecordList.add(new MyRecordBean(TimeUtils.getNowString(), recordTitle, TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), recordContent, isFolder));
                // A missing value, or one that decodes to null or to no entries, is replaced by a
                // list holding only this note; otherwise the note is added at the end.
                String dataJson = SPUtil.getString(mContext, "RECORD_DATA", "");
                String saveJson;
                if (!TextUtils.isEmpty(dataJson)) {
                    List<MyRecordBean> dataList = GsonUtils.fromJson(dataJson, new TypeToken<List<MyRecordBean>>() {
                    }.getType());
                    if (dataList != null && dataList.size() > 0) {
                        dataList.addAll(saveRecordList);
                        saveJson = GsonUtils.toJson(dataList);
                    } else {
                        saveJson = GsonUtils.toJson(saveRecordList);
                    }
                } else {
                    saveJson = GsonUtils.toJson(saveRecordList);
                }
                SPUtil.putString(mContext, "RECORD_DATA", saveJson);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        finish();
                    }
                }, 500);
                return;
            }
        }
        ToastUtils.showShort(msgID);
    }

    /**
     * Overwrites the title, content and yyyy/MM/dd HH:mm time of stored notes whose id matches
     * editId, leaving their other fields as they were.
     */
    private void editRecord() {
        mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
        String recordTitle = mDataBinding.etAddRecordTitle.getText().toString();
        String recordContent = mDataBinding.etAddRecordContent.getText().toString();
        int msgID = R.string.please_input_title;
        if (!TextUtils.isEmpty(recordTitle)) {
            msgID = R.string.please_input_content;
            if (!TextUtils.isEmpty(recordContent)) {
                showDialog(getString(R.string.save_ing));
                // With nothing stored, nothing is written; if no id matches, the list is written
                // back unchanged. In both cases the dialog and the delayed close below still run,
                // so the screen closes as if the note had been saved.
                String dataJson = SPUtil.getString(mContext, "RECORD_DATA", "");
                if (!TextUtils.isEmpty(dataJson)) {
                    List<MyRecordBean> dataList = GsonUtils.fromJson(dataJson, new TypeToken<List<MyRecordBean>>() {
                    }.getType());
                    if (dataList != null && dataList.size() > 0) {
                        for (MyRecordBean myRecordBean : dataList) {
                            if (myRecordBean.getId().equals(editId)) {
                                myRecordBean.title = recordTitle;
                                myRecordBean.time = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm"));
                                myRecordBean.content = recordContent;
                            }
                        }
                        String saveJson = GsonUtils.toJson(dataList);
                        SPUtil.putString(mContext, "RECORD_DATA", saveJson);
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        finish();
                    }
                }, 500);
                return;
            }
        }
        ToastUtils.showShort(msgID);
    }

}
