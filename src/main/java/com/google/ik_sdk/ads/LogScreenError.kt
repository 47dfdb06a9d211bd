/*
 * Builds the error log line from the screen name and the error's toString(), when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogScreenError(private val screenName: String, private val error: IKAdError): () -> Any {
    override fun invoke() = "screen = $screenName error = $error"
}
