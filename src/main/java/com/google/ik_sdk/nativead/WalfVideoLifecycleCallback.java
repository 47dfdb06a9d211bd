package com.google.ik_sdk.nativead;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.dortalor.android.sdk.widgets.IkmWALF;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WalfVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    public final IkmWALF walf;

    public WalfVideoLifecycleCallback(IkmWALF ikmWALF) {
        this.walf = ikmWALF;
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        super.onVideoEnd();
        IkmWALF ikmWALF = this.walf;
        // Makes the custom animate view visible once the video ends, if one is set. Any Throwable
        // is caught and its Result discarded, so nothing reaches the video controller.
        try {
            Result.Companion companion = Result.Companion;
            View customAnimateView = ikmWALF.getCustomAnimateView();
            if (customAnimateView != null) {
                customAnimateView.setVisibility(0);
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
    }
}
