package com.google.ik_sdk.ads6

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.loader.AdLoadCallback
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Listener for AdMob native ad load callbacks.
 *
 * Behavior summary:
 * - [onResult]: wraps the loaded NativeAd into a loaded ad and reports it via [callback]
 * - [onError]: reports the [IKAdError] via [callback]
 */
class NativeAdLoadListener(
    private val showedAd: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val ad: AdManagerAdapter,
    private val adIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val callback: Ref.ObjectRef<AdLoadCallback?>,
    private val coroutineScope: CoroutineScope,
    private val screen: String,
) : AdErrorCallback<Any> {
    /**
     * Throws ClassCastException if ads is not a NativeAd. showedAd is filled before the callback
     * runs, so listeners sharing that holder can already forward events.
     */
    override fun onResult(ads: Any) {
        // The loaded result is a NativeAd, wrapped into the SDK's loaded ad.
        val nativeAd = ads as NativeAd
        showedAd.element = ad.createLoadedAd(adIndex, nativeAd, adUnit)
        callback.element?.onLoadSucceeded(ad, coroutineScope, showedAd.element, screen, null)
        // After the first result or error, later calls to the callback are ignored. A repeated
        // onResult still replaces showedAd.
        callback.element = null
    }

    /**
     * On failure, the load callback receives the [IKAdError].
     */
    override fun onError(error: IKAdError) {
        // Clearing the callback here also makes any later onResult skip the success callback.
        callback.element?.onLoadFailed(ad, error, screen)
        callback.element = null
    }
}
