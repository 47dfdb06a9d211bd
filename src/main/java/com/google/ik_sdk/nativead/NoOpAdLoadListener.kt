/*
 * Public AdLoadListener whose load-success and load-failure callbacks both discard their input.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

public class NoOpAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
