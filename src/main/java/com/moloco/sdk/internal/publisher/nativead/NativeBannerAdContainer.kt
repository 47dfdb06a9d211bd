/*
 * Presents a native ad through the banner API by hosting a NativeAdController view inside a
 * NativeBanner. Construction builds the controller with a lambda that renders a bid's ad markup
 * with the view provider from NativeParams, then adds the controller as a full-size child.
 * Loading, loaded state, shown state and the show listener all pass straight through to the
 * controller. The create-object start time is read and written on the same timeout manager the
 * controller was given, and destroy tears down the controller before detaching it.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.ViewGroup
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.publisher.CreateAdObjectTime
import com.moloco.sdk.internal.publisher.NativeAdController
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ButtonClickListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.flow.StateFlow

internal class NativeBannerAdContainer(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    preload: Boolean,
    nativeParams: NativeParams,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
) : NativeBanner(context), CreateAdObjectTime {

    /**
     * Declared before the init block so it is already built when init adds it as a child. The
     * create lambda discards its fifth argument and hands the controller-supplied link handler,
     * not nativeParams.externalLinkHandler, to createNativeAd.
     */
    private val adView: NativeAdController<NativeAdShowListener> = NativeAdController(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        preload = preload,
        externalLinkHandler = externalLinkHandler,
        adObjectCreateFn = { ctx, customUsrEvtSrv, bid, extLinkHandler, _ ->
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.createNativeAd(
                context = ctx,
                customUserEventBuilderService = customUsrEvtSrv,
                adMarkup = bid.adm,
                adViewProvider = nativeParams.nativeAdViewProvider,
                viewVisibilityTracker = viewVisibilityTracker,
                externalLinkHandler = extLinkHandler,
                persistentHttpRequest = persistentHttpRequest
            )
        },
        adShowFn = ::createNativeBannerAdShowListener,
        buttonClickListener = ButtonClickListener(adId = null),
        createAdObjectTimeoutManager = adCreateLoadTimeoutManager,
        isRetrieveAdCacheEnabled = ServiceLocator.ConfigModule.isRetrieveAdCacheEnabled,
    )

    /**
     * The controller fills the whole container, so the banner's size decides the ad view's size.
     */
    init {
        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The controller is destroyed first, then removed, so it releases its resources while still
     * attached.
     */
    override fun destroy() {
        adView.destroy()
        removeView(adView)
    }

    /**
     * No listener is stored here; reads and writes go to the controller, so a listener set
     * directly on the controller is visible through this property too.
     */
    override var adShowListener: BannerAdShowListener?
        get() = adView.adShowListener
        set(value) {
            adView.adShowListener = value
        }

    /**
     * Backed by the manager that was also passed to the controller, so a start time set here is
     * the one the controller's timeout logic reads.
     */
    override var createAdObjectStartTime: Long
        get() = createAdObjectTimeoutManager.createAdObjectStartTime
        set(value) {
            createAdObjectTimeoutManager.createAdObjectStartTime = value
        }

    private val createAdObjectTimeoutManager: AdCreateLoadTimeoutManager = adCreateLoadTimeoutManager

    /**
     * Holds the requirements of the native ad.
     */
    private val nativeAdRequirements: NativeAdOrtbRequestRequirements.Requirements =
        nativeParams.nativeAdOrtbRequestRequirements

    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
        get() = nativeAdRequirements

    /**
     * Reflects the controller's state, so it only turns true after a load through load() has
     * succeeded.
     */
    override val isLoaded: Boolean get() = adView.isLoaded

    override val isViewShown: StateFlow<Boolean> get() = adView.isViewShown

    /**
     * The raw bid response JSON is forwarded unchanged; the controller parses it and reports the
     * result to listener, which may be null.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        adView.load(bidResponseJson, listener)
    }

    /**
     * Bundles what the banner needs from the caller: the view provider used to render the ad and
     * the requirements exposed through nativeAdOrtbRequestRequirements.
     */
    internal class NativeParams(
        val nativeAdViewProvider: NativeAdViewProvider,
        val externalLinkHandler: ExternalLinkHandler,
        val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
    )
}
