/*
 * Checks RecordFolderActivity, which lists only the RECORD_DATA notes flagged inFolder, and the
 * more dialog that a row opens. The more helper opens the dialog on the first visible row, keeps
 * the button's text in label, clicks it, reads storage at once, then advances the looper 500 ms so
 * the delayed list update finishes before the next step. Reading before that wait shows the store
 * is written during the click itself.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class RecordFolderActivityTest {

    private RecordFolderActivity ac;
    private RecyclerView rv;
    private CharSequence label;

    /**
     * Always acts on row 0, the first visible row, and returns the store as it was right after the
     * click.
     */
    private List<MyRecordBean> more(int button) {
        rv.getChildAt(0).findViewById(R.id.ivRecordItemMore).performClick();
        TextView v = ShadowDialog.getLatestDialog().findViewById(button);
        label = v.getText();
        v.performClick();
        List<MyRecordBean> s = GsonUtils.fromJson(SPUtil.getString(ac, "RECORD_DATA", ""), new TypeToken<List<MyRecordBean>>() {
        }.getType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return s;
    }

    private static MyRecordBean note(String id, boolean inFolder) {
        return new MyRecordBean(id, "t", "", "c", inFolder);
    }

    /** Only folder notes are listed; "move out" and delete take them out until no data shows. */
    @Test
    public void listsFolderNotesThenMovesOutAndDeletes() {
        // "a" and "c" are in the folder, "b" is not, so two rows are expected.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", GsonUtils.toJson(Arrays.asList(note("a", true), note("b", false), note("c", true))));
        ac = Robolectric.buildActivity(RecordFolderActivity.class).setup().get();
        rv = ac.findViewById(R.id.rvRecordFolderList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        // Moving out keeps "a" at index 0 in storage with its flag cleared, and the row leaves the
        // list.
        assertFalse(more(R.id.tvDialogMoreMove).get(0).inFolder);
        assertEquals(ac.getString(R.string.move_text1), label.toString());
        assertEquals(1, rv.getAdapter().getItemCount());
        // After "a" leaves, only "c" remains and takes row 0.
        assertEquals("c", ((RecordAdapter) rv.getAdapter()).getItem(0).getId());
        // Deleting "c" removes it from storage, leaving "a" and "b". The list is then empty, so
        // the no-data view shows.
        assertEquals(2, more(R.id.tvDialogMoreDelete).size());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.tvRecordFolderNoData).getVisibility());
    }
}
