/*
 * Requests a FairBid interstitial for the given unit id when run.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.Interstitial

class RequestInterstitialAction(private val unitId: String) {
    suspend fun run() {
        Interstitial.request(unitId)
    }
}
