/*
 * A no-op load listener for callers that must pass one but ignore load results.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdLoadListener

class EmptyLoadListener : AdLoadListener {
    override fun onAdLoaded() {}

    override fun onAdLoadFail(error: IKAdError) = Unit
}
