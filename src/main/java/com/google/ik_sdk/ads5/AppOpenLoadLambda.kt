/*
 * Wraps an AppOpenAd load as a suspend lambda so a caller can run it on a chosen dispatcher; the
 * outcome arrives through the AdRequestCallback, not a return value.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope

class AppOpenLoadLambda(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val listener: AdRequestCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppOpenAd.load(context, adUnitId, adRequest, listener)
    }
}
