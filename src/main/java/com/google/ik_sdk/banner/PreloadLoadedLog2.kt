/*
 * Singleton log supplier that returns fixed text for a preload that loaded.
 */
package com.google.ik_sdk.banner

object PreloadLoadedLog2 : () -> Any {
    override fun invoke(): Any = "preloadAd_ onAdLoaded"
}
