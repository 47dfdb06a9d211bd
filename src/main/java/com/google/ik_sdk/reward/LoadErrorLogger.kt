/*
 * Builds the log text for a failed load: the prefix onAdLoadFail followed by the error's string
 * form.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LoadErrorLogger(val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "onAdLoadFail $error"
    }
}
