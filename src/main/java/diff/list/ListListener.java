package diff.list;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Listener for when the current {@link List} is updated.
 *
 * @param <T> T, Type of the values in the list.
 */
public interface ListListener<T> {
    /**
     * currentList is the list after the update; previousList is the list before it.
     */
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
