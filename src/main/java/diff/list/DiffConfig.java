/*
 * Bundles the two executors and the item callback that set up list diffing. Only the callback is
 * required, and a null background executor makes AsyncDiffer fall back to the main thread.
 */
package diff.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import java.util.concurrent.Executor;

public final class DiffConfig<T> {
    public final Executor backgroundExecutor;
    public final Executor mainThreadExecutor;
    public final DiffUtil.ItemCallback<T> diffCallback;

    public DiffConfig(Executor backgroundExecutor, Executor mainThreadExecutor, DiffUtil.ItemCallback<T> diffCallback) {
        // A null callback is rejected here with a NullPointerException, but either executor may be
        // null.
        Objects.requireNonNull(diffCallback, "diffCallback");
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.diffCallback = diffCallback;
    }

    public static final class Builder<T> {
        /**
         * These are static, so every Builder shares the same lock and the same default executor.
         */
        public static final Object sExecutorLock = new Object();
        public static Executor sDefaultExecutor;
        public Executor mainThreadExecutor;
        public final DiffUtil.ItemCallback<T> diffCallback;

        public Builder(DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }
    }
}
