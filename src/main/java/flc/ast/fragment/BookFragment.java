/*
 * Shows a horizontal list of books fetched from a remote resource list, lets the user filter it by
 * name, and lets them read or collect a book. Reading or collecting needs the book's text saved as
 * a .txt file in the app's myBook directory; downloadFile fetches it in the background and then
 * either opens it or records it. Collected books are kept as a JSON list of MyBookBean under the
 * "BOOK_DATA" preference key. markCollBooks rebuilds each shown item's selected flag from that
 * list, matching by name. An "ACTION_BOOK" broadcast re-runs that marking while the view exists.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.BookAdapter2;
import flc.ast.bean.MyBookBean;
import flc.ast.databinding.FragmentBookBinding;
import flc.ast.utils.CenterLayoutManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

import com.google.gson.reflect.TypeToken;

import xkh.zhangshangyuedu.dongyan.R;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {

    /**
     * Each book is saved here as its name plus ".txt", the same name that resolveBookFile writes
     * to and the click handlers look up.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myBook";

    /**
     * listAll keeps the whole last fetched result so searchBook can filter it; listShow is the
     * list last handed to the adapter.
     */
    private List<StkResBean> listAll = new ArrayList<>();
    private List<StkResBean> listShow = new ArrayList<>();

    private BookAdapter2 bookAdapter;

    private CenterLayoutManager centerLayoutManager;

    @Override
    public int onCreate() {
        return R.layout.fragment_book;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.tvBookSearchStart.setOnClickListener(this);

        // This manager is kept in a field because onItemClickCallback uses it to smooth-scroll a
        // tapped row toward the centre.
        centerLayoutManager = new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mDataBinding.rvBookList.setLayoutManager(centerLayoutManager);
        bookAdapter = new BookAdapter2();
        mDataBinding.rvBookList.setAdapter(bookAdapter);
        // Only these three child ids reach onItemClickCallback through the child-click listener,
        // and its switch handles exactly these.
        bookAdapter.addChildClickViewIds(R.id.ivBook2ItemColl, R.id.ivBook2ItemRead, R.id.rlBook2ItemView);
        bookAdapter.setOnItemClickListener(this);
        bookAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

        // Registered before the data loads, so an "ACTION_BOOK" broadcast re-runs markCollBooks
        // against whatever the adapter currently holds.
        registerBroadcastReceiver();

        //新建文件夹
        boolean fileExist = FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/myBook");
        // The directory is created on a background thread, and getData below does not wait for it.
        if (!fileExist) {
            newBookFile();
        }

        //获取小说数据
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvBookSearchStart) {
            String content = mDataBinding.etBookSearch.getText().toString();
            // An empty query reloads the whole list from the network instead of restoring listAll.
            if (TextUtils.isEmpty(content)) {
                getData();
            } else {
                searchBook(content);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
        switch (view.getId()) {
            case R.id.rlBook2ItemView:
                centerLayoutManager.smoothScrollToPosition(mDataBinding.rvBookList, new RecyclerView.State(), position);
                break;
            case R.id.ivBook2ItemRead:
                // If the text file already exists it is opened directly; otherwise downloadFile is
                // called with true, which opens the book once it has been saved.
                String fileName = path + "/" + bookAdapter.getItem(position).getName() + ".txt";
                boolean fileExist = FileUtils.isFileExists(fileName);
                if (fileExist) {
                    j0.a_2.a(mContext, FileUtils.getFileByPath(fileName));
                } else {
                    downloadFile(bookAdapter.getItem(position).getUrl(), bookAdapter.getItem(position).getName(), true, null);
                }
                break;
            case R.id.ivBook2ItemColl:
                // The bean's flag is flipped at once so the row can redraw. The stored list is
                // updated by cancelCollBook or addCollBook, or by downloadFile after saving.
                if (bookAdapter.getItem(position).isSelected()) {
                    showDialog(getString(R.string.cancel_coll_ing));
                    bookAdapter.getItem(position).setSelected(false);
                    cancelCollBook(bookAdapter.getItem(position).getName());
                } else {
                    showDialog(getString(R.string.coll_ing));
                    bookAdapter.getItem(position).setSelected(true);
                    String fileName2 = path + "/" + bookAdapter.getItem(position).getName() + ".txt";
                    boolean fileExist2 = FileUtils.isFileExists(fileName2);
                    if (!fileExist2) {
                        // Passing false saves the book without opening it; it is collected once saved.
                        downloadFile(bookAdapter.getItem(position).getUrl(), bookAdapter.getItem(position).getName(), false, bookAdapter.getItem(position).getThumbUrl());
                    } else {
                        addCollBook(bookAdapter.getItem(position).getName(), fileName2, bookAdapter.getItem(position).getThumbUrl());
                    }
                }
                // After 500 ms the dialog is dismissed and only the tapped row is redrawn, using
                // the position captured at tap time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        bookAdapter.notifyItemChanged(position);
                    }
                }, 500);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    //搜索小说
    private void searchBook(String content) {
        //过滤搜索数据
        listShow.clear();
        // The match is a case-sensitive substring test: "Sea" matches "The Sea" but not "the sea".
        for (StkResBean bean : listAll) {
            if (bean.getName().contains(content)) {
                listShow.add(bean);
            }
        }
        //显示数据
        if (listShow.size() > 0) {
            bookAdapter.setList(listShow);
            mDataBinding.rvBookList.setVisibility(View.VISIBLE);
            mDataBinding.tvBookNoSearch.setVisibility(View.GONE);
            markCollBooks();
        } else {
            // With no match the list is only hidden; the adapter is not given the empty listShow.
            mDataBinding.rvBookList.setVisibility(View.GONE);
            mDataBinding.tvBookNoSearch.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        // Both lists are emptied first. On failure or a null or empty result the callback does
        // nothing else, so listAll stays empty and a later search finds no match.
        listAll.clear();
        listShow.clear();
        StkResApi.getTagResourceList(null, "http://api.example/api/tag/getTagResourceList/G7xQ9CL4iLU", StkResApi.createParamMap(0, 20), new d3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object object) {
                // The result arrives as an untyped object and is treated as the list of resources.
                List<StkResBean> list = (List<StkResBean>) object;
                if (isSuc && list != null && list.size() != 0) {
                    listAll.addAll(list);
                    listShow.addAll(list);
                    bookAdapter.setList(listShow);
                    mDataBinding.rvBookList.setVisibility(View.VISIBLE);
                    mDataBinding.tvBookNoSearch.setVisibility(View.GONE);
                    markCollBooks();
                }
            }
        });
    }

    /**
     * Works in two passes: every shown item is first unmarked, then each item whose name equals a
     * stored collected book's name is marked.
     */
    private void markCollBooks() {
        //初始化收藏状态
        for (StkResBean bean : bookAdapter.getValidData()) {
            bean.setSelected(false);
        }
        // Refreshing here means the unmarked state is shown even when nothing is stored and the
        // method returns early.
        bookAdapter.notifyDataSetChanged();

        //开始获取数据和比较数据
        String bookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (TextUtils.isEmpty(bookData)) {
            return;
        }

        List<MyBookBean> myBookBeansS = GsonUtils.fromJson(bookData, new TypeToken<List<MyBookBean>>() {
        }.getType());
        if (myBookBeansS != null && myBookBeansS.size() > 0) {
            // Compares every stored entry with every shown item; every shown item with an equal
            // name is marked.
            for (MyBookBean storedBook : myBookBeansS) {
                for (StkResBean shownBook : bookAdapter.getValidData()) {
                    if (storedBook.getName().equals(shownBook.getName())) {
                        shownBook.setSelected(true);
                    }
                }
            }
            bookAdapter.notifyDataSetChanged();
        }
    }

    //创建文件夹
    private void newBookFile() {
        // doBackground emits true only when mkdirs created the directory; it emits false when the
        // directory already existed or creation threw, and accept only logs the value.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = PathUtils.getInternalAppFilesPath() + "/myBook";
                File file = new File(path);
                try {
                    // 创建目录
                    if (!file.exists()) {
                        emitter.onNext(file.mkdirs());
                    } else {
                        emitter.onNext(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }

            @Override
            public void accept(Boolean isSuc) {
                Log.i(TAG, "createFile: " + isSuc);
            }
        });
    }

    /**
     * With download true, the book is opened after a successful save; with false, it is collected
     * with thumbUrl after a successful save, and a failed save shows it uncollected again.
     */
    private void downloadFile(String netFile, String bookName, boolean download, String thumbUrl) {
        showDialog(getString(R.string.download_book_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // A plain GET. The body is decoded with the platform default charset by the
                    // InputStreamReader below.
                    URL url = new URL(netFile);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // An invalid name throws IOException here, before the file is opened, and the
                    // catch reports the download as failed.
                    File bookFile = resolveBookFile(bookName);
                    // Both are closed on success and on error alike.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                         FileWriter writer = new FileWriter(bookFile)) {
                        String line;
                        // The file is copied line by line with "\n" after each line, so "a\r\nb"
                        // is saved as "a\nb\n".
                        while ((line = reader.readLine()) != null) {
                            writer.write(line);
                            writer.write("\n");
                        }
                    }
                    emitter.onNext(true); // 下载成功
                } catch (IOException e) {
                    emitter.onNext(false); // 下载失败
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Boolean isSuccess) {
                // The dialog closes and a toast reports the outcome before anything else. A failed
                // read during collecting re-runs markCollBooks, so the flag set on tap is reset
                // from storage. A failed read for reading only shows the toast.
                dismissDialog();
                ToastUtils.showShort(isSuccess ? getString(R.string.download_suc) : getString(R.string.download_def));
                //打开小说
                if (isSuccess && download) {
                    String fileName = path + "/" + bookName + ".txt";
                    j0.a_2.a(mContext, FileUtils.getFileByPath(fileName));
                } else if (isSuccess) {
                    addCollBook(bookName, path + "/" + bookName + ".txt", thumbUrl);
                } else if (!download) {
                    markCollBooks();
                }
            }
        });
    }

    /**
     * Resolves both paths canonically and accepts only a file strictly inside the book directory.
     * "../x" resolves above myBook and is rejected, and the separator in the prefix also rejects a
     * sibling such as "myBook2/x".
     */
    private File resolveBookFile(String bookName) throws IOException {
        File dir = new File(path).getCanonicalFile();
        File file = new File(dir, bookName + ".txt").getCanonicalFile();
        if (!file.getPath().startsWith(dir.getPath() + File.separator)) {
            throw new IOException("Invalid book name: " + bookName);
        }
        return file;
    }

    /**
     * Builds one entry from the saved file's size and File object and appends it to the end of any
     * stored list. When nothing is stored, or the stored JSON yields a null or empty list, only
     * the new entry is written.
     */
    private void addCollBook(String bookName, String filePath, String url) {
        List<MyBookBean> myBookBeansL = new ArrayList<>();
        myBookBeansL.add(new MyBookBean(bookName, getString(R.string.home_subtitle2), url, bookName, FileUtils.getSize(filePath), FileUtils.getFileByPath(filePath)));

        String bookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        String toJson;
        if (!TextUtils.isEmpty(bookData)) {
            List<MyBookBean> myBookBeansS = GsonUtils.fromJson(bookData, new TypeToken<List<MyBookBean>>() {
            }.getType());
            if (myBookBeansS != null && myBookBeansS.size() > 0) {
                myBookBeansS.addAll(myBookBeansL);
                toJson = GsonUtils.toJson(myBookBeansS);
            } else {
                toJson = GsonUtils.toJson(myBookBeansL);
            }
        } else {
            toJson = GsonUtils.toJson(myBookBeansL);
        }
        SPUtil.putString(mContext, "BOOK_DATA", toJson);
    }

    /**
     * Removes every stored entry with this name. remove(i--) steps back after a removal so the
     * next entry is not skipped: for [A, A, B] and name A, both A entries go.
     */
    private void cancelCollBook(String bookName) {
        String bookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (TextUtils.isEmpty(bookData)) {
            return;
        }
        List<MyBookBean> myBookBeansS = GsonUtils.fromJson(bookData, new TypeToken<List<MyBookBean>>() {
        }.getType());
        if (myBookBeansS != null && myBookBeansS.size() > 0) {
            for (int i = 0; i < myBookBeansS.size(); i++) {
                if (myBookBeansS.get(i).getName().equals(bookName)) {
                    myBookBeansS.remove(i--);
                }
            }
            String toJson = GsonUtils.toJson(myBookBeansS);
            SPUtil.putString(mContext, "BOOK_DATA", toJson);
        }
    }

    /**
     * Receivers registered with a Context must be unregistered on the same Context, which
     * onDestroyView does.
     */
    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("ACTION_BOOK");
        mContext.registerReceiver(mBr, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initData each time the view is created.
        mContext.unregisterReceiver(mBr);
    }

    /**
     * Any broadcast matching the filter re-runs markCollBooks, with no check of the intent's
     * contents.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            markCollBooks();
        }
    };

}
