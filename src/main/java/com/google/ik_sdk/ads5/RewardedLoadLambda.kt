/*
 * Wraps one AdMob rewarded load as a suspend function of a coroutine scope; invoking it starts
 * RewardedAd.load, and the outcome arrives later on the listener.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

/** The AdMob rewarded request of AdMobLoader.loadCoreAd: the result reaches [listener] only. */
internal class RewardedLoadLambda(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val listener: RewardedLoadCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns once the request starts, so the coroutine does not wait for the result.
        RewardedAd.load(context, adUnitId, adRequest, listener)
    }
}
