/*
 * Supplies the fixed ad-loaded log text, built only when invoked.
 */
package com.google.ik_sdk.ads

internal object AdLoadedLog : () -> Any {
    override fun invoke(): Any = "onAdLoaded"
}
