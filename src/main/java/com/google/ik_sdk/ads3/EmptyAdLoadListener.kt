/*
 * Implements AdLoadListener with both callbacks returning Unit, for load requests whose success or
 * failure needs no handling.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Listener rỗng cho các load request.
 */
class EmptyAdLoadListener(private val owner: AdsManager) : AdLoadListener {
    override fun onAdLoaded() = Unit

    override fun onAdLoadFail(error: IKAdError) = Unit
}
