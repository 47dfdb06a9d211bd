/*
 * Extension shows that start an Ad Manager or FairBid interstitial on the main thread from the
 * caller's scope, in the same way AdMobLoader2.loadAd does.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.ads6.AdManagerLoader
import com.google.ik_sdk.ads6.showInterstitialAd
import com.google.ik_sdk.banner3.AdProvider
import com.google.ik_sdk.banner3.ShowBestAdTask
import com.google.ik_sdk.core.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The shows of the older chain (ShowAdsCoroutine) on the Ad Manager and FairBid interstitial loaders. */
internal fun AdManagerLoader.loadAd(scope: CoroutineScope, activity: Activity, placement: String, scriptName: String, callback: InterAdCallback) {
    // The show itself is the ads6 showInterstitialAd extension called on this loader.
    scope.launchWithSupervisorJob(Dispatchers.Main) { showInterstitialAd(callback, placement, scriptName, activity) }
}

internal fun AdProvider.loadAd(scope: CoroutineScope, activity: Activity, placement: String, scriptName: String, callback: InterAdCallback) {
    // this@loadAd is the receiving AdProvider, the source that ShowBestAdTask takes its ad from.
    scope.launchWithSupervisorJob(Dispatchers.Main) { ShowBestAdTask(this@loadAd, callback, placement, scriptName, activity).run() }
}
