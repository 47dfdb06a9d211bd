/*
 * Supplies, as a zero-argument function, the log for a show failure caused by null ad data.
 */
package com.google.ik_sdk.nativead

internal object NullAdDataLog : Function0<String> {
    override fun invoke(): String {
        return "loadAndShowAdNetwork_ onAdShowFail_ adData == null"
    }

}
