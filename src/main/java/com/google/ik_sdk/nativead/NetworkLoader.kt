package com.google.ik_sdk.nativead

import adobject.NativeAdResult
import androidx.compose.foundation.f_2
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Base for the per-network native loaders. adType() is fixed here, and cacheKey() combines it with
 * getAdFormat().
 */
internal abstract class NetworkLoader(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    /**
     * The same for every subclass. Overriding it would also change the value cacheKey() builds.
     */
    override fun adType(): String = "native"

    override fun cacheKey(): String {
        return f_2.p(adType(), "_", getAdFormat())
    }

    abstract fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        event: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    )

    abstract fun showWithDisplayAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    )

    /**
     * The default body does nothing. A subclass that does not override it ignores calls that carry
     * a ready NativeAdResult.
     */
    open fun show(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adObject: NativeAdResult,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
    }
}
