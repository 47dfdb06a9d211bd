/*
 * Builds native ads for mediation in three fixed layouts: medium image, medium video and small
 * image. Each factory function picks one preset requirements object and maps it to an ad format
 * type through the private lookup table. It then passes the requirements, a new
 * AdCreateLoadTimeoutManager tagged with that format and the caller's services into a
 * NativeAdImpl. The three functions differ only in the preset they use, so a change to the
 * constructor call has to be repeated in all of them.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Keys are requirement preset objects matched by equals and hashCode; if two presets ever compared
 * equal, mapOf would keep only the last pairing and the other format could not be reached.
 */
private val requirementToFormatMap = mapOf(
    compactRequirements to com.moloco.sdk.publisher.AdFormatType.NATIVE_SMALL_IMAGE,
    fullRequirements to com.moloco.sdk.publisher.AdFormatType.NATIVE_MEDIUM_IMAGE,
    videoRequirements to com.moloco.sdk.publisher.AdFormatType.NATIVE_MEDIUM_VIDEO,
)


/**
 * Returns a medium image native ad; nothing is loaded here, the returned object only carries the
 * requirements, services and timeout setup needed for a later load.
 */
internal fun createMediumImageAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
): NativeAdForMediation {
    // fullRequirements maps to NATIVE_MEDIUM_IMAGE, which is also the lookup fallback, so this ad
    // gets the medium image format even if the table lookup misses.
    val adRequirements = fullRequirements
    val adFormat = getAdFormatType(adRequirements)
    // A fresh AdCreateLoadTimeoutManager is built per call, so timing state is never shared
    // between two ads made by these functions.
    return NativeAdImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        audioService = audioService,
        adUnitId = adUnitId,
        viewVisibilityTracker = viewVisibilityTracker,
        nativeAdRequirements = adRequirements,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        createAdObjectTimeoutManager = AdCreateLoadTimeoutManager(
            adFormatType = adFormat,
            loadTimeout = NativeAdImpl.loadTimeout,
            null
        ),
        lifecycleOwner = viewLifecycleOwnerSingleton
    )
}

/**
 * Same construction as createMediumImageAd, but with the video requirements preset.
 */
internal fun createMediumVideoAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
): NativeAdForMediation {
    // videoRequirements is expected to map to NATIVE_MEDIUM_VIDEO; if it were removed from the
    // table, the format would silently fall back to NATIVE_MEDIUM_IMAGE while the requirements
    // stay video.
    val adRequirements = videoRequirements
    val adFormat = getAdFormatType(adRequirements)
    return NativeAdImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        audioService = audioService,
        adUnitId = adUnitId,
        viewVisibilityTracker = viewVisibilityTracker,
        nativeAdRequirements = adRequirements,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        createAdObjectTimeoutManager = AdCreateLoadTimeoutManager(
            adFormatType = adFormat,
            loadTimeout = NativeAdImpl.loadTimeout,
            null
        ),
        lifecycleOwner = viewLifecycleOwnerSingleton
    )
}

/**
 * Same construction as createMediumImageAd, but with the compact requirements preset.
 */
internal fun createSmallImageAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
): NativeAdForMediation {
    // compactRequirements maps to NATIVE_SMALL_IMAGE through the table.
    val adRequirements = compactRequirements
    val adFormat = getAdFormatType(adRequirements)
    return NativeAdImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        audioService = audioService,
        adUnitId = adUnitId,
        viewVisibilityTracker = viewVisibilityTracker,
        nativeAdRequirements = adRequirements,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        createAdObjectTimeoutManager = AdCreateLoadTimeoutManager(
            adFormatType = adFormat,
            loadTimeout = NativeAdImpl.loadTimeout,
            null
        ),
        lifecycleOwner = viewLifecycleOwnerSingleton
    )
}

/**
 * Resolves the format reported to the timeout manager for a requirements preset.
 */
private fun getAdFormatType(requirements: NativeAdOrtbRequestRequirements.Requirements): com.moloco.sdk.publisher.AdFormatType {
    // Any requirements object not in the table yields NATIVE_MEDIUM_IMAGE rather than an error.
    return requirementToFormatMap.getOrElse(requirements) {
        com.moloco.sdk.publisher.AdFormatType.NATIVE_MEDIUM_IMAGE
    }
}
