/*
 * Back-press handler for the interstitial ad screen that is enabled from construction, so it
 * receives back presses while registered.
 */
package com.google.ik_sdk.ads2;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;

public final class InterAdBackCallback extends OnBackPressedCallback {

    public final IkmInterAdActivity activity;

    public InterAdBackCallback(IkmInterAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // The back press is consumed either way: when blocked, nothing happens; otherwise the
        // activity finishes.
        if (!this.activity.isBackBlocked()) {
            this.activity.finish();
        }
    }
}
