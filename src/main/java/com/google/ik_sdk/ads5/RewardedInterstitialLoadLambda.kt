/*
 * Wraps a RewardedInterstitialAd load as a suspend lambda, visible only inside its module, so a
 * caller can pick the dispatcher; the outcome reaches the RewardedInterstitialLoadCallback.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.CoroutineScope

internal class RewardedInterstitialLoadLambda(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val listener: RewardedInterstitialLoadCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardedInterstitialAd.load(context, adUnitId, adRequest, listener)
    }
}
