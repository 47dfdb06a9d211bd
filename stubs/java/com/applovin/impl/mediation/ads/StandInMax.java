// Stand-in for AppLovin MAX's mediation core (not served): the ad every stand-in load hands back,
// the no-fill error, and main-thread delivery. No request reaches a network.
package com.applovin.impl.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAd;

public final class StandInMax {
    /** MAX's code for a request that no network filled. */
    public static final int NO_FILL = 204;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInMax() {}

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    public static MaxError noFill() {
        return new Error(NO_FILL, "No Fill");
    }

    public static MaxAd ad(String adUnitId, MaxNativeAd nativeAd) {
        return new Ad(adUnitId, nativeAd);
    }

    public static final MaxReward REWARD = new MaxReward() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getLabel() {
            return "reward";
        }
    };

    static final class Ad implements MaxAd {
        private final String adUnitId;
        private final MaxNativeAd nativeAd;

        Ad(String adUnitId, MaxNativeAd nativeAd) {
            this.adUnitId = adUnitId;
            this.nativeAd = nativeAd;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            // A fixed name here, whereas in MAX this names whichever mediated network served the
            // ad.
            return "AppLovin";
        }

        /** Paid events carry a fixed zero value. */
        @Override
        public double getRevenue() {
            return 0.0;
        }

        @Override
        public MaxNativeAd getNativeAd() {
            return nativeAd;
        }
    }

    static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "MaxError{code=" + code + ", message=" + message + "}";
        }
    }
}
