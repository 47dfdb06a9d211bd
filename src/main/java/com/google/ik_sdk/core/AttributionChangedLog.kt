/*
 * Log-message supplier that puts the attribution's string form, or null, into a listener message.
 */
package com.google.ik_sdk.core

import com.adjust.sdk.AdjustAttribution

internal class AttributionChangedLog(private val attribution: AdjustAttribution?) : Function0<String> {
    override fun invoke(): String {
        return "OnAttributionChangedListener = $attribution"
    }
}
