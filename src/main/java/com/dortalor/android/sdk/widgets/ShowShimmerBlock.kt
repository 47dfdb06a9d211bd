/*
 * Suspend block that clears the core's ad container and inflates a loading placeholder into it.
 * The custom layout in core.mLoadingAdLayout is used when one is set. Otherwise the layout follows
 * the ad format: NATIVE, MREC and BANNER_INLINE share the native shimmer, NATIVE_BANNER has its
 * own, and BANNER and any other format fall back to the banner shimmer.
 */
package com.dortalor.android.sdk.widgets

import android.view.LayoutInflater
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.gps.locationtracker.phonetracker.phonefinder.location.R

/**
 * showShimmer - show loading
 */
internal class ShowShimmerBlock(private val core: IKWidgetAdViewCore, private val format: IKAdFormat) : suspend () -> Unit {

    override suspend fun invoke() {
        //remove loading
        core.adContainer?.removeAllViews()

        // -1 means no custom loading layout was set
        val layoutShimmerId = if (core.mLoadingAdLayout != -1) {
            core.showLogD("showShimmer") {
                "$format - show custim"
            }
            core.mLoadingAdLayout
        } else {
            val shimmer = when (format) {
                IKAdFormat.BANNER -> R.layout.shimmer_loading_banner
                IKAdFormat.NATIVE -> R.layout.shimmer_loading_native
                IKAdFormat.NATIVE_BANNER -> R.layout.shimmer_loading_native_banner
                IKAdFormat.MREC -> R.layout.shimmer_loading_native
                IKAdFormat.BANNER_INLINE -> R.layout.shimmer_loading_native
                else -> R.layout.shimmer_loading_banner
            }
            core.showLogD("showShimmer") {
                "$format - show default"
            }
            shimmer
        }

        val layoutInflater = LayoutInflater.from(core.context)
        // attachToRoot is false, so the container only supplies layout params, and the view is
        // attached by the addView call below.
        val shimmerLayout: View? = layoutInflater.inflate(layoutShimmerId, core.adContainer, false)
        try {
            core.adContainer?.addView(shimmerLayout)
        } catch (e: Throwable) {
            // ignored
        }
    }

}
