/*
 * Binds BookAdapter, BookMarkAdapter and AddMarkAdapter into a plain RecyclerView hosted by an
 * empty activity, then inspects the row views after each bind. The second BookAdapter bean, with
 * an empty name and size, is drawn as the add row. editMode swaps the delete icon and hides that
 * add row. A mark chip changes its background, text colour and marker with its selected flag.
 * AddMarkAdapter shows its marker only on the last row. After changing a flag, the tests call
 * rebind so the rows are bound again.
 */
package flc.ast.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.bean.MyBookBean;
import flc.ast.bean.MyBookMarkBean;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Replaced by every bind call; the helpers always read the most recent list.
     */
    private RecyclerView rv;

    @Test
    public void bookAdapterBindsBookAndAddRows() {
        BookAdapter adapter = new BookAdapter();
        bind(adapter, new MyBookBean("1", "m", "", "Tale", "2KB", null), new MyBookBean("2", "m", "", "", "", null));
        assertEquals(R.drawable.shanshu0, deleteIcon());
        assertEquals("Tale2KB", "" + ((TextView) view(0, R.id.tvBookItemName)).getText() + ((TextView) view(0, R.id.tvBookItemSize)).getText());
        int[] book = {R.id.ivBookItemIcon, R.id.tvBookItemName, R.id.tvBookItemSize, R.id.ivBookItemDelete, R.id.ivBookItemRead};
        int[] add = {R.id.ivBookItemAdd, R.id.tvBookItemText};
        shown(0, View.VISIBLE, book);
        shown(0, View.GONE, add);
        shown(1, View.GONE, book);
        shown(1, View.VISIBLE, add);
        adapter.editMode = true;
        rebind();
        assertEquals(R.drawable.shoucang1, deleteIcon());
        shown(1, View.GONE, R.id.rlBookItemView);
        adapter.editMode = false;
        rebind();
        shown(1, View.VISIBLE, R.id.rlBookItemView);
    }

    @Test
    public void markAdaptersFollowSelectionAndRow() {
        MyBookMarkBean mark = new MyBookMarkBean("1", "All", true);
        bind(new BookMarkAdapter(), mark);
        chip(R.drawable.kk0, Color.WHITE, View.VISIBLE);
        mark.selected = false;
        rebind();
        chip(R.drawable.kk2, Color.parseColor("#333333"), View.GONE);
        bind(new AddMarkAdapter(), mark, mark, mark);
        for (int i = 0; i < 3; i++) {
            // Three rows: only the last, index 2, shows the marker.
            shown(i, i < 2 ? View.GONE : View.VISIBLE, R.id.ivAddMarkItemLog);
        }
    }

    /**
     * Each call builds a fresh activity and RecyclerView, so a second bind in the same test starts
     * with no old rows.
     */
    private <T> void bind(BaseQuickAdapter<T, ?> adapter, T... items) {
        Activity ac = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(ac);
        rv.setLayoutManager(new LinearLayoutManager(ac));
        // With no item animator, a change notification rebinds the existing holders in place, so
        // position lookups return the rebound rows.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
        ac.setContentView(rv);
        adapter.setList(Arrays.asList(items));
        rebind();
    }

    private void rebind() {
        // Marks every row as changed and drains the looper, so the adapter binds each row again
        // with the current flags.
        rv.getAdapter().notifyItemRangeChanged(0, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int row, int id) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private void shown(int row, int vis, int... ids) {
        for (int id : ids) {
            assertEquals(vis, view(row, id).getVisibility());
        }
    }

    private int deleteIcon() {
        // Robolectric records which drawable resource an ImageView's drawable was loaded from;
        // that id identifies the icon.
        return shadowOf(((ImageView) view(0, R.id.ivBookItemDelete)).getDrawable()).getCreatedFromResId();
    }

    private void chip(int bg, int color, int marker) {
        TextView chip = (TextView) view(0, R.id.tvBookMarkItemText);
        assertEquals(bg, shadowOf(chip.getBackground()).getCreatedFromResId());
        assertEquals(color, chip.getCurrentTextColor());
        shown(0, marker, R.id.tvBookMarkItemView);
    }
}
