// Stand-in for the shared library's result callback interface (d3.a_2), written from its callers.
package d3;

import androidx.annotation.Nullable;

/**
 * Receives the outcome of a request: success flag, message and the result (null on failure).
 */
public interface a_2 {
    void onResult(boolean isSuc, String msg, @Nullable Object object);
}
