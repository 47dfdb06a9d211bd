/*
 * Picks an inline adaptive AdMob banner size for a widget from the ad-size settings stored for its
 * widget id. resolveAdSize reads those settings through fetchWidgetAdSize, then branches on their
 * adType string, mixing the configured width and height, the host view's measured size, and the
 * screen width and density from BannerAdBase. When there are no settings, a dimension is zero, a
 * step throws, or the type is unknown, it falls back to computeAdSizeForWidth with width 0, which
 * sizes the banner to the full screen width. When the density is zero, the fixed AdSize.BANNER is
 * used instead of dividing by it.
 */
package com.google.ik_sdk.ads6

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InlineBannerAdSize : AdManagerAdHandler() {

    override fun getType(): String = "banner_inline"

    override suspend fun loadAdSize(
        context: Context,
        widgetId: String,
        viewSize: IKSdkViewSize?
    ): AdSize? = resolveAdSize(widgetId, context, viewSize)

    /**
     * Although the return type is nullable, the elvis after the catch turns a null from the when
     * into the default size.
     */
    suspend fun resolveAdSize(
        widgetId: String,
        context: Context,
        viewSize: IKSdkViewSize?
    ): AdSize? {
        // A null id, a repository that has no instance yet, or a widget without adSize all end
        // here with the full-width size.
        val adSizeDto = fetchWidgetAdSize(widgetId) ?: return computeAdSizeForWidth(context, 0)

        // Missing or unknown ad types fall back to the default size outside the try block
        return try {
            when (adSizeDto.adType) {
                "view_size" -> {
                    // The view size is treated as pixels and divided by density to get dp, e.g.
                    // 1080 px at density 3.0 gives 360 dp.
                    val width = viewSize?.width ?: 0
                    val height = viewSize?.height ?: 0
                    if (width == 0 || height == 0) {
                        computeAdSizeForWidth(context, 0)
                    } else {
                        runCatching {
                            val (_, density) = BannerAdBase.getWidthAndDensity(context)
                            val densityF = density.toFloat()
                            // Checking for zero first avoids dividing by a zero float, which would
                            // give an infinite quotient.
                            if (densityF == 0f) AdSize.BANNER
                            else AdSize.getInlineAdaptiveBannerAdSize((width / densityF).toInt(), (height / densityF).toInt())
                        }.getOrNull() ?: computeAdSizeForWidth(context, 0)
                    }
                }
                "manual" -> {
                    // Unlike the other branches, these configured values go to the SDK without
                    // density conversion, so they are taken as dp.
                    val w = adSizeDto.width ?: 0
                    val h = adSizeDto.height ?: 0
                    if (w == 0 || h == 0) computeAdSizeForWidth(context, 0)
                    else AdSize.getInlineAdaptiveBannerAdSize(w, h)
                }
                "normal" -> computeCurrentOrientationSize(context)
                "manual_height" -> {
                    val manualH = adSizeDto.height ?: 0
                    if (manualH == 0) computeAdSizeForWidth(context, 0)
                    else runCatching {
                        // Here the width comes from the screen in pixels and is converted to dp,
                        // while the configured height is passed through unchanged.
                        val (screenW, density) = BannerAdBase.getWidthAndDensity(context)
                        val densityF = density.toFloat()
                        if (densityF == 0f) AdSize.BANNER
                        else AdSize.getInlineAdaptiveBannerAdSize((screenW.toInt() / densityF).toInt(), manualH)
                    }.getOrNull() ?: computeAdSizeForWidth(context, 0)
                }
                "manual_height_with_ad_width" -> {
                    val manualH = adSizeDto.height ?: 0
                    val viewWidth = viewSize?.width ?: 0
                    if (manualH == 0 || viewWidth == 0) computeAdSizeForWidth(context, 0)
                    else runCatching {
                        val (_, density) = BannerAdBase.getWidthAndDensity(context)
                        val densityF = density.toFloat()
                        if (densityF == 0f) AdSize.BANNER
                        else AdSize.getInlineAdaptiveBannerAdSize((viewWidth / densityF).toInt(), manualH)
                    }.getOrNull() ?: computeAdSizeForWidth(context, 0)
                }
                "manual_width" -> {
                    val manualW = adSizeDto.width ?: 0
                    if (manualW == 0) computeAdSizeForWidth(context, 0)
                    else runCatching {
                        val (screenW, density) = BannerAdBase.getWidthAndDensity(context)
                        // A configured width of 10 or less means full screen width. Either way the
                        // value is then divided by density, so this branch treats it as pixels.
                        val targetW = if (manualW <= 10) screenW.toInt() else manualW
                        val densityF = density.toFloat()
                        if (densityF == 0f) AdSize.BANNER
                        else AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (targetW / densityF).toInt())
                    }.getOrNull() ?: computeAdSizeForWidth(context, 0)
                }
                "view_width" -> {
                    // The view width stays in pixels here, because computeAdSizeForWidth applies
                    // the density division itself.
                    val viewWidth = viewSize?.width ?: 0
                    if (viewWidth == 0) computeAdSizeForWidth(context, 0)
                    else computeAdSizeForWidth(context, viewWidth)
                }
                "adaptive" -> computeAdSizeForWidth(context, 0)
                else -> null
            }
        } catch (e: Exception) {
            computeAdSizeForWidth(context, 0)
        } ?: computeAdSizeForWidth(context, 0)
    }

    suspend fun fetchWidgetAdSize(widgetId: String?): IKAdSizeDto? {
        if (widgetId == null) return null
        // A missing repository instance yields null, which the caller maps to the default size.
        val repo = AdConfigRepository.getInstance() ?: return null
        return repo.getProdWidgetDetail(widgetId)?.adSize
    }

    suspend fun computeCurrentOrientationSize(context: Context): AdSize {
        // Runs on the Default dispatcher. With density 2.0 and a 1440 px screen, it requests a 720
        // dp wide inline banner for the current orientation.
        return withContext(Dispatchers.Default) {
            val (screenW, density) = BannerAdBase.getWidthAndDensity(context)
            val densityF = density.toFloat()
            if (densityF == 0f) AdSize.BANNER
            else AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (screenW.toInt() / densityF).toInt())
        }
    }

    suspend fun computeAdSizeForWidth(context: Context, width: Int): AdSize {
        return withContext(Dispatchers.Default) {
            val (screenW, density) = BannerAdBase.getWidthAndDensity(context)
            // Any width up to 10, including the 0 used as the fallback argument, becomes the
            // screen width. For example, 0 on a 1080 px screen at density 3.0 gives 360 dp.
            val targetW = if (width <= 10) screenW.toInt() else width
            val densityF = density.toFloat()
            if (densityF == 0f) AdSize.BANNER
            else AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (targetW / densityF).toInt())
        }
    }
}
