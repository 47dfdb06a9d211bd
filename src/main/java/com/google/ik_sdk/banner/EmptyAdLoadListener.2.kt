/*
 * Takes load success and failure callbacks and ignores both, for callers that need a listener.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdLoadListener

internal class EmptyAdLoadListener : AdLoadListener {
    override fun onAdLoaded() = Unit
    override fun onAdLoadFail(error: IKAdError) = Unit
}
