/*
 * Back-press handler for the open-ad screen, enabled from construction, that finishes the activity
 * unless its closeBlocked flag is set.
 */
package com.google.ik_sdk.ads2;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackCallbackCopy extends OnBackPressedCallback {

    public final IkmOpenAdActivity activity;

    public OpenAdBackCallbackCopy(IkmOpenAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // A set flag swallows the press, since this enabled callback still handles it.
        if (!this.activity.closeBlocked) {
            this.activity.finish();
        }
    }
}
