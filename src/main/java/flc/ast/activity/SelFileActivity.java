/*
 * Lets the user pick a book file from device storage and returns it to the calling screen.
 * initData asks for the manage-external-storage permission; on grant, getData asks
 * MediaStoreHelper for all book files and fills a vertical list, and on denial a toast and the
 * empty state are shown. Tapping a row puts the File under the FilePath extra, sets RESULT_OK and
 * closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.novelreader.book.utils.media.MediaStoreHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.SelFileAdapter;
import flc.ast.databinding.ActivitySelFileBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

import xkh.zhangshangyuedu.dongyan.R;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    private SelFileAdapter fileAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new SelFileAdapter();
        mDataBinding.rvList.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        File file = fileAdapter.getItem(position);
        Intent intent = new Intent();
        // File implements Serializable, so this uses the Serializable overload of putExtra.
        intent.putExtra("FilePath", file);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getPermission() {//获取权限
        // The file list is loaded only from the grant callback, so nothing is queried until the
        // permission is given.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_storage_permission2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean isForever) {
                        ToastUtils.showShort(R.string.no_permission);
                        // Without the permission no query runs, so the empty state is shown
                        // directly.
                        mDataBinding.rvList.setVisibility(View.GONE);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }).request();
    }

    private void getData() {
        MediaStoreHelper.getAllBookFile(SelFileActivity.this, new MediaStoreHelper.MediaResultCallback() {
            @Override
            public void onResultCallback(List<File> files) {
                // Null and empty results both fall through to the no-data text.
                if (files != null && files.size() > 0) {
                    fileAdapter.setList(files);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
