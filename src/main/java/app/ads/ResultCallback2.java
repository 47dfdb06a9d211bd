package app.ads;

import org.jetbrains.annotations.Nullable;

/**
 * Generic outcome callback; both the success payload and the error text may be null.
 */
public interface ResultCallback2 {
    void onSuccess(@Nullable Object response);
    void onError(@Nullable String error);

    /** The error under the name the older billing callbacks (billing.ProductDetailsCallbackAdapter) call. */
    default void onFail(@Nullable String error) {
        onError(error);
    }
}
