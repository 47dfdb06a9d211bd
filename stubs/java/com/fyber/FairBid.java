// Stand-in for the Fyber FairBid SDK's entry point (com.fyber, not served): start completes on the
// device and tells the listener that mediation started.
package com.fyber;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.fyber.fairbid.ads.FairBidListener;

public final class FairBid {
    private FairBidListener listener;

    private FairBid() {}

    public static FairBid configureForAppId(String appId) {
        return new FairBid();
    }

    public FairBid withFairBidListener(FairBidListener listener) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.mediationStarted();
        });
    }
}
