// Stand-in for the novel reader library's media helper (MediaStoreHelper), written from its callers.
package com.stark.novelreader.book.utils.media;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds book files on the device's shared storage.
 */
public class MediaStoreHelper {

    public interface MediaResultCallback {
        void onResultCallback(List<File> files);
    }

    /**
     * Walks the shared storage for .txt files off the main thread and reports them on the main
     * thread.
     */
    public static void getAllBookFile(Context context, MediaResultCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            handler.post(() -> callback.onResultCallback(files));
        }).start();
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (child.getName().endsWith(".txt")) {
                files.add(child);
            }
        }
    }
}
