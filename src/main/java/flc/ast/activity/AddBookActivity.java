/*
 * Collects a cover image, a title and a picked book file, then appends one MyBookBean to the JSON
 * list stored with SPUtil under "BOOK_DATA". The cover comes from an image pick (request 1001)
 * that runs only after a storage permission request, and the file comes from SelFileActivity
 * (request 1002). onActivityResult keeps the results in iconPath and bookFile, which saveBook
 * reads later. saveBook checks the icon, then the title, then the file, and on success closes the
 * screen half a second after writing.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.MyBookBean;
import flc.ast.databinding.ActivityAddBookBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class AddBookActivity extends BaseAc<ActivityAddBookBinding> {

    /**
     * Static, so one value is shared by every instance; Save returns with no message while it is
     * empty, and it is passed to MyBookBean as the second argument.
     */
    public static String selMarkId = "";
    /**
     * Path read from the picked image; while it is empty, saveBook reports the missing cover
     * before anything else.
     */
    private String iconPath = "";
    /**
     * Set only from a non-null "FilePath" extra; while it is null, saveBook asks for a file.
     */
    private File bookFile = null;

    @Override
    public int onCreate() {
        return R.layout.activity_add_book;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivAddBookBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These three views take this activity as their click listener, and onClickCallback tells
        // them apart by id.
        mDataBinding.tvAddBookAddIcon.setOnClickListener(this);
        mDataBinding.ivAddBookSelFile.setOnClickListener(this);
        mDataBinding.ivAddBookSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Takes the MediaStore DATA column of the first row for the picked URI; a null intent, no row
     * or no such column gives "".
     */
    @SuppressLint("Range")
    private String getImagePath(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            int column = cursor.getColumnIndex(projection[0]);
            String imagePath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : "";
            cursor.close();
            return imagePath;
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the image pick and 1002 the file pick, which reads the "FilePath" extra; both
        // count only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            iconPath = getImagePath(data);
            // Glide shows the chosen cover at once; the path is stored even when it is empty, so
            // saveBook can still reject it.
            Glide.with(this).load(iconPath).into(mDataBinding.ivAddBookIcon);
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            File filePath = (File) data.getSerializableExtra("FilePath");
            if (filePath != null) {
                bookFile = filePath;
                mDataBinding.tvAddBookFileName.setText(filePath.getName());
                // Switches the label to dark grey once a real file has been chosen.
                mDataBinding.tvAddBookFileName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvAddBookAddIcon:
                // The image picker opens only after the permission is granted; a denial just shows
                // a toast.
                getPermission();
                break;
            case R.id.ivAddBookSave:
                if (TextUtils.isEmpty(selMarkId)) return;
                saveBook();
                break;
            case R.id.ivAddBookSelFile:
                // The picked file comes back to onActivityResult under request code 1002.
                startActivityForResult(new Intent(this, SelFileActivity.class), 1002);
                break;
        }
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean alreadyDenied) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        IntentUtil.pickImage(AddBookActivity.this, 1001);
                    }
                }).request();
    }

    private void saveBook() {
        String bookTitle = mDataBinding.etAddBookName.getText().toString();
        // Each nested check moves msgID on to the next item, so the toast names the first one
        // missing: with a cover but an empty title it shows please_input_book_name, and the file
        // is never checked.
        int msgID = R.string.please_sel_icon;
        if (!TextUtils.isEmpty(iconPath)) {
            msgID = R.string.please_input_book_name;
            if (!TextUtils.isEmpty(bookTitle)) {
                msgID = R.string.please_sel_file;
                if (bookFile != null) {
                    showDialog(getString(R.string.save_ing));
                    List<MyBookBean> saveBookList = new ArrayList<>();
                    // The new book gets the current time string, selMarkId, the cover path, the
                    // title, the size from FileUtils.getSize and the file itself.
                    saveBookList.add(new MyBookBean(TimeUtils.getNowString(), selMarkId, iconPath, bookTitle, FileUtils.getSize(bookFile), bookFile));
                    // Stored books are read back, the new one is added at the end and the whole
                    // list is written again; a missing value, or one that decodes to null or to no
                    // entries, is replaced by a list that holds only the new book.
                    String dataJson = SPUtil.getString(mContext, "BOOK_DATA", "");
                    String saveJson;
                    if (!TextUtils.isEmpty(dataJson)) {
                        List<MyBookBean> dataList = GsonUtils.fromJson(dataJson, new TypeToken<List<MyBookBean>>() {
                        }.getType());
                        if (dataList != null && dataList.size() > 0) {
                            dataList.addAll(saveBookList);
                            saveJson = GsonUtils.toJson(dataList);
                        } else {
                            saveJson = GsonUtils.toJson(saveBookList);
                        }
                    } else {
                        saveJson = GsonUtils.toJson(saveBookList);
                    }
                    SPUtil.putString(mContext, "BOOK_DATA", saveJson);
                    // The write has already happened; the 500 ms delay only keeps the saving
                    // dialog on screen before the activity closes.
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
        }
        // Reached only when a check has failed, because a successful save returns above.
        ToastUtils.showShort(msgID);
    }

}
