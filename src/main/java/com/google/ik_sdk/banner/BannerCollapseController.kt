/*
 * Drives the collapsible banner format through one controller object. It has no primary or
 * secondary loader, and it builds the collapsible and inline loaders lazily. It fetches the
 * collapse config from the repository with short retries. A show is launched on the main thread,
 * where BannerCollapseLoader runs with the caller's listener. loadAndAwait turns a loader's
 * callback-based load into a suspending call that returns a Boolean.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.ads3.BackupBannerLoader
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.ads5.InlineBannerSizeProvider
import com.google.ik_sdk.ads6.CollapsibleBannerAd
import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BannerCollapseController : AdController() {

    override val instance: BannerCollapseController get() = this

    override val format: IKAdFormat = IKAdFormat.BANNER_COLLAPSE
    override fun getPrimaryLoader(): AdLoader2? = null
    override fun getSecondaryLoader(): AdLoader2? = null
    override fun getCollapsibleLoader(): AdLoader2 = bannerAdapter.value
    override fun getInlineAdapter(): AdLoader2? = inlineAdapter.value

    /**
     * Each loader is built on first use, when its getter above first reads .value.
     */
    val bannerAdapter = lazy { CollapsibleBannerAd() }
    val inlineAdapter = lazy { InlineBannerSizeProvider() }

    /**
     * Runs the backup loader's load on the Default dispatcher, off the main thread, and returns
     * whatever it yields.
     */
    override suspend fun loadBackup(): Any? {
        val adapter = SdkConfigState.adapterA
        return withContext(Dispatchers.Default) { BackupBannerLoader().load() }
    }

    /**
     * The last collapse config seen is kept across calls, so a repository that later returns null
     * still yields it.
     */
    private var bannerCollapseDto: IKSdkBannerCollapseDto? = null

    /**
     * Reads the config up to three times and waits one second before each retry while it is still
     * null. A miss therefore costs about two seconds before null is returned.
     */
    override suspend fun loadCollapse(): IKSdkBannerCollapseDto? {
        bannerCollapseDto = AdConfigRepository.instance?.getBannerCollapse() ?: bannerCollapseDto

        if (bannerCollapseDto == null) {
            delay(1000)
            bannerCollapseDto = AdConfigRepository.instance?.getBannerCollapse() ?: bannerCollapseDto
        }

        if (bannerCollapseDto == null) {
            delay(1000)
            bannerCollapseDto = AdConfigRepository.instance?.getBannerCollapse() ?: bannerCollapseDto
        }

        return bannerCollapseDto
    }

    fun showCollapse(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        listener: AdShowListener2?
    ) {
        SdkLogger.logDebug("IKBannerCollapseC", ShowAdsCollapseMessage)

        // The coroutine runs on Main with its own SupervisorJob as parent, and with a null
        // listener the block does nothing.
        scope.launch(
            SupervisorJob() + Dispatchers.Main,
            block = ScopedBlockRunner { listener?.let { BannerCollapseLoader(it, adView, itemAds, screen).run() } }
        )
    }

    internal suspend fun loadAndAwait(
        component: BannerAdBase,
        context: Context,
        adView: IKWidgetAdViewCore,
        config: IKSdkProdWidgetDetailDto,
        tracker: BannerCollapseTracker,
        tag: String,
        adUnit: IKAdUnitDto,
        listener: DelegatingAdListener
    ): Boolean {
        // Suspends until the proxy listener completes the deferred, then returns that Boolean as
        // the load's outcome.
        val deferred = CompletableDeferred<Boolean>()
        val proxyListener = AdShowCallback(deferred, listener)
        component.loadAdInternal(context, adUnit, config, adView, tag, tracker, proxyListener)
        return deferred.await()
    }
}
