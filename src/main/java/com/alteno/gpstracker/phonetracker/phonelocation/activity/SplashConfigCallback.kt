/*
 * Receives the remote-config fetch result for SplashActivity. Success and failure take the same
 * steps: they send a splash screen_active tracking event, start ad preloading, and post a
 * SplashActionRunnable on the main thread one second later. The only difference is the code passed
 * to the runnable, which is 1 after success and 2 after failure.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import kotlin.Pair
import java.util.HashMap
import app.ads.RemoteConfigFetchListener
import analytics.AnalyticsTracker

class SplashConfigCallback(private val activity: SplashActivity) : RemoteConfigFetchListener {
    override fun onSuccess(data: HashMap<String?, IKRemoteConfigValue?>) {
        Log.e(
            "Firebase",
            " ==> $data"
        )

        AnalyticsTracker.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "splash")
        )
        activity.preLoadAllAds()
        // Posting to the main looper makes the runnable run on the UI thread, whatever thread
        // delivered this callback.
        Handler(Looper.getMainLooper()).postDelayed(
            SplashActionRunnable(
                activity,
                1
            ), 1000
        )
    }

    override fun onFail() {
        Log.e("Firebase", " fail ==>")

        AnalyticsTracker.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "splash")
        )
        activity.preLoadAllAds()
        Handler(Looper.getMainLooper()).postDelayed(
            SplashActionRunnable(
                activity,
                2
            ), 1000
        )
    }
}
