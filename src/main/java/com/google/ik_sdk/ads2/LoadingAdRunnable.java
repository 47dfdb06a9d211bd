/*
 * Restarts a two-second delay on the loading-ad activity. It cancels any pending run of
 * lifecycleHelper on the activity's lazily created handler, then posts it again 2000 ms later.
 */
package com.google.ik_sdk.ads2;

import android.os.Handler;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingAdRunnable implements Runnable {

    public final IkmLoadingAdActivity activity;

    public LoadingAdRunnable(IkmLoadingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Handler handler = activity.lazyState.getValue();
        if (handler != null) {
            // removeCallbacks drops every queued copy, so after run there is at most one pending
            // run.
            handler.removeCallbacks(activity.lifecycleHelper);
        }

        Handler handler2 = activity.lazyState.getValue();
        // The handler is read again; if it is null, nothing is scheduled.
        if (handler2 == null) {
            return;
        }
        handler2.postDelayed(activity.lifecycleHelper, 2000L);
    }
}
