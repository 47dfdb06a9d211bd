package com.google.ik_sdk.splash

import app.ads.AdsListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The show callback of the first (splash) ad: a failure goes to [onAdsShowFail], which the splash
 * flow handles; the other show events go to the splash screen's [listener].
 */
abstract class ShowFirstAdCallback(private val listener: AdsListener? = null) : AdsListener {
    abstract override fun onAdsShowFail(error: IKAdError)

    override fun onAdsShowed() {
        listener?.onAdsShowed()
    }

    override fun onAdsDismiss() {
        listener?.onAdsDismiss()
    }

    override fun onAdsShowTimeout() {
        listener?.onAdsShowTimeout()
    }
}
