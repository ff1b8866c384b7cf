/*
 * Checks SelFileActivity, the file picker used when adding a book. With storage access granted, it
 * fills its list asynchronously with the .txt files under external storage, subfolders included,
 * and skips other types. Tapping a row returns that File as the FilePath extra with RESULT_OK and
 * finishes the activity. Without the permission it shows the empty view, hides the list and toasts
 * no_permission.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import flc.ast.adapter.SelFileAdapter;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class SelFileActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SelFileActivity sel;

    @Test
    public void listsTxtFilesAndReturnsTappedOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        // The tree holds a top-level .txt, a .txt in a subfolder, and a .pdf that must be left
        // out.
        new File(root, "s").mkdirs();
        for (String name : new String[]{"a.txt", "s/b.txt", "c.pdf"}) {
            new File(root, name).createNewFile();
        }
        start();
        RecyclerView list = sel.findViewById(R.id.rvSelFileList);
        SelFileAdapter adapter = (SelFileAdapter) list.getAdapter();
        // The list fills off the main thread, so this polls up to 100 times at 20 ms, about two
        // seconds, draining the looper each time.
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Compared as a set because the scan order is not fixed.
        assertEquals(Set.of(new File(root, "a.txt"), new File(root, "s/b.txt")), new HashSet<>(adapter.getData()));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // -1 is RESULT_OK.
        assertEquals(-1, shadowOf(sel).getResultCode());
        assertEquals(adapter.getItem(1), shadowOf(sel).getResultIntent().getSerializableExtra("FilePath"));
        assertTrue(sel.isFinishing());
    }

    @Test
    public void deniedShowsEmptyState() {
        // No permission is granted in this test, so the activity falls back to its empty state.
        start();
        assertTrue(sel.findViewById(R.id.tvSelFileData).isShown());
        assertEquals(View.GONE, sel.findViewById(R.id.rvSelFileList).getVisibility());
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.no_permission), android.R.id.message));
    }

    private void start() {
        sel = Robolectric.buildActivity(SelFileActivity.class, new Intent(app, SelFileActivity.class)).setup().get();
    }
}
