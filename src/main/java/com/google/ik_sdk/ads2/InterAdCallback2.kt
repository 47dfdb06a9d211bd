package com.google.ik_sdk.ads2

import android.widget.TextView
import app.ads.AdsListener
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Handles the outcome of the interstitial started by InterAdShower: a show or dismiss closes the
 * host activity, and a failed show falls back to the full-screen native ad under the same
 * placement name.
 */
class InterAdCallback2(
    private val activity: IkmInterAdActivity,
    private val walf: IkmWALF?,
    private val widgetView: IkmWidgetAdView?,
    private val countDownText: TextView
) : AdsListener {
    override fun onAdsShowed() {
        super.onAdsShowed()
        activity.isRecreating = true
        activity.finish()
    }

    override fun onAdsDismiss() {
        activity.isRecreating = false
        activity.finish()
        // The static listener is told once and then cleared, so a later dismiss cannot reach it.
        IkmInterAdActivity.adListener?.onAdDismiss()
        IkmInterAdActivity.adListener = null
        // Stops any countdown still running.
        activity.timer?.cancel()
    }

    override fun onAdsShowFail(error: IKAdError) {
        // Fall back to the full-screen native ad
        walf?.let {
            // Nothing is shown when either walf or widgetView is null.
            widgetView?.loadAdFSCore(it, "ik_native_ct_it", InterAdListener(activity, countDownText))
        }
    }
}
