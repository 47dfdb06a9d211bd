/*
 * Carries the data for the medium video template: all the fields of NativeSmallData, passed up
 * positionally, plus a video configuration.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel

internal class NativeMediumVideoData(
    val video: VideoAdConfig,
    title: NativeSmallData.Title2,
    subtitle: NativeSmallData.Title2?,
    icon: NativeSmallData.Icon,
    rating: NativeSmallData.Rating?,
    cta: NativeSmallData.CallToAction,
    onTitleClick: (() -> Unit)?,
    onSubtitleClick: (() -> Unit)?
) : NativeSmallData(
    title,
    subtitle,
    icon,
    rating,
    cta,
    onSubtitleClick,
    onTitleClick
) {
    /**
     * Pairs the view model that drives VAST playback with an optional click handler that the video
     * template wires to each of the player's click targets.
     */
    internal class VideoAdConfig(
        val vastAdViewModel: VastAdViewModel,
        val onVideoClick: (() -> Unit)?
    )
}
