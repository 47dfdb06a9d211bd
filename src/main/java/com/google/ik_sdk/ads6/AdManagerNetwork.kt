/*
 * Loads a native ad for one ad unit through the Google Mobile Ads AdLoader and reports the outcome
 * to an AdLoadCallback. loadAd first refuses blank unit ids and, unless preloading, refuses when
 * hasReadyAd matches. Otherwise it wraps the callback in a LoadSession and shares three Ref
 * holders (session, loaded ad, load callback) between NativeLoadCallback, the forNativeAd lambda
 * and CoreAdListener2. Whichever of the native result or onAdFailedToLoad fires first uses the
 * load callback and clears its holder, so the later one finds null. Subclasses change only the
 * request, through newRequest.
 */
package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.nativead.NativeAdRenderer
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

open class AdManagerNetwork(adNetwork: AdNetwork = AdNetwork.AD_MANAGER) : NativeAdRenderer(adNetwork) {

    /** The request of a load; the AdMob twin (ads5.AdMobAdapter2) sends a plain one. */
    protected open fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()

    override suspend fun loadAd(
        scope: CoroutineScope,
        activity: Context,
        adUnit: IKAdUnitDto,
        tag: String,
        adFormat: String,
        priority: Int,
        viewSize: IKSdkViewSize,
        isPreload: Boolean,
        callback: AdLoadCallback,
    ) {
        this.logMessage("loadCoreAd pre start")
        // Trimming means an id like " abc " is sent as "abc", and a null or whitespace-only id
        // fails with NO_DATA_TO_LOAD_AD before any request is made.
        val targetId = adUnit.adUnitId?.trim()
        if (targetId == null || targetId.isBlank()) {
            callback.onLoadFailed(this.adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            this.logMessage("loadCoreAd unit empty")
            return
        }
        // Preloads skip the cache check. Otherwise the load is refused with READY_CURRENT_AD when
        // hasReadyAd reports a match.
        if (!isPreload && hasReadyAd(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            callback.onLoadFailed(this.adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            this.logMessage("loadCoreAd an ad ready")
            return
        }
        this.logMessage("loadCoreAd start")
        // The Ref holders give the listeners and this method one shared mutable slot, and
        // NativeLoadCallback nulls the session once it has reported.
        val callbackRef = Ref.ObjectRef<LoadSession?>()
        callbackRef.element = LoadSession(this.adNetworkName, adUnit, callback)
        val adRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val loadCoreCallback = Ref.ObjectRef<AdErrorCallback<Any>?>()
        loadCoreCallback.element = NativeLoadCallback(adRef, this, priority, adUnit, callbackRef, scope, tag)
        val builder = AdLoader.Builder(activity, targetId)
        builder.forNativeAd { unifiedNativeAd ->
            val element = loadCoreCallback.element
            if (element != null) {
                element.onResult(unifiedNativeAd)
            }
            // The holder is cleared after one use, so a repeated delivery or a later failure event
            // reports nothing.
            loadCoreCallback.element = null
        }
        val options = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
            .build()
        builder.withNativeAdOptions(options)
        val adLoader = builder.withAdListener(CoreAdListener2(this, loadCoreCallback, adRef)).build()
        adLoader.loadAd(newRequest())
        // The session is read after loadAd returns, so if the result already arrived and
        // NativeLoadCallback cleared the session, onTimeout is not called.
        val session = callbackRef.element
        if (session != null) {
            session.onTimeout(this, tag)
        }
    }

    /** The network's name, which the show events carry (ads6.ShowNativeWidgetAdCoroutine). */
    fun getAdUnitId(): String = unitName
}
