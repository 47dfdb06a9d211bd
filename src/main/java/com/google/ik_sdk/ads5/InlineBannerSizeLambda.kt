/*
 * Picks an inline adaptive banner size 250 dp tall from the screen width, falling back to a medium
 * rectangle on zero density or on any exception.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner.BannerAdBase
import kotlinx.coroutines.CoroutineScope

class InlineBannerSizeLambda(
    private val loader: InlineBannerSizeProvider,
    private val context: Context
) : suspend (CoroutineScope) -> AdSize {
    override suspend fun invoke(scope: CoroutineScope): AdSize {
        return try {
            val (widthPx, density) = BannerAdBase.getWidthAndDensity(context)
            if (density == 0f) return AdSize.MEDIUM_RECTANGLE
            
            // Pixels divided by density give dp, with a floor of 300: 540 px at density 2 gives
            // 270, which is raised to 300.
            val adWidth = (widthPx / density).toInt()
            val finalWidth = if (adWidth < 300) 300 else adWidth
            AdSize.getInlineAdaptiveBannerAdSize(finalWidth, 250)
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
