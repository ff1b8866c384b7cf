// Stand-in for the maker's permission helper (stark.common.basic.utils.StkPermissionHelper): it
// shows no dialog and asks for nothing, it only checks what is already granted.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    /**
     * Pseudo permission for reading pictures and videos.
     */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Request permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new Request(list.toArray(new String[0]));
    }

    /**
     * All-files access from API 30 on, read as the MANAGE_EXTERNAL_STORAGE grant; read and write
     * storage below.
     */
    public static Request reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Request(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE});
        }
        return new Request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public static class Request {
        private final String[] permissions;
        private ACallback callback;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        /**
         * The text the real helper shows before asking; nothing is shown here.
         */
        public Request reqPermissionDesc(String desc) {
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Calls onGranted() when every mapped permission is granted, else onDenied(false).
         */
        public void request() {
            Context context = Utils.getApp();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied(false);
                    return;
                }
            }
            callback.onGranted();
        }
    }

    public static abstract class ACallback {
        public abstract void onGranted();

        public abstract void onDenied(boolean isForever);
    }
}
