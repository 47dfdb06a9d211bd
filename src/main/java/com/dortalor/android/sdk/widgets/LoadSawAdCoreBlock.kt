/*
 * Shows a banner-format ad inside the widget view after two early exits. Early exits report
 * straight to adClickListener. Later results pass through a local listener that sets isShowing and
 * isLoading, posts notifications on uiScope and records widget tracking events. The config comes
 * from AdConfigRepository, or a default enabled banner config, and goes to BannerController with a
 * wrapping show listener.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import app.ads.AdClickListener
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal suspend fun IkmWidgetAdView.loadSAWAdCore() {
    if (!PremiumChecker.isPremium()) {
        log("loadSAWAd", LoadSawAdPremiumLog)
        adClickListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // A GONE view reports VIEW_GROUP_NOT_VISIBLE directly to adClickListener, so no show_failed
    // event is tracked; INVISIBLE views carry on.
    if (visibility == View.GONE) {
        log("loadSAWAd", LoadSawAdHiddenLog)
        adClickListener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }
    // pre_show is recorded here under both labels, and showBanner is then called with
    // disablePreShowTracking set to true.
    AdEvents.trackAdShow("widget", "pre_show", adUnitId)
    AdEvents.trackAdShow("banner", "pre_show", adUnitId)

    val adListener = object : AdClickListener {
        override fun onAdShowed() {
            isShowing = true
            isLoading = false
            // Passing a new SupervisorJob replaces uiScope's job as the parent, so cancelling
            // uiScope does not cancel this notification.
            uiScope.launch(SupervisorJob()) {
                notifyAdShowed()
            }
            AdEvents.trackAdShow("widget", "showed", adUnitId)
            log("loadSAWAd", LoadSawAdShowedLog)
        }

        override fun onAdShowFail(error: IKAdError) {
            // During a recall isShowing is left as it was, while isLoading is always cleared.
            if (!isRecall()) {
                isShowing = false
            }
            isLoading = false
            uiScope.launch(SupervisorJob() + Dispatchers.Main) {
                notifyAdShowFail(error)
            }
            AdEvents.trackAdShow(
                "widget",
                "show_failed",
                adUnitId,
                "error_code" to error.code.toString(),
                "message" to error.message
            )
            log("loadSAWAd", LoadSawAdShowFailLog(error))
        }

        override fun onAdClick() {
            adClickListener?.onAdClick()
            log("loadSAWAd", LoadSawAdClickLog)
        }
    }
    // Falls back to an enabled banner config when none is available
    val dto = AdConfigRepository.getInstance()?.getProdWidgetDetailByFormat(
        adUnitId, IKAdFormat.BANNER
    ) ?: IKSdkProdWidgetDetailDto(adUnitId, IKAdFormat.BANNER.value, enable = true, enableBackup = false)
    // Both containers are emptied before the enable check, so a disabled config still leaves the
    // widget blank.
    adViewLayout?.removeAllViews()
    adContainer?.removeAllViews()
    // A null enable counts as disabled, and the failure goes through adListener, so it updates
    // state and tracks show_failed.
    if (dto.enable != true) {
        adListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }
    BannerController.showBanner(
        adUnitId, this, dto, LoadSawAdShowListener(this, adListener), disablePreShowTracking = true
    )
}
