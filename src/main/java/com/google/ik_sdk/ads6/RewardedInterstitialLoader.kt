/*
 * Coroutine block that starts a rewarded interstitial load through RewardedInterstitialAd.load
 * with a fixed context, ad unit id, Ad Manager request and RewardedInterstitialLoadCallback.
 * Invoking it builds a copy on the given continuation and runs the body immediately. The body
 * returns Unit as soon as the load is started, so the ad or the error reaches the loader only
 * through the callback's handlers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class RewardedInterstitialLoader(val androidContext: Context, val adUnitId: String, val request: AdManagerAdRequest, val callback: RewardedInterstitialLoadCallback,
    completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Reuses the captured arguments with the new completion; the scope value is not kept.
        return RewardedInterstitialLoader(androidContext, adUnitId, request, callback, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as RewardedInterstitialLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Rethrows a failed resume result, so in that case the load is never started.
        value.getOrThrow()
        RewardedInterstitialAd.load(androidContext, adUnitId, request, callback)
        return Unit
    }
}
