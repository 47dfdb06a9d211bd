package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.ads3.RewardedInterFetcher
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.RewardListener
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Primary and secondary adapters are always null here; collectPriorityAds uses the AdMob and Ad
 * Manager adapters instead.
 */
internal object RewardInterController : AdController() {
    private val rewardInterFormat = IKAdFormat.REWARD_INTER

    override val instance: RewardInterController get() = this

    /** Held by a show (RewardedLoadTask) from picking a network to the show's start, so two shows never pick at once. */
    val mutex = Mutex()

    override val format: IKAdFormat
        get() = rewardInterFormat
    /**
     * Both adapters are created on first access, not at object initialisation.
     */
    val adMobAdapter: AdLoader2 by lazy { AdMobSecondaryAdapterFactory() as AdLoader2 }
    val adManagerAdapter: AdLoader2 by lazy { BidAdapterFactory() as AdLoader2 }

    override fun getAdMobLoader(): AdLoader2 = adMobAdapter
    override fun getAdManagerLoader(): AdLoader2 = adManagerAdapter

    override val primaryAdapter: AdLoader2?
        get() = null
    override val secondaryAdapter: AdLoader2?
        get() = null

    override suspend fun fetchRewardInter() = withContext(Dispatchers.Default) { RewardedInterFetcher()() }

    internal suspend fun collectPriorityAds(
        list: ArrayList<SDKAdPriorityDto>,
        network: AdNetwork,
        priority: Int,
    ) {
        // Only AdMob and Ad Manager yield entries; every other network, AD_MAX included, adds
        // nothing.
        val rewardedInters: List<IKSdkBaseLoadedAd> = when (network) {
            AdNetwork.AD_MOB -> AdLoader2.loadRewardInters(adMobAdapter, false, priority)
            AdNetwork.AD_MANAGER -> AdLoader2.loadRewardInters(adManagerAdapter, false, priority)
            AdNetwork.AD_MAX -> emptyList()
            else -> emptyList()
        }
        // Appends one entry per loaded ad, tagged with the network value; existing entries are
        // kept.
        rewardedInters.forEach { loadedAd ->
            list.add(SDKAdPriorityDto(network.value, loadedAd.adPriority, loadedAd.showPriority))
        }
    }

    private fun RewardInterController.runTagged(block: () -> String) {
        SdkLogger.logSdk("IKRewardedInterstitialController") { block() }
    }

    fun show(activity: Activity, screen: String, callback: RewardListener) {
        fun log(block: () -> String) {
            SdkLogger.logSdk("IKRewardedInterstitialController") { block() }
        }

        log(StartRunLog2(screen))

        // Shared between the show callback and the load task
        val shownAdRef = Ref.ObjectRef<Job?>()
        val rewardCallback = RewardAdListener(callback, shownAdRef)

        val priorityAdsList = arrayListOf<SDKAdPriorityDto>()

        // The fresh SupervisorJob becomes this task's parent, so a failure here doesn't cancel
        // scope, and cancelling scope doesn't stop it.
        scope.launch(SupervisorJob() + Dispatchers.Default) {
            val task = RewardedLoadTask(priorityAdsList, shownAdRef, callback, activity, screen, rewardCallback)

            with(task) { run() }
        }
    }

    /**
     * Reads the repository up to three times, 1 s apart, so it waits at most about 2 s. A null
     * repository or result keeps the cached rewardInterDto. Null is returned only if all three
     * reads and the cache give nothing.
     */
    override suspend fun loadRewardDto(): IKSdkRewardInterDto? {
        rewardInterDto = AdConfigRepository.instance
            ?.getRewardInter() ?: rewardInterDto
        if (rewardInterDto != null) {
            return rewardInterDto
        }
        delay(1000L)
        rewardInterDto = AdConfigRepository.instance
            ?.getRewardInter() ?: rewardInterDto
        if (rewardInterDto != null) {
            return rewardInterDto
        }
        delay(1000L)
        rewardInterDto = AdConfigRepository.instance
            ?.getRewardInter() ?: rewardInterDto
        return rewardInterDto
    }

    /** Loads the format for [screen] without showing it (the reward load job); [listener] hears loaded or the error. */
    fun show(screen: String, listener: app.ads.AdLoadListener) = preloadAd(screen, listener)

    /**
     * Whether one of the format's ads is on screen: the adapters' full-screen callbacks mark their
     * loader while its ad shows (isActionInProgress, which a running load also sets).
     */
    fun isAdShowing(): Boolean = allLoaders().any { it.isActionInProgress }

    /** The object and [isAdShowing] under the names of the custom interstitial's check (ads3.InterstitialShowCoroutine2). */
    @JvmName("getLoaderInstance")
    fun getInstance(): RewardInterController = this

    fun isShowing(): Boolean = isAdShowing()
}
