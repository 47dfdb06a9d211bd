/*
 * Supplies the log text recorded when a preload finishes successfully.
 */
package com.google.ik_sdk.banner

object PreloadLoadedLog : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoaded"
}
