/*
 * Decides whether an interstitial can be shown for one screen, then asks AdManager to show it.
 * When checkPremium returns true, it runs these checks in order: another ad already showing,
 * missing or disabled config, a minimum gap since controller.lastShowTime, and the frequency gate.
 * The first check that fails reports its error code through an InterstitialShowListener and
 * returns, so no later step runs. When checkPremium returns false, nothing is shown and
 * USER_PREMIUM is reported through failListener instead.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.ads.ShowOpenAdListener
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.dao.InterstitialFrequencyGate
import com.google.ik_sdk.interstitial.AdManager
import com.google.ik_sdk.listener.AdMarker
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class InterstitialShowCoroutine(
    private val failListener: AdMarker?,
    private val controller: IKSdkController,
    private val screenId: String,
    private val activity: Activity,
    private val fullScreen: Boolean
) {
    suspend operator fun invoke() {
        if (PremiumChecker.checkPremium()) {
            AdEvents.logEvent("inter", "pre_show", screenId)
            // Every failure in this branch goes through this one listener, which also wraps the
            // show call's callbacks below.
            val showListener = InterstitialShowListener(failListener, controller, screenId)
            if (controller.isAnOtherAdsShowing()) {
                showListener.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
                return
            }
            val inter = controller.adConfigRepository()?.getProdInterDetail(screenId)
            // A missing config gives NO_SCREEN_ID_AD; a config whose enable is false or null gives
            // DISABLE_SHOW.
            if (inter == null || inter.enable != true) {
                val errorCode = IKAdError(
                    if (inter == null) {
                        IKSdkErrorCode.NO_SCREEN_ID_AD
                    } else {
                        IKSdkErrorCode.DISABLE_SHOW
                    }
                )
                showListener.onAdShowFail(errorCode)
                return
            }
            val currentTimeMillis: Long = System.currentTimeMillis()
            // The "start" screen skips the minimum-gap check entirely.
            if (screenId != "start") {
                val timeShowLatest = currentTimeMillis - controller.lastShowTime
                // Both sides are in milliseconds, and timeShow defaults to 500 when unset; e.g.
                // timeShow 30000 with the last show 10000 ms ago gives 10000 < 30000, so
                // SHOW_ADS_FAST is reported.
                if (timeShowLatest < (inter.timeShow ?: 500L)) {
                    controller.showLogD(
                        "showInterstitialAd_2",
                        BlockTimeMessage(screenId, currentTimeMillis, controller)
                    )
                    showListener.onAdShowFail(
                        IKAdError(
                            IKSdkErrorCode.SHOW_ADS_FAST
                        )
                    )
                    return
                }
            }
            // Reached only after every earlier check passed; false reports ITEM_AD_BLOCK_SHOW.
            if (!InterstitialFrequencyGate.shouldShowInter(inter)) {
                showListener.onAdShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
                return
            }
            // Bound to the main looper whatever thread runs this coroutine, and handed to
            // HandlerAdListener together with showListener.
            val handlerShowAdsLoading: Handler =
                Handler(Looper.getMainLooper())
            controller.showLogD(
                "showInterstitialAd_2",
                ScreenShowLogBlock(screenId)
            )
            AdManager.InterstitialAdLauncher.showAd(
                activity = activity,
                screenId = screenId,
                fullScreen = fullScreen,
                isAddHandle = true,
                listener = HandlerAdListener(
                    handlerShowAdsLoading,
                    showListener
                )
            )
        } else {
            // When failListener is non-null it is cast to ShowOpenAdListener before receiving
            // USER_PREMIUM; the log line runs either way.
            if (failListener != null) {
                (failListener as ShowOpenAdListener).onFailure(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            }
            controller.showLogD("showInterstitialAd_2",
                PremiumErrorMessage(screenId)
            )
        }
    }
}
