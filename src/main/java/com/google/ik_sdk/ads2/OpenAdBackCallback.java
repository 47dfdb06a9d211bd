/*
 * Back-press handler for the open-ad screen, enabled from construction; it finishes the activity
 * only while closeBlocked is false.
 */
package com.google.ik_sdk.ads2;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackCallback extends OnBackPressedCallback {

    public final IkmOpenAdActivity activity;

    public OpenAdBackCallback(IkmOpenAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // When closeBlocked is true, the press is consumed without any effect.
        if (!this.activity.closeBlocked) {
            this.activity.finish();
        }
    }
}
