/*
 * Handles the outcome of one native ad load: a success is wrapped by the owning adapter into a
 * loaded-ad object and reported to the pending load session, and an error is reported to that
 * session as a failure. The result and the session sit in shared references that other code can
 * read, and each path clears the session reference after notifying it.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class NativeLoadCallback(
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: AdMobNativeAdapter,
    private val index: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val tag: String
) : AdErrorCallback<Any> {

    override fun onResult(result: Any) {
        // Throws ClassCastException if the result is not a NativeAd. The wrapped ad is stored in
        // the shared reference before the session is told.
        resultRef.element = owner.createLoadedAd(
            result as NativeAd,
            adUnit
        )
        callbackRef.element?.onLoaded(
            owner,
            scope,
            resultRef.element as IKSdkBaseLoadedAd,
            tag,
            null
        )
        // Once this is cleared, a repeated result or error reaches no session through the safe
        // call, unless the reference is set again.
        callbackRef.element = null
    }

    override fun onError(error: IKAdError) {
        callbackRef.element?.onLoadFailed(
            owner,
            error,
            tag
        )
        callbackRef.element = null
    }
}
