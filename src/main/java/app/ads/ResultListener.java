/*
 * Reports a single result identified by a popId and a processId, both non-null.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
    void onResult(@NotNull String popId, @NotNull String processId);
}
