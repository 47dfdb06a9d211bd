/*
 * Builds the failure log text, which is "onAdLoadFail" followed by the error's string form.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LoadFailLogMessage(private val error: IKAdError) : () -> String {
        override fun invoke(): String = "onAdLoadFail ${error}"
    }
