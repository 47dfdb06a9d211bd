/*
 * AdLoadListener that ignores both load success and load failure, so passing it discards the
 * outcome.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NoOpAdLoadCallback : AdLoadListener {
    override fun onAdLoaded() {}

    override fun onAdLoadFail(error: IKAdError) {}
}
