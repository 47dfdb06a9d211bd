/*
 * Passes the result of ChineseDeviceHandler.checkDevice, called with isConsentRequired false, to
 * the stored callback.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.ads4.ChineseDeviceHandler

class CallbackInvoker(private val callback: (Boolean) -> Unit) {
    suspend fun invoke() {
        callback.invoke(ChineseDeviceHandler.checkDevice(isConsentRequired = false))
    }
}
