/*
 * Checks how AsyncDiffer picks its executor and how it tells its listeners that the current list
 * changed.
 */
package diff.list;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.DiffUtil;

import flc.ast.adapter.MoonAdapter;
import flc.ast.bean.MyMoonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncDifferTest {
    /**
     * Items match only when they are the same object, and their contents match when selected is
     * equal.
     */
    private static final DiffUtil.ItemCallback<MyMoonBean> CALLBACK = new DiffUtil.ItemCallback<MyMoonBean>() {
        @Override
        public boolean areItemsTheSame(MyMoonBean a, MyMoonBean b) {
            return a == b;
        }

        @Override
        public boolean areContentsTheSame(MyMoonBean a, MyMoonBean b) {
            return a.selected == b.selected;
        }
    };

    @Test
    public void usesBackgroundExecutorOrMainThread() {
        // A direct executor given in the DiffConfig must be used as is; with null, AsyncDiffer
        // falls back to its MainThreadExecutor.
        Executor bg = Runnable::run;
        assertSame(bg, new AsyncDiffer<>(new MoonAdapter(), new DiffConfig<>(bg, null, CALLBACK)).executor);
        assertTrue(new AsyncDiffer<>(new MoonAdapter(), new DiffConfig<>(null, null, CALLBACK)).executor
                instanceof AsyncDiffer.MainThreadExecutor);
    }

    @Test
    public void notifiesEveryListenerThenRunsCallback() {
        MoonAdapter adapter = new MoonAdapter();
        adapter.getData().add(new MyMoonBean("1", true));
        AsyncDiffer<MyMoonBean> differ = new AsyncDiffer<>(adapter, new DiffConfig<>(null, null, CALLBACK));
        List<Object> seen = new ArrayList<>();
        ListListener<MyMoonBean> listener = (previous, current) -> {
            seen.add(previous);
            seen.add(current);
        };
        differ.listeners.add(listener);
        // The same listener is added twice and is called twice, so listeners keeps duplicates.
        differ.listeners.add(listener);
        List<MyMoonBean> old = new ArrayList<>();
        differ.notifyCurrentListChanged(old, () -> seen.add("done"));
        // Each call passes the previous list and then the adapter's data as current; the callback
        // runs after every listener.
        assertEquals(Arrays.asList(old, adapter.getData(), old, adapter.getData(), "done"), seen);
        differ.notifyCurrentListChanged(old, null);
        // A null callback is allowed: two more listener calls add four entries to the earlier
        // five, giving 9.
        assertEquals(9, seen.size());
    }
}
