/*
 * Wraps an InterstitialAd load as a suspend lambda so a caller can run it on a chosen dispatcher;
 * the outcome reaches the ClickListener passed in.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope

class InterstitialLoadLambda(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val listener: ClickListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InterstitialAd.load(context, adUnitId, adRequest, listener)
    }
}
