/*
 * Builds the onAdLoadFail log text for error only when it is invoked.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogAdLoadFail(val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "onAdLoadFail $error"
}
