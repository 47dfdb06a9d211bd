/*
 * Relays resume-ad lifecycle callbacks: each one resets ActivityTracker's resume-ad showing flag,
 * notifies resumeAdListener when one is set, and reports the event under the showResumeAd name
 * through FuncHandler.
 */
package com.google.ik_sdk.core

import app.ads.AdsListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ResumeAdListener: AdsListener {
    override fun onAdsShowTimeout() {
        ActivityTracker.resumeAdListener?.onAdsShowTimeout()
        ActivityTracker.resumeAdShowing = false
        FuncHandler.sendHandleFunc("showResumeAd", AdsShowTimeoutMessage)
    }

    /**
     * The error reaches only the log object, not the forwarded listener.
     */
    override fun onAdsShowFail(error: IKAdError) {
        ActivityTracker.resumeAdListener?.onShowAdFail()
        ActivityTracker.resumeAdShowing = false
        FuncHandler.sendHandleFunc("showResumeAd", ShowFailLog(error))
    }

    override fun onAdsDismiss() {
        ActivityTracker.resumeAdShowing = false
        FuncHandler.sendHandleFunc("showResumeAd", AdsDismissLog)
        ActivityTracker.resumeAdListener?.onAdDismiss()
    }

    /**
     * The showing flag is reset on success too, not only on dismiss or failure.
     */
    override fun onAdsShowed() {
        FuncHandler.sendHandleFunc("showResumeAd", AdsShowedMessage)
        ActivityTracker.resumeAdShowing = false
        ActivityTracker.resumeAdListener?.onShowAdComplete()
    }
}
