/*
 * Callbacks for a shown ad's lifecycle. Implementers must handle dismissal and show failure. The
 * shown and timeout events default to static hooks in the nested class, so implementers may leave
 * them out.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import org.jetbrains.annotations.NotNull;

public interface AdsListener {
    void onAdsDismiss();
    void onAdsShowFail(@NotNull IKAdError error);
    default void onAdsShowed() {
        AdsListenerDefaults.onAdsShowed(this);
    }
    default void onAdsShowTimeout() {
        AdsListenerDefaults.onAdsShowTimeout(this);
    }

    /**
     * Holds the default bodies as static methods that take the listener; both are empty, so the
     * default callbacks have no effect.
     */
    final class AdsListenerDefaults {
        public static void onAdsShowed(@NotNull AdsListener listener) {
        }
        public static void onAdsShowTimeout(@NotNull AdsListener listener) {
        }
    }
}
