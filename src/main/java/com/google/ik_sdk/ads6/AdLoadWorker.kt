/*
 * Delivers the outcome of a banner load to whatever LoadSession is held in listenerRef, sharing
 * two Ref holders with the code that created this worker. On success the built ad is first stored
 * in adResultRef and then read back from there for the session. On error adResultRef is left
 * untouched. Either path clears listenerRef afterwards, so the session hears from this worker at
 * most once, and a later result or error notifies nobody.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Chuyển kết quả tải banner (thành công hoặc lỗi) cho phiên tải đang chờ, rồi xoá phiên đó.
 */
class AdLoadWorker(
    private val adResultRef: Ref.ObjectRef<Any?>,
    private val owner: AdManagerAdHandler,
    private val slot: Int,
    private val adUnit: IKAdUnitDto,
    private val listenerRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val placement: String,
    private val adSize: IKAdSizeDto
) : AdErrorCallback<Any> {

    override fun onResult(result: Any) {
        // result must be an AdManagerAdView; any other type throws here before the session is
        // notified.
        adResultRef.element = owner.buildLoadedAd(slot, result as AdManagerAdView, adUnit)
        (listenerRef.element as LoadSession?)?.let { session ->
            session.onLoadSucceeded(owner, scope, adResultRef.element as IKSdkBaseLoadedAd?, placement, adSize)
        }
        listenerRef.element = null
    }

    override fun onError(error: IKAdError) {
        (listenerRef.element as LoadSession?)?.let { session ->
            session.onLoadFailed(owner, error, placement)
        }
        listenerRef.element = null
    }
}
