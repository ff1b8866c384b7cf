/*
 * Exercises AddRecordActivity for new and edited notes, using the RECORD_DATA preference as the
 * store it reads and writes. open seeds the stored notes and the static isEdit and editBean fields
 * before building the activity, because those statics must be set before the activity is created.
 * click types a title and content, then presses a button. closeAndRead checks that the screen
 * closes only after a delay, then parses the stored list. The tests cover appending, saving into
 * the folder, the checks for missing input, sharing, and updating or deleting in edit mode.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.bean.MyRecordBean;
import stark.common.basic.utils.SPUtil;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class AddRecordActivityTest {

    private AddRecordActivity ac;

    /**
     * A null edit opens a new note; a bean switches to edit mode on that bean. The stored list is
     * overwritten every time, so no test inherits notes from another.
     */
    private void open(MyRecordBean edit, MyRecordBean... notes) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", GsonUtils.toJson(Arrays.asList(notes)));
        AddRecordActivity.isEdit = edit != null;
        AddRecordActivity.editBean = edit;
        ac = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }

    /**
     * Both fields are filled before the click, because the button handlers read the text at click
     * time.
     */
    private void click(String title, String content, int id) {
        ((TextView) ac.findViewById(R.id.etAddRecordTitle)).setText(title);
        ((TextView) ac.findViewById(R.id.etAddRecordContent)).setText(content);
        ac.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts the screen is still open, advances 500 ms until it finishes, then returns what was
     * saved.
     */
    private List<MyRecordBean> closeAndRead() {
        assertFalse(ac.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ac.isFinishing());
        return GsonUtils.fromJson(SPUtil.getString(ac, "RECORD_DATA", ""), new TypeToken<List<MyRecordBean>>() {
        }.getType());
    }

    private String toast() {
        // Reads the message view of the latest custom toast; if no toast has been shown, this
        // throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Title and content come from the id, so note("b") has title "tb" and content "cb". Every note
     * starts outside the folder.
     */
    private static MyRecordBean note(String id) {
        return new MyRecordBean(id, "t" + id, "", "c" + id, false);
    }

    /** Save appends a note outside the folder, then closes; the count follows typing. */
    @Test
    public void saveAppendsNoteAndCountFollowsTyping() {
        open(null, note("a"));
        click("T", "hello", R.id.tvAddRecordSave);
        // "hello" has five characters, so the counter reads "5" followed by byte_text.
        assertEquals("5" + ac.getString(R.string.byte_text), text(R.id.tvAddRecordTextNum));
        // The new note lands at index 1, after the seeded note "a".
        List<MyRecordBean> s = closeAndRead();
        assertEquals("T", s.get(1).title);
        assertEquals("hello", s.get(1).content);
        assertFalse(s.get(1).inFolder);
    }

    /** "Save to folder" puts the note in the folder screen. */
    @Test
    public void saveToFolderListsInFolderScreen() {
        open(null);
        click("T", "C", R.id.tvAddRecordSaveToFolder);
        assertTrue(closeAndRead().get(0).inFolder);
        // A freshly built folder screen reads the same storage and lists the one folder note.
        RecyclerView list = Robolectric.buildActivity(RecordFolderActivity.class).setup().get().findViewById(R.id.rvRecordFolderList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Save and share toast a missing title or content; share sends "title\ncontent". */
    @Test
    public void missingPartsToastThenShareSendsText() {
        open(null);
        // Both buttons check the title before the content, and each shows its own toast.
        for (int button : new int[]{R.id.tvAddRecordSave, R.id.tvAddRecordShare}) {
            click("", "C", button);
            assertEquals(ac.getString(R.string.please_input_title), toast());
            click("T", "", button);
            assertEquals(ac.getString(R.string.please_input_content), toast());
        }
        // Failed checks neither start an activity nor save: the store still holds the empty list
        // written by open.
        assertNull(shadowOf(ac).getNextStartedActivity());
        assertEquals("[]", SPUtil.getString(ac, "RECORD_DATA", ""));
        click("T", "C", R.id.tvAddRecordShare);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser intent does.
        Intent send = shadowOf(ac).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("T\nC", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Editing fills the fields; save updates the note in place, the second button deletes it. */
    @Test
    public void editUpdatesInPlaceOrDeletes() {
        // The edited bean has id "b", the same as the second stored note, and the screen fills its
        // fields from that bean.
        open(note("b"), note("a"), note("b"));
        assertEquals("tb", text(R.id.etAddRecordTitle));
        assertEquals("cb", text(R.id.etAddRecordContent));
        // In edit mode, the second button is relabelled as delete_record.
        assertEquals(ac.getString(R.string.delete_record), text(R.id.tvAddRecordSaveToFolder));
        click("T2", "C2", R.id.tvAddRecordSave);
        List<MyRecordBean> s = closeAndRead();
        // The note keeps index 1 and id "b" with the new text, so it was replaced in place rather
        // than appended.
        assertEquals("b", s.get(1).getId());
        assertEquals("T2", s.get(1).title);
        assertEquals("C2", s.get(1).content);
        // Editing "a" over the saved list and pressing the second button deletes "a", which leaves
        // the edited "b" first with title "T2".
        open(note("a"), s.toArray(new MyRecordBean[0]));
        click("ta", "ca", R.id.tvAddRecordSaveToFolder);
        assertEquals("T2", closeAndRead().get(0).title);
    }
}
