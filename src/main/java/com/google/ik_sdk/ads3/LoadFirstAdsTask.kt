package com.google.ik_sdk.ads3

import app.ads.AdLoadListener
import com.google.ik_sdk.interstitial.AdManager
import com.google.ik_sdk.interstitial.FirstAdsLoadCallback

// Helper to start loading initial sets of ads and forward the result to the listener
internal class LoadFirstAdsTask(
    private val manager: AdsManager,
    private val listener: AdLoadListener
) {
    suspend fun run() {
        val adList = manager.getDataWithTimeoutList(3000, 500, AdListLoader(manager))
        // The listener gets results through two wrappers: LoadListenerAdapter inside
        // FirstAdsLoadCallback.
        AdManager.getInstance().loadFirstTry(
            FirstAdsLoadCallback(LoadListenerAdapter(manager, listener)), adList
        )
    }
}
