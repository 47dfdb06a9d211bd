/*
 * Receives the result of a native ad load. A NativeAd is turned into a loaded-ad record by the
 * adapter, kept in adRef and reported to the pending LoadSession along with the placement; an
 * error goes to the same session. The session reference is nulled after either outcome, so a
 * repeated result or error reaches no session.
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

class NativeAdResultCallback(private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>, private val loader: AdMobAdapter2, private val position: Int, private val adUnitDto: IKAdUnitDto, private val callbackRef: Ref.ObjectRef<LoadSession?>, private val scope: CoroutineScope, private val placement: String):
    AdErrorCallback<NativeAd> {
    override fun onResult(result: NativeAd) {
        val loadedAd = loader.createLoadedAd(position, result, adUnitDto)
        adRef.element = loadedAd
        // adRef is set before the session hears of success, so code reading it during
        // onLoadSucceeded sees the new ad; the last argument is passed as null.
        callbackRef.element?.onLoadSucceeded(loader, scope, loadedAd, placement, null)
        callbackRef.element = null
    }

    override fun onError(error: IKAdError) {
        callbackRef.element?.onLoadFailed(loader, error, placement)
        callbackRef.element = null
    }
}
