/*
 * Runs one attempt to show a widget ad: after a premium check and a "pre_show" event, it rejects
 * the attempt if the view is GONE, the screen has no local widget config, the config is not
 * enabled, or no ad layout exists, and otherwise hands the ad to the native controller. Every
 * failure and success, whether found here or reported by the controller, goes through one local
 * listener that updates isShowing and isLoading, runs the UI callback on uiScope, tracks a
 * "widget" event and logs.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import android.view.LayoutInflater
import android.view.View
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.nativead.AdShowManager
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import adobject.AdObjectHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the widget ad through [displayWidgetAdView] for the screen [adKey]. Logs via
 * [IKWidgetAdViewCore.log], emits the widget analytics events, checks the premium state, the
 * view's visibility and the screen's widget config, and hands rendering to the native controller.
 */
internal suspend fun IkmWidgetAdView.showWithDisplayAdViewCore(
    adKey: String,
    displayWidgetAdView: AdObjectHolder,
) {
    if (!PremiumChecker.premiumNow()) {
        clickListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        log("showWithDisplayAdView") { "user premium, skip show" }
        return
    }

    AdEvents.trackAdShow(
        "native",
        "pre_show",
        adKey,
    )

    fun showFail(adError: IKAdError) {
        // isShowing is cleared only when isRecall() is false, so a failed recall keeps the earlier
        // shown state.
        if (!isRecall()) isShowing = false
        isLoading = false
        uiScope.launch(Dispatchers.Main) {
            onAdShowFailUi(adError)
        }
        AdEvents.trackAdShow(
            "widget",
            "show_failed",
            adKey,
            "error_code" to adError.code.toString(),
            "message" to adError.message,
        )
        log("showWithDisplayAdView") { "onAdShowFail: ${adError.message}" }
    }

    fun showed() {
        isShowing = true
        isLoading = false
        uiScope.launchWithSupervisorJob {
            onAdShowedUi()
        }
        AdEvents.trackAdShow("widget", "showed", adUnitId)
        log("showWithDisplayAdView") { "onAdShowed" }
    }

    // The checks below and the controller callback both report through this listener, so each
    // outcome updates state and tracking in one place.
    val sdkAdListener = object : AdClickListener {
        override fun onAdClick() {
            clickListener?.onAdClick()
            log("showWithDisplayAdView") { "onAdClick" }
        }

        override fun onAdShowFail(error: IKAdError) = showFail(error)

        override fun onAdShowed() = showed()
    }

    // Only GONE stops the show; an INVISIBLE view still goes on to the config checks.
    if (visibility == View.GONE) {
        sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
    } else {
        // A null repository instance also leaves this null and is reported as NO_SCREEN_ID_AD.
        val prodNativeDao = AdConfigRepository.getInstance()?.getProdWidgetDetailFromLocal(adKey)

        when {
            prodNativeDao == null -> {
                sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            }

            // A null enable flag counts as disabled, not only false.
            prodNativeDao.enable != true -> {
                sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            }

            else -> {
                adViewLayout?.removeAllViews()
                // -1 means no loading layout was set; otherwise the loading view is inflated fresh
                // and attached to loadingAdLayout.
                if (mLoadingAdLayout != -1) {
                    loadingAdLayout?.removeAllViews()
                    LayoutInflater.from(context)
                        .inflate(mLoadingAdLayout, loadingAdLayout, true)
                }

                // The return inside run exits the whole function, after a "native" failure event
                // that comes before the listener's own "widget" event.
                val adLayout = mAdLayout ?: tempAdLayout ?: run {
                    val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                    AdEvents.trackAdShow(
                        "native",
                        "show_failed",
                        adKey,
                        "error_code" to error.code.toString(),
                        "message" to error.message,
                    )

                    sdkAdListener.onAdShowFail(error)
                    return
                }
                // Keeping the fallback in mAdLayout makes later calls reuse the same layout.
                mAdLayout = adLayout

                AdShowManager.nativeController.showNativeWithDisplay(
                    screen = adKey,
                    adView = this,
                    adLayout = adLayout,
                    displayWidgetAdView = displayWidgetAdView,
                    callback = ShowWithDisplayListener(this, sdkAdListener, adKey),
                )
            }
        }
    }
}
