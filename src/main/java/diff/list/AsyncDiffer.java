/*
 * Holds the listeners, executor and update callback that a diffing layer needs on top of a
 * BaseQuickAdapter, and tells the listeners when the adapter's list has been replaced. Work goes
 * to the config's background executor, or to the main thread through MainThreadExecutor when the
 * config gives none.
 */
package diff.list;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback;

import java.util.Objects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncDiffer<T> {
    /**
     * Copy-on-write, so listeners can be added or removed while notifyCurrentListChanged is
     * iterating without a ConcurrentModificationException.
     */
    public final List<ListListener<T>> listeners;
    public final BaseQuickAdapter<T, ?> adapter;
    public int maxScheduledGeneration;
    public Executor executor;
    public final DiffConfig<T> config;

    public final ListUpdateCallback updateCallback;

    public AsyncDiffer(BaseQuickAdapter<T, ?> adapter, DiffConfig<T> config) {
        this.updateCallback = new BrvahListUpdateCallback(adapter);
        this.listeners = new CopyOnWriteArrayList<>();
        this.adapter = adapter;
        this.config = config;
        // A config whose background executor is null ends up running that work on the main thread.
        Executor executor = new AsyncDiffer.MainThreadExecutor();
        Executor bg = config.backgroundExecutor;
        if (bg == null) {
            bg = executor;
        }
        this.executor = bg;
    }

    /**
     * Gives each listener the old list and the adapter's current data, then runs the optional
     * callback last, after every listener has been told.
     */
    public final void notifyCurrentListChanged(List<? extends T> previousList, Runnable runnable) {
        for (ListListener<T> listener : this.listeners) {
            listener.onCurrentListChanged((List<T>) previousList, this.adapter.getData());
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable command) {
            // A null command fails at once with a NullPointerException instead of being posted.
            Objects.requireNonNull(command, "command");
            this.handler.post(command);
        }
    }
}
