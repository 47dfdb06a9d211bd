/*
 * Wraps an app-open AdsListener so each show event goes first to the optional delegate and is then
 * written to the owner's debug log under showAppOpenAd; show failures are also sent to AdEvents
 * with the error code and message.
 */
package com.google.ik_sdk.ads3

import app.ads.AdsListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AppOpenAdCallback(
    private val delegate: AdsListener?,
    private val owner: AdLoadOwner,
    private val screen: String,
) : AdsListener {

    override fun onAdsShowFail(error: IKAdError) {
        delegate?.onAdsShowFail(error)
        // This runs after the delegate has been told, so a delegate that throws also skips this
        // tracking and the log.
        AdEvents.trackAdShow(
            adFormat = "open",
            adStatus = "show_failed",
            screen = screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        owner.showLogD("showAppOpenAd", AdsShowFailMessage(screen, error))
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        delegate?.onAdsShowed()
        owner.showLogD("showAppOpenAd", ShowedScreenLog(screen))
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
        delegate?.onAdsShowTimeout()
        owner.showLogD("showAppOpenAd", ShowTimeoutLog(screen))
    }

    override fun onAdsDismiss() {
        delegate?.onAdsDismiss()
        owner.showLogD("showAppOpenAd", DismissScreenLog(screen))
    }
}
