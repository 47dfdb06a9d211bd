/*
 * Asks FairBid to fetch a rewarded ad for the given placement.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.Rewarded

private suspend fun rewardedRequestCoroutine(placementId: String) {
    Rewarded.request(placementId)
}
