/*
 * Coroutine block that starts an Ad Manager interstitial load with a fixed context, ad unit id,
 * request and callback. Invoking it with a scope and a continuation makes a fresh copy bound to
 * that continuation and runs the copy's body at once. The body hands everything to
 * AdManagerInterstitialAd.load and returns Unit without waiting, so the load result arrives only
 * through the callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AdManagerInterstitialLoader(val androidContext: Context, val adUnitId: String, val request: AdManagerAdRequest, val callback: InterstitialLoadCallback, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the captured arguments onto the new completion; the scope value passed in is
        // ignored.
        return AdManagerInterstitialLoader(androidContext, adUnitId, request, callback, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as AdManagerInterstitialLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Rethrows if the block was resumed with a failure, so no load starts in that case.
        value.getOrThrow()
        AdManagerInterstitialAd.load(androidContext, adUnitId, request, callback)
        return Unit
    }
}
