/*
 * Coroutine block that works out an inline adaptive banner size from the context's screen width
 * and density, as given by BannerAdBase.getWidthAndDensity. It divides the width by the density,
 * raises the quotient to at least 300 and asks AdSize for an inline adaptive size. A zero density
 * or any exception gives the fixed medium rectangle instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner.BannerAdBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class AdaptiveBannerSizeLoader(val loader: InlineBannerAdSize, val androidContext: Context,
    completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AdaptiveBannerSizeLoader(loader, androidContext, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return AdaptiveBannerSizeLoader(loader, androidContext, p2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // This line sits outside the try, so a failed resume result is thrown rather than being
        // turned into the fallback size.
        value.getOrThrow()
        return try {
            val (width, density) = BannerAdBase.getWidthAndDensity(androidContext)
            // Guards the division below, because a zero density would give an infinite or NaN
            // quotient.
            if (density == 0f) {
                return AdSize.MEDIUM_RECTANGLE
            }
            // Truncates toward zero; for example, width 1080 and density 2.625 give 411.
            val value = (width / density).toInt()
            // at least 300dp wide, at most 250dp tall
            AdSize.getInlineAdaptiveBannerAdSize(if (value < 300) 300 else value, 250)
        } catch (e: Exception) {
            // Any exception from the width lookup or the size call ends here, so the coroutine
            // still returns a usable size.
            AdSize.MEDIUM_RECTANGLE
        }

    }
}
