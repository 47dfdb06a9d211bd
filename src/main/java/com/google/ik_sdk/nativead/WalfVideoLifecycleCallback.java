package com.google.ik_sdk.nativead;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.dortalor.android.sdk.widgets.IkmWALF;

public final class WalfVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    public final IkmWALF walf;

    public WalfVideoLifecycleCallback(IkmWALF walf) {
        this.walf = walf;
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        super.onVideoEnd();
        // Makes the custom animate view visible once the video ends, if one is set. Any Throwable
        // is caught and dropped, so nothing reaches the video controller.
        try {
            View customAnimateView = this.walf.getCustomAnimateView();
            if (customAnimateView != null) {
                customAnimateView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignored) {
        }
    }
}
