// Stand-in for the Playgap SDK (io.playgap.sdk, not served): initialisation completes on the device;
// banners show at once; no offline reward is ever earned, so there is nothing to claim.
package io.playgap.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public final class PlaygapAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaygapAds() {}

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void initialize(Context context, String apiKey, InitializationListener listener) {
        post(() -> {
            if (apiKey == null || apiKey.trim().isEmpty()) listener.onInitializationError(new InitError("Invalid API key"));
            else listener.onInitialized();
        });
    }

    public static PlaygapAdView createBanner(Activity activity, AdViewListener listener) {
        return new PlaygapAdView(activity, listener);
    }

    public static Rewards checkRewards() {
        return new Rewards(Collections.emptyList());
    }

    public static void claimRewards(Activity activity, ClaimRewardsListener listener) {
        post(() -> listener.onRewardScreenFailed(new ClaimRewardError("No rewards to claim")));
    }

    public static void registerNetworkObserver(Activity activity, NetworkObserver observer) {}
}
