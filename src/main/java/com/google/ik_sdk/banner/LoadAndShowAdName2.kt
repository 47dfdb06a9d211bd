/*
 * Returns the fixed name "loadAndShowAd" each time it is invoked.
 */
package com.google.ik_sdk.banner

object LoadAndShowAdName2 : () -> Any? {
    override fun invoke(): Any = "loadAndShowAd"
}
