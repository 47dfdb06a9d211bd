/*
 * Another AdLoadListener that ignores both load success and load failure, behaving the same as
 * NoOpAdLoadCallback.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NoOpAdLoadListener2 : AdLoadListener {
    override fun onAdLoaded() {}

    override fun onAdLoadFail(error: IKAdError) {}
}
