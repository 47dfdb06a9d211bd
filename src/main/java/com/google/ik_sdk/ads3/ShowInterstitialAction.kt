/*
 * Runs gate checks before showing an interstitial for a screen, then hands off to
 * InterstitialAdLauncher. The checks run in order: premium state, another ad showing, screen
 * config present and enabled, minimum interval since the last show, and the frequency gate. The
 * first check that fails reports its error code and stops the run. After the pre_show event,
 * failures go through the callback wrapper rather than the raw listener. The launch uses one of
 * two listeners, depending on whether a loading dialog is configured.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdsListener
import app.ads.TimedAdCallback
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.dao.InterstitialFrequencyGate
import com.google.ik_sdk.interstitial.InterstitialAdLauncher
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import config.RemoteConfig
import kotlin.jvm.internal.Ref

internal class ShowInterstitialAction(
    private val listener: AdsListener?,
    private val manager: AdsManager,
    private val screen: String,
    private val config: TimedAdCallback?,
    private val activity: Activity,
    private val showLoading: Boolean
) {
    suspend fun run() {
        if (!PremiumChecker.isPremium()) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            manager.showLogD("showInterstitialAd") {"screen=${screen} error user premium"}
            return
        }

        AdEvents.trackAdShow("inter", "pre_show", screen)

        val safeListener = InterstitialCallbackWrapper(listener, manager, screen)

        if (manager.isAnOtherAdsShowing()) {
            safeListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        // A null repository also yields null here, so it reports NO_SCREEN_ID_AD.
        val interDetail = manager.adConfigRepository?.getProdInterDetail(screen)

        if (interDetail == null || interDetail.enable != true) {
            safeListener.onAdsShowFail(
                IKAdError(
                if (interDetail == null)
                    IKSdkErrorCode.NO_SCREEN_ID_AD
                    else
                        IKSdkErrorCode.DISABLE_SHOW)
            )
            return
        }

        val currentTime = System.currentTimeMillis()

        // The start screen skips the interval check. Otherwise, with lastShowTime 10000, a current
        // time of 10300 and no timeShow, 300 < 500 gives SHOW_ADS_FAST.
        if (screen != "start") {
            val timeDiff = currentTime - manager.lastShowTime
            val minTimeShow = interDetail.timeShow ?: 500L
            if (timeDiff < minTimeShow) {
                safeListener.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
                manager.showLogD("showInterstitialAd") {"screen=$screen, block multi show ad, last=${manager.lastShowTime}, current= $currentTime"}
                return
            }
        }

        if (!InterstitialFrequencyGate.shouldShowInter(interDetail)) {
            safeListener.onAdsShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
            return
        }

        // The handler targets the main looper and is passed to both listeners.
        val handler = Handler(Looper.getMainLooper())

        // A loading time under 500 ms, or no config at all, takes the path without a loading
        // dialog.
        if (config != null && config.timeLoading >= 500L) {
            manager.showLogD("showInterstitialAd") { "having loading dialog" }

            // Listener giữ tham chiếu tới timeout action, có thể được gán sau
            val timeoutAction = Ref.ObjectRef<ShowTimeoutAction?>()
            // Without the remote flag the reference stays null, so no timeout action is passed.
            if (RemoteConfig.mEnableTimeOutShowInterstitialAd) {
                timeoutAction.element = ShowTimeoutAction(safeListener)
            }

            val intListener = InterstitialAdListener(handler, manager, config, safeListener, timeoutAction)
            InterstitialAdLauncher.show(activity, screen, showLoading, true, intListener)
        } else {
            manager.showLogD("showInterstitialAd") { "none loading" }

            InterstitialAdLauncher.show(
                activity,
                screen,
                showLoading,
                true,
                AdListenerBridge(handler, safeListener, manager)
            )
        }
    }
}
