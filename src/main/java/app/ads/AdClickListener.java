/*
 * Callbacks for an ad being shown, clicked or failing to show. Only the click callback has a
 * default body, and it calls a static hook that does nothing.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import org.jetbrains.annotations.NotNull;

public interface AdClickListener{
    void onAdShowed();
    default void onAdClick() {
        AdClickListenerDefaults.onAdClick(this);
    }
    void onAdShowFail(@NotNull IKAdError error);

    final class AdClickListenerDefaults {
        public static void onAdClick(@NotNull AdClickListener listener) {
        }
    }

}
