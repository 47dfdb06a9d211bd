/*
 * Wraps an optional interstitial AdsListener so each callback goes to it first and is then logged
 * through the host AdsManager under the showInterstitialAdCustom tag with the screen name. Show
 * failures also send an "inter" "show_failed" tracking event with the error code and message. The
 * showed and timeout callbacks first run the interface's default implementation.
 */
package com.google.ik_sdk.ads3

import app.ads.AdsListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoggingAdListener(
    private val delegate: AdsListener?,
    private val host: AdsManager,
    private val screen: String,
) : AdsListener {

    override fun onAdsShowed() {
        super.onAdsShowed()
        delegate?.onAdsShowed()
        host.showLogD("showInterstitialAdCustom", ShowedLog(screen))
    }

    override fun onAdsDismiss() {
        delegate?.onAdsDismiss()
        host.showLogD("showInterstitialAdCustom", DismissScreenLog(screen))
    }

    override fun onAdsShowFail(error: IKAdError) {
        delegate?.onAdsShowFail(error)
        AdEvents.trackAdShow(
            "inter",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        host.showLogD("showInterstitialAdCustom", ScreenAdShowFailMessage(screen))
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
        delegate?.onAdsShowTimeout()
        host.showLogD("showInterstitialAdCustom", ShowTimeoutLog(screen))
    }
}
