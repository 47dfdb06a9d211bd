/*
 * Writes the result of ChineseDeviceHandler.checkDevice, called with isConsentRequired false, into
 * a shared boolean ref for its holders.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.ads4.ChineseDeviceHandler
import kotlin.jvm.internal.Ref

class PremiumStateLoader(private val flag: Ref.BooleanRef) {
    suspend fun load() {
        flag.element = ChineseDeviceHandler.checkDevice(isConsentRequired = false)
    }
}
