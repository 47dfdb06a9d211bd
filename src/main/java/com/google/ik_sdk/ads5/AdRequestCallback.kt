package com.google.ik_sdk.ads5

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The load callback of one app-open request (AppOpenAdLoader.loadCoreAd): the loaded ad goes into
 * [loadedAdRef] and to the session in [sessionRef], or the failure does; the session hears once.
 */
class AdRequestCallback internal constructor(
    private val loader: AppOpenAdLoader,
    private val sessionRef: Ref.ObjectRef<LoadSession>,
    private val placement: String,
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.logMessage("loadCoreAd onAdFailedToLoad, $adError")
        sessionRef.element?.onLoadFailed(loader, IKAdError(adError), placement)
        sessionRef.element = null
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        loader.logMessage("loadCoreAd onAdLoaded")
        val loadedAd = loader.createLoadedAd(priority, ad, adUnit)
        loadedAdRef.element = loadedAd
        sessionRef.element?.onLoadSucceeded(loader, scope, loadedAd, placement, null)
        sessionRef.element = null
    }
}
