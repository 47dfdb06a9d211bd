/*
 * Coroutine block that starts an app-open ad load with a fixed context, ad unit id, request and
 * callback. Invoking it creates a copy bound to the given continuation and runs its body right
 * away. The body passes everything to AppOpenAd.load and returns Unit immediately, so success or
 * failure is reported only through the AppOpenLoadCallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AppOpenLoader(val androidContext: Context, val adUnitId: String, val request: AdRequest, val callback: AppOpenLoadCallback, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppOpenLoader(androidContext, adUnitId, request, callback, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Goes through create so that the body runs on a new instance tied to the caller's
        // continuation.
        return (create(p1, p2) as AppOpenLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before AppOpenAd.load is reached.
        value.getOrThrow()
        AppOpenAd.load(androidContext, adUnitId, request, callback)
        return Unit
    }
}
