package com.google.ik_sdk.banner

import android.content.Context
import com.google.android.gms.ads.AdSize

/**
 * Picks the banner size from the screen width in dp.
 */
class AdaptiveBannerSizeLoader(private val owner: BannerAdBase, private val context: Context) {
    // Anchored adaptive size for the screen width in dp; falls back to a plain banner on any error
    fun load(): AdSize =
        try {
            val widthAndDensity = BannerAdBase.getWidthAndDensity(context)
            val width = widthAndDensity.first.toInt()
            val density = widthAndDensity.second.toFloat()
            val adSize =
                if (width == 0 || density == 0f) {
                    AdSize.FULL_WIDTH
                } else {
                    (width / density).toInt()
                }
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adSize)
        } catch (e: Exception) {
            // Any failure while measuring or sizing falls back to a plain banner.
            AdSize.BANNER
        }
}
