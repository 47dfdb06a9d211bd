package com.google.ik_sdk.banner3

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.banner2.BannerInlineAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The FairBid inline banner loader: once FairBid has started, a unit (a placement id) loads into a
 * BannerView kept in the cache until a widget shows it in its ad layout.
 */
class FairBidAdController : BannerInlineAd(AdNetwork.AD_FAIR_BID) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adListener: AdLoadCallback,
    ) {
        val placementId = ikUnitDto.adUnitId
        if (placementId.isNullOrBlank()) {
            adListener.onLoadFailed(unitName, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        if (!FairBidHelper.awaitInitialized()) {
            adListener.onLoadFailed(unitName, IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            return
        }
        withContext(Dispatchers.Main) {
            val view = BannerView(context, placementId)
            view.setBannerListener(object : BannerListener {
                override fun onLoad(placementId: String) {
                    log("loadCoreAd loaded $placementId")
                    adListener.onLoaded(unitName, createLoadedAd(view, ikUnitDto))
                }

                override fun onError(placementId: String, message: String) {
                    log("loadCoreAd failed $message")
                    adListener.onLoadFailed(unitName, IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR, message))
                }
            })
            view.load()
        }
    }

    /** Shows the best cached banner in [adView]; without one the show fails. */
    override fun loadAdWithListener(scope: CoroutineScope, imgName: String, adView: IKWidgetAdViewCore, listener: AdEventListener2, showListener: AdShowListener2) {
        scope.launch(Dispatchers.Main) {
            showAd(awaitAd(8), unitName, listener, showListener, adView, imgName, imgName)
        }
    }

    override fun loadAdWithParams(scope: CoroutineScope, preloadName: String, adView: IKWidgetAdViewCore, listener: BannerInlineEventTracker, callback: InlineBannerListener) =
        loadAdWithListener(scope, preloadName, adView, listener, callback)

    override fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        tracker: AdEventListener2,
        tag: String,
        imgName: String,
        container: IKWidgetAdViewCore,
        callback: AdShowListener2
    ) = showBannerView(ad.loadedAd as? BannerView, ad, tracker, tag, imgName, container, callback)

    // ─── a shown banner's display, as its event listener (BannerAdListenerAlt) reports it ───
    /** The network name that the display event carries, as the collapsible banner's tag (ads6.CollapsibleBannerAd). */
    fun getAdTag(): String = adNetwork.value

    /** A banner of this loader went on screen: the loader is showing, as the FairBid rewarded show marks it (AdShowListener). */
    fun markAdShown() = setShowing(true)

    /** Logs the show state after a display, as the FairBid rewarded show logs it (AdShowListener). */
    fun updateShowState() = logMessage("onAdDisplayed showing=$isActionInProgress")
}
