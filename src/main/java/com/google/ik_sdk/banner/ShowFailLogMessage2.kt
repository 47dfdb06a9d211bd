/*
 * Supplies a fixed debug message, built only when the function is invoked.
 */
package com.google.ik_sdk.banner

internal object ShowFailLogMessage2 : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail "
}
