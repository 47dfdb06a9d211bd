/*
 * Picks an AdMob inline banner size for an ad key from that key's widget size config. It reads the
 * config's adType string and chooses how width and height are taken: from the config, from the
 * measured view, or from the screen. Most branches divide pixel values by the screen density
 * before building an inline adaptive size. A missing config, a zero or missing dimension, an
 * unknown adType, a helper returning null, or an exception all end in the fallback
 * `runInBackground(context, 0)`. Fallback and lambda work run on `Dispatchers.Default`.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InlineBannerSizeProvider : AdDataStore() {

    override fun getType() = "banner_inline"

    /**
     * A null adKey or a missing size config skips the adType match and goes straight to the
     * fallback.
     */
    override suspend fun loadSize(context: Context, adKey: String?, viewSize: IKSdkViewSize?): AdSize? {
        // Fetch widget ad size config
        val adSizeConfig = fetchWidgetAdSize(adKey)
            ?: return runInBackground(context, 0)

        // Resolve based on config adType; any failure falls back to the default size
        val resolved: AdSize? = try {
            // adType must match one of these strings exactly; any other value yields null, which
            // the final return turns into the fallback.
            when (adSizeConfig.adType) {
                "adaptive" -> runInBackground(context, 0)

                "normal" -> loadInBackground(context)

                "manual" -> {
                    val w = adSizeConfig.width
                    val h = adSizeConfig.height
                    // A zero value counts the same as a missing one. Unlike the other branches,
                    // both values go to the AdSize call without density scaling.
                    if (w == null || h == null || w == 0 || h == 0) {
                        runInBackground(context, 0)
                    } else {
                        AdSize.getInlineAdaptiveBannerAdSize(w, h)
                    }
                }

                "manual_height_with_ad_width" -> {
                    // Only the height comes from the config. The width is the measured view width,
                    // which computeInline divides by density.
                    val h = adSizeConfig.height ?: 0
                    val w = viewSize?.width ?: 0
                    if (h == 0 || w == 0) runInBackground(context, 0)
                    else computeInline(context, w, h) ?: runInBackground(context, 0)
                }

                // viewWidth — use measured view width
                "view_width" -> {
                    // A nonzero measured width is passed unscaled to computeSizeLambda, the same
                    // helper the fallback calls with 0.
                    val w = viewSize?.width ?: 0
                    if (w == 0) runInBackground(context, 0)
                    else runInBackground(context, w)
                }

                // manualWidth — get orientation-aware size using given width
                "manual_width" -> {
                    // A zero or missing config width goes to the fallback before
                    // computeOrientation applies its own threshold of 10.
                    val configW = adSizeConfig.width ?: 0
                    if (configW == 0) runInBackground(context, 0)
                    else computeOrientation(context, configW) ?: runInBackground(context, 0)
                }

                // manualHeight — use screen width, fixed height from config
                "manual_height" -> {
                    // The config height is combined with the screen width, so no measured view
                    // size is needed.
                    val h = adSizeConfig.height ?: 0
                    if (h == 0) runInBackground(context, 0)
                    else computeFromScreen(context, h) ?: runInBackground(context, 0)
                }

                // viewSize — use measured view dimensions
                "view_size" -> {
                    val w = viewSize?.width ?: 0
                    val h = viewSize?.height ?: 0
                    // Both dimensions are scaled, so a view of 1080×840 px at density 3.0 becomes
                    // a 360×280 inline size.
                    if (w == 0 || h == 0) runInBackground(context, 0)
                    else computeScaled(context, w, h) ?: runInBackground(context, 0)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Exceptions from any branch, including from the fallback calls inside it, land here.
            return runInBackground(context, 0)
        }
        return resolved ?: runInBackground(context, 0)
    }

    private suspend fun fetchWidgetAdSize(adKey: String?): IKAdSizeDto? {
        val key = adKey ?: return null
        // A null repository, widget detail or adSize all give null, which sends the caller to the
        // fallback.
        return AdConfigRepository.getInstance()?.getProdWidgetDetail(key)?.adSize
    }

    private suspend fun runInBackground(context: Context, width: Int): AdSize = withContext(Dispatchers.Default) {
        computeSizeLambda(context, width)
    }

    private suspend fun loadInBackground(context: Context): AdSize = withContext(Dispatchers.Default) {
        // Builds the lambda with this provider and the context, then invokes it with the
        // Default-dispatcher coroutine scope.
        InlineBannerSizeLambda(this@InlineBannerSizeProvider, context)(this)
    }

    // ── Size computation helpers ─────────

    private fun densityOf(context: Context) =
        BannerAdBase.getWidthAndDensity(context).second

    // Inline adaptive size from the view width scaled by density and a fixed height
    private fun computeInline(context: Context, viewWidth: Int, viewHeight: Int): AdSize? =
        try {
            val density = densityOf(context)
            // A zero density would make the width division meaningless, so a fixed medium
            // rectangle is returned instead.
            if (density == 0f) AdSize.MEDIUM_RECTANGLE
            else AdSize.getInlineAdaptiveBannerAdSize((viewWidth / density).toInt(), viewHeight)
        } catch (e: Throwable) { null }

    // Inline adaptive size from view width and height, both scaled by density
    private fun computeScaled(context: Context, width: Int, height: Int): AdSize? =
        try {
            val density = densityOf(context)
            if (density == 0f) AdSize.MEDIUM_RECTANGLE
            else AdSize.getInlineAdaptiveBannerAdSize((width / density).toInt(), (height / density).toInt())
        } catch (e: Throwable) { null }

    // Orientation-aware inline size; a manual width of 10 or less falls back to the screen width
    private fun computeOrientation(context: Context, manualWidth: Int): AdSize? =
        try {
            val (screenWidth, density) = BannerAdBase.getWidthAndDensity(context)
            if (density == 0f) AdSize.MEDIUM_RECTANGLE
            else {
                // A manual width of 10 falls back to the screen width, while 11 is used as given;
                // either one is then divided by density.
                val w = if (manualWidth > 10) manualWidth else screenWidth
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (w / density).toInt())
            }
        } catch (e: Throwable) { null }

    // Inline adaptive size from the screen width scaled by density and a fixed height
    private fun computeFromScreen(context: Context, manualHeight: Int): AdSize? =
        try {
            val (screenWidth, density) = BannerAdBase.getWidthAndDensity(context)
            if (density == 0f) AdSize.MEDIUM_RECTANGLE
            else AdSize.getInlineAdaptiveBannerAdSize((screenWidth / density).toInt(), manualHeight)
        } catch (e: Throwable) { null }
}
