/*
 * Builds the three native banner variants, each a NativeBannerAdContainer that differs only in its
 * view provider and in the asset requirements it requests. Medium image pairs
 * NativeMediumImageAdViewProvider with the full set, medium video pairs
 * NativeMediumVideoAdViewProvider with the video set, and small pairs NativeSmallAdViewProvider
 * with the compact set. All other arguments pass through unchanged. The requirement objects are
 * built lazily once, so every banner of a given variant shares the same Requirements instance.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumImageAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Medium image banner: its requirements hold seven assets, the main image asset (id 1) plus title,
 * sponsored, CTA, logo, body and rating.
 */
internal fun createMediumImageBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    loopEnabled: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
): NativeBanner {
    // The same externalLinkHandler goes into the native params and into the container itself, so
    // both use one handler instance.
    return NativeBannerAdContainer(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        loopEnabled = loopEnabled,
        adContainerParams = NativeBannerAdContainer.NativeParams(
            nativeAdViewProvider = NativeMediumImageAdViewProvider(),
            externalLinkHandler = externalLinkHandler,
            requirements = getFullRequirements(),
        ),
        viewVisibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
    )
}

/**
 * Medium video banner: its requirements swap the main image asset (id 1) for the video asset (id
 * 3) and keep the other six assets.
 */
internal fun createMediumVideoBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    loopEnabled: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
): NativeBanner {
    // Unlike the other two providers, the video view provider is built with the
    // externalLinkHandler, so one handler reaches the provider, the params and the container.
    return NativeBannerAdContainer(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        loopEnabled = loopEnabled,
        adContainerParams = NativeBannerAdContainer.NativeParams(
            nativeAdViewProvider = NativeMediumVideoAdViewProvider(externalLinkHandler),
            externalLinkHandler = externalLinkHandler,
            requirements = getVideoRequirements(),
        ),
        viewVisibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
    )
}

/**
 * Small banner: the compact requirements carry six assets with neither the main image nor the
 * video asset, so only title, sponsored, CTA, logo, body and rating are requested.
 */
internal fun createSmallBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    loopEnabled: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
): NativeBanner {
    return NativeBannerAdContainer(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        loopEnabled = loopEnabled,
        adContainerParams = NativeBannerAdContainer.NativeParams(
            nativeAdViewProvider = NativeSmallAdViewProvider(),
            externalLinkHandler = externalLinkHandler,
            requirements = getCompactRequirements(),
        ),
        viewVisibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
    )
}
