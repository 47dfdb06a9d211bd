/*
 * Hands a banner load result back to the waiting load session. On success it wraps the MaxAdView
 * through the owner, stores it in the shared banner reference and reports it. On error it reports
 * a failure.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BannerLoadCallback(
    private val bannerRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: AdLoadManager,
    private val index: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val adKey: String
) : AdErrorCallback<Any> {

    override fun onResult(result: Any) {
        // A result of any other type throws a ClassCastException here.
        val maxAdView = result as MaxAdView
        bannerRef.element = owner.createLoadedBanner(index, maxAdView, adUnit)
        callbackRef.element?.onLoadSucceeded(owner, scope, bannerRef.element, adKey, null)
        // Both paths null the shared session reference, so each session hears at most one outcome.
        callbackRef.element = null
    }

    override fun onError(error: IKAdError) {
        callbackRef.element?.onLoadFailed(owner, error, adKey)
        callbackRef.element = null
    }
}
