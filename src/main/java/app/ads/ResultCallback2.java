package app.ads;

import org.jetbrains.annotations.Nullable;

/**
 * Generic outcome callback; both the success payload and the error text may be null.
 */
public interface ResultCallback2 {
    void onSuccess(@Nullable Object response);
    void onError(@Nullable String error);
}
