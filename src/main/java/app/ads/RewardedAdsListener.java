/*
 * Callbacks for a rewarded ad: a reward event plus dismiss, show-fail, showed and timeout events.
 * All five are abstract, so each implementer must supply every one.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import org.jetbrains.annotations.NotNull;

public interface RewardedAdsListener {
    void onAdsRewarded();
    void onAdsDismiss();
    void onAdsShowFail(@NotNull IKAdError error);
    void onAdsShowed();
    void onAdsShowTimeout();

    /**
     * Empty static bodies for the showed and timeout events that implementers may delegate to; the
     * interface itself never calls them.
     */
    final class RewardedAdsListenerDefaults {
        public static void onAdsShowed(@NotNull RewardedAdsListener listener) {
        }
        public static void onAdsShowTimeout(@NotNull RewardedAdsListener listener) {
        }
    }
}
