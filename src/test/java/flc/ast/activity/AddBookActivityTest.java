/*
 * Drives AddBookActivity's save button through every check under Robolectric. With no mark
 * selected, save does nothing. After that it toasts, in order, for a missing icon, a missing name
 * and a missing file, while the icon and file pickers are fed simulated results. BOOK_DATA starts
 * with one stored book, so the final check can prove the new book is appended at index 1 rather
 * than replacing the list. The helpers click a view and drain the main looper, and some also
 * assert the toast that the click produced.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class AddBookActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built inside the test and used by every helper, so the helpers only work after the activity
     * has been set up.
     */
    private AddBookActivity ac;

    /** Save needs a mark, an icon, a title and a file; then the book is appended. */
    @Test
    public void savesBookAfterIconTitleAndFile() {
        SPUtil.putString(app, "BOOK_DATA", "[{\"name\":\"Old\"}]");
        // An empty mark id makes save return silently: the next assertion finds no toast at all in
        // this test.
        AddBookActivity.selMarkId = "";
        ac = Robolectric.buildActivity(AddBookActivity.class, new Intent(app, AddBookActivity.class)).setup().get();
        click(R.id.ivAddBookSave);
        assertNull(ShadowToast.getLatestToast());
        AddBookActivity.selMarkId = "m1";
        tap(R.id.ivAddBookSave, R.string.please_sel_icon);
        // With no media permission granted, the icon button shows no_permission instead of
        // starting a picker.
        tap(R.id.tvAddBookAddIcon, R.string.no_permission);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(R.id.tvAddBookAddIcon);
        Intent pick = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cursor with no rows: the activity still closes it, but it gets no image path, so save
        // keeps asking for an icon at the next tap.
        Uri uri = Uri.parse("content://g/7");
        RoboCursor none = new RoboCursor();
        shadowOf(app.getContentResolver()).setCursor(uri, none);
        // -1 is RESULT_OK, which is the result code the activity handles.
        shadowOf(ac).receiveResult(pick, -1, new Intent().setData(uri));
        assertTrue(none.isClosed());
        tap(R.id.ivAddBookSave, R.string.please_sel_icon);
        RoboCursor image = new RoboCursor();
        // One row with the DATA column gives the path /p/c.png, and the final check finds that
        // path saved as the book's cover.
        image.setColumnNames(List.of(MediaStore.Images.Media.DATA));
        image.setResults(new Object[][]{{"/p/c.png"}});
        shadowOf(app.getContentResolver()).setCursor(uri, image);
        shadowOf(ac).receiveResult(pick, -1, new Intent().setData(uri));
        tap(R.id.ivAddBookSave, R.string.please_input_book_name);
        ((TextView) ac.findViewById(R.id.etAddBookName)).setText("Tale");
        tap(R.id.ivAddBookSave, R.string.please_sel_file);
        // The first pick returns a File under the FilePath extra. The second is cancelled with
        // code 0 and no data, and it must leave the shown name "a.txt" unchanged.
        pickFile(new Intent().putExtra("FilePath", new File("/p/a.txt")), -1);
        pickFile(null, 0);
        assertEquals("a.txt", "" + ((TextView) ac.findViewById(R.id.tvAddBookFileName)).getText());

        // Save does not finish at once; the screen only closes after 500 ms of main-looper time
        // has passed.
        click(R.id.ivAddBookSave);
        assertFalse(ac.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ac.isFinishing());
        // The stored list is parsed into plain maps, so fields are read by their JSON names.
        List<?> books = GsonUtils.fromJson(SPUtil.getString(app, "BOOK_DATA", ""), List.class);
        Map<?, ?> book = (Map<?, ?>) books.get(1);
        assertEquals(2, books.size());
        assertEquals("Tale m1 /p/c.png", book.get("name") + " " + book.get("markId") + " " + book.get("cover"));
    }

    private void click(int id) {
        ac.findViewById(id).performClick();
        // Draining the main looper runs posted work, such as toasts, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes only if a custom toast showed msg in its android.R.id.message view.
     */
    private void tap(int id, int msg) {
        click(id);
        assertTrue(ShadowToast.showedCustomToast(app.getString(msg), android.R.id.message));
    }

    /**
     * Asserts that the file button launches SelFileActivity for a result, delivers the given
     * result, and leaves the add screen open.
     */
    private void pickFile(Intent data, int result) {
        click(R.id.ivAddBookSelFile);
        Intent sel = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(SelFileActivity.class.getName(), sel.getComponent().getClassName());
        shadowOf(ac).receiveResult(sel, result, data);
        assertFalse(ac.isFinishing());
    }
}
