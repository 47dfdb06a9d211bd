/*
 * A function object that returns the log text for a disabled first ad.
 */
package com.google.ik_sdk.ads

object LogFirstOpenDisable: () -> Any {
    override fun invoke() = "FirstOpenApp disableFirstAd"
}
