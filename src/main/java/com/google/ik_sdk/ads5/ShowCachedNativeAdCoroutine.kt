/*
 * Shows a cached native ad through the adapter's showLoadedAd, or reports NOT_VALID_ADS_TO_SHOW
 * when no native ad is cached. The same call is also wrapped in a suspend function object, so it
 * can be handed to a coroutine launcher.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdMobNativeAdapter.showCachedNativeAdCoroutine(
    listener: AdEventListener2,
    sourceTag: String,
    wrapperLayout: IkmWidgetAdLayout,
    wrapperView: IKWidgetAdViewCore,
    showListener: AdShowListener2
) {
    val cachedRef = this.getCachedAd(8)
    // A null entry or a null ad goes to the failure branch. A non-null ad of another type throws
    // ClassCastException.
    if ((cachedRef?.loadedAd as NativeAd?) != null) {
        this.showLog("showAd cache1")
        this.showLoadedAd(
            cachedRef,
            listener,
            "",
            sourceTag,
            wrapperLayout,
            wrapperView,
            showListener
        )
    } else {
        showListener.onAdShowFail(
            IKAdError(
                IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            )
        )
    }
}

/** [showCachedNativeAdCoroutine] of [adapter] as a launch block. */
internal class ShowCachedNativeAdCoroutine(
    private val adapter: AdMobNativeAdapter,
    private val adsListener: AdEventListener2,
    private val screen: String,
    private val adLayoutFallback: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
    private val showAdListener: AdShowListener2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The supplied scope is ignored. The stored arguments are passed straight through, with screen
     * used as the source tag and adLayoutFallback as the wrapper layout.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        adapter.showCachedNativeAdCoroutine(adsListener, screen, adLayoutFallback, adView, showAdListener)
}
