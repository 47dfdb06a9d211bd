/*
 * Supplies a constant preload log message through Function0.invoke.
 */
package com.google.ik_sdk.banner

internal object LogPreloadAd : Function0<Any> {
    override fun invoke(): Any = "preloadAd"
}
