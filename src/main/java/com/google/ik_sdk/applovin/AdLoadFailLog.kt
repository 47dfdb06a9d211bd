/*
 * Passes one load outcome to a shared load session. A success casts the result to MaxAdView,
 * builds the loaded ad through the loader and reports it; an error reports the failure.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AdLoadFailLog(
    private val refAd: Ref.ObjectRef<IKSdkBaseLoadedAd>,
    private val loader: AdLoadWorker,
    private val index: Int,
    private val adUnit: IKAdUnitDto,
    private val refSession: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val placement: String
) : AdErrorCallback<Any> {
    override fun onResult(result: Any) {
        // Any result that is not a MaxAdView throws ClassCastException here, before the session is
        // told anything.
        refAd.element = loader.createAd(index, result as MaxAdView, adUnit)
        refSession.element?.onLoadSucceeded(loader, scope, refAd.element, placement, null)
        // Once cleared, a repeated callback finds null and reports nothing more.
        refSession.element = null
    }

    override fun onError(error: IKAdError) {
        refSession.element?.onLoadFailed(loader, error, placement)
        refSession.element = null
    }
}
