package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import flc.ast.activity.AddRecordActivity;
import flc.ast.activity.MainActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    private MainActivity main;
    private RecyclerView rv;

    private void open(MyRecordBean... notes) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", notes.length > 0 ? GsonUtils.toJson(Arrays.asList(notes)) : "");
        System.setProperty("stk.res.host", "http://127.0.0.1:1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.clearProperty("stk.res.host");
        main.findViewById(R.id.tvMainRecord).performClick();
        rv = main.findViewById(R.id.rvRecordList);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<MyRecordBean> more(int button) {
        rv.getChildAt(0).findViewById(R.id.ivRecordItemMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return GsonUtils.fromJson(SPUtil.getString(main, "RECORD_DATA", ""), new TypeToken<List<MyRecordBean>>() {
        }.getType());
    }

    private void assertList(String firstId, int size, int inFolder) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(size, rv.getAdapter().getItemCount());
        assertEquals(firstId, ((RecordAdapter) rv.getAdapter()).getItem(0).getId());
        assertEquals(main.getString(R.string.record_num_text) + inFolder, ((TextView) main.findViewById(R.id.tvRecordFolderNum)).getText().toString());
    }

    private void assertOpened() {
        assertEquals(AddRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static MyRecordBean note(String id, boolean inFolder) {
        return new MyRecordBean(id, "t", "", "c", inFolder);
    }

    /** Notes outside the folder are listed, folder notes counted; "move" and delete act on a row. */
    @Test
    public void listsNotesOutsideFolderThenMovesAndDeletes() {
        open(note("a", false), note("b", true), note("c", false), note("d", false));
        assertList("a", 3, 1);
        assertTrue(more(R.id.tvDialogMoreMove).get(0).inFolder);
        assertList("c", 2, 2);
        assertEquals(3, more(R.id.tvDialogMoreDelete).size());
        assertList("d", 1, 2);
    }

    /** Empty storage shows no data; a row opens its note to edit, add opens a new note. */
    @Test
    public void emptyStorageShowsNoDataAndRowOrAddOpensEditor() {
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvRecordNoData).getVisibility());
        open(note("a", false));
        rv.getChildAt(0).findViewById(R.id.llRecordItemView).performClick();
        assertOpened();
        assertTrue(AddRecordActivity.isEdit);
        assertEquals("a", AddRecordActivity.editBean.getId());
        main.findViewById(R.id.ivRecordAdd).performClick();
        assertOpened();
        assertFalse(AddRecordActivity.isEdit);
        assertNull(AddRecordActivity.editBean);
    }
}
