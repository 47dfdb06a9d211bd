/*
 * An AdLoadListener whose success and failure callbacks both do nothing.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NoOpLoadListener : AdLoadListener {
    override fun onAdLoaded() = Unit

    override fun onAdLoadFail(error: IKAdError) = Unit
}
