// Stand-in for Google Mobile Ads' AdLoader (not served): loads one native ad for a non-empty ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;
    private boolean loading;
    /** Answers a test holds back (the network is slow), else null: every answer goes out at once. */
    private static List<Runnable> held;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    /** A test's slow network: the answers of later loads wait until {@link #release()}. */
    public static void hold() {
        held = new ArrayList<>();
    }

    /** The held answers arrive now, on the calling main thread; later loads are answered as usual. */
    public static void release() {
        List<Runnable> answers = held;
        held = null;
        if (answers != null) answers.forEach(Runnable::run);
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        Runnable answer = () -> {
            loading = false;
            if (!StandIn.fills(builder.adUnitId)) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(StandIn.noFill());
            } else if (builder.nativeAdLoadedListener != null) {
                builder.nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(builder.context, builder.adUnitId, builder.adListener));
            }
        };
        if (held != null) held.add(answer);
        else StandIn.post(answer);
    }

    public static final class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        AdListener adListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
