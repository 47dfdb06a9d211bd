/*
 * Singleton reward-format ad source that holds one adapter per ad network and starts a reward load
 * from the remote reward config. The AdMob and Ad Manager adapters are always built on first use.
 * The MAX and FairBid adapters exist only when their SDK is detected and are otherwise null.
 * loadRewardAd works in the background: it fetches the config with short retries, checks that the
 * detail entry exists, is enabled and has the reward format, then hands an AdMob-first, Ad
 * Manager-second id pair to internalStartShowAdsSimple and forwards results to the caller's
 * RewardListener.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.ads3.BackupAdapterLoader
import com.google.ik_sdk.ads5.AdMobLoader
import com.google.ik_sdk.ads6.AdManagerRewardAdapter
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.InterstitialAdLoader
import com.google.ik_sdk.banner3.FairBidAdapter
import com.google.ik_sdk.banner3.FairBidHelper
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.RewardListener
import com.google.ik_sdk.loader.AdSourceProvider
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RewardAdLoader : AdSourceProvider() {
    /**
     * Created on first access and then reused by every getter and availability check.
     */
    private val admobAdapter by lazy {
        AdMobLoader()
    }

    /**
     * Null when AppLovinHelper reports no SDK; the check runs once, at first access, and its
     * result is kept for the object's lifetime.
     */
    private val maxAdapter by lazy {
        if (AppLovinHelper.isSdkAvailable()) {
            InterstitialAdLoader()
        } else {
            null
        }
    }

    private val adManagerAdapter by lazy {
        AdManagerRewardAdapter()
    }

    /**
     * Same one-time presence check as maxAdapter, here against the FairBid SDK.
     */
    private val fairBidAdapter by lazy {
        if (FairBidHelper.isSdkPresent()) {
            FairBidAdapter()
        } else {
            null
        }
    }

    override val adFormat: IKAdFormat = IKAdFormat.REWARD
    override fun getAdMobAdapter() = admobAdapter
    override fun getMaxAdapter() = maxAdapter
    override fun getAdManagerAdapter() = adManagerAdapter
    override fun getFairBidAdapter() = fairBidAdapter

    /**
     * Runs BackupAdapterLoader with a null argument on the Default dispatcher and returns whatever
     * it produces.
     */
    override suspend fun loadAdapterConfig() = withContext(Dispatchers.Default, BackupAdapterLoader(null))

    // Reads the reward config, retrying up to twice with a one second pause while it is still missing.
    override suspend fun fetchRewardDto(): IKSdkRewardDto? {
        // A null read never clears rewardDto, so a value kept from an earlier call is returned at
        // once even if the repository or its reward entry is now missing.
        AdConfigRepository.getInstance()?.getReward()?.let {
            rewardDto = it
        }
        if (rewardDto == null) {
            delay(1000)
            AdConfigRepository.getInstance()?.getReward()?.let {
                rewardDto = it
            }
        }

        // Worst case is three reads and two seconds of waiting before returning null; e.g. a
        // config that appears after 1.5 s is missed at 0 s and 1 s and picked up by the read at 2
        // s.
        if (rewardDto != null) {
            return rewardDto
        } else {
            delay(1000)
            AdConfigRepository.getInstance()?.getReward()?.let {
                rewardDto = it
            }
            return rewardDto
        }
    }

    /**
     * The message lambda is passed on unevaluated, leaving it to SdkLogger.logSdk under the
     * IKRewardC tag to build the text.
     */
    fun logRewardCallback(message: () -> Any?) {
        SdkLogger.logSdk("IKRewardC") {
            message()
        }
    }

    /**
     * Checks AdMob, Ad Manager, MAX, then FairBid, returning true at the first adapter that
     * reports availability. A MAX or FairBid adapter that is null because its SDK is absent counts
     * as unavailable.
     */
    suspend fun isAnyAdapterAvailable(checkOnlyPrimary: Boolean): Boolean {
        if (admobAdapter.isAvailable(false, 8)) return true
        if (adManagerAdapter.isAvailable(false, 8)) return true
        if (maxAdapter?.isAvailable(false, 8) == true) return true
        if (fairBidAdapter?.isAvailable(false, 8) == true) return true
        return false
    }

    /**
     * Appends to listAdPriority one SDKAdPriorityDto per priority entry from the chosen network's
     * adapter, tagging each with adLoader.value; the list is changed in place.
     */
    private suspend fun collectAdPriorities(
        listAdPriority: ArrayList<SDKAdPriorityDto>,
        adLoader: AdNetwork,
        idCount: Int
    ) {
        // Other networks, and MAX or FairBid when their SDK is absent, yield an empty list, so
        // nothing is appended for them.
        val ads = when (adLoader) {
            AdNetwork.AD_MOB -> {
                admobAdapter.getAdPriorities(
                    getFirstLoadedAd = false,
                    idCount = idCount
                )
            }
            AdNetwork.AD_MANAGER -> {
                adManagerAdapter.getAdPriorities(
                    getFirstLoadedAd = false,
                    idCount = idCount
                )
            }
            AdNetwork.AD_MAX -> {
                maxAdapter?.getAdPriorities(
                    getFirstLoadedAd = false,
                    idCount = idCount
                ) ?: emptyList()
            }
            AdNetwork.AD_FAIR_BID -> {
                fairBidAdapter?.getAdPriorities(
                    getFirstLoadedAd = false,
                    idCount = idCount
                ) ?: emptyList()
            }
            else -> {
                emptyList()
            }
        }
        // Only adPriority and showPriority are copied from each entry, e.g. two AdMob entries add
        // two rows, both tagged with AdNetwork.AD_MOB.value.
        for (ad in ads) {
            listAdPriority.add(
                SDKAdPriorityDto(
                    adNetwork = adLoader.value,
                    adPriority = ad.adPriority,
                    showPriority = ad.showPriority,
                )
            )
        }
    }

    /**
     * Returns immediately, since the config fetch, checks and load start run in a coroutine. The
     * outcome reaches adListener only through onAdLoaded, onAdLoadFail or onError. A null
     * adListener still lets the load run, with every callback skipped.
     */
    fun loadRewardAd(
        activity: Activity,
        screen: String,
        adListener: RewardListener?
    ) {
        logRewardCallback {
            "loadRewardAd with screen = $screen"
        }
        val extraLoadAdListener = object : IKLoadAdsCallback2 {
            override fun onAdLoaded(data: IKSdkBaseLoadedAd?) {
                adListener?.onAdLoaded()
            }

            override fun onAdLoadFail(error: IKAdError?) {
                adListener?.onAdLoadFail(error)
            }
        }

        var jobShowAd: Job? = null
        // Passed empty to internalStartShowAdsSimple; nothing in this method adds to it.
        val listAdPriority = ArrayList<SDKAdPriorityDto>()

        // The new SupervisorJob becomes this coroutine's parent in place of the scope's own Job,
        // so cancelling scope does not cancel this load. The body runs on the Default dispatcher,
        // so the error callbacks here arrive off the main thread.
        scope.launch(SupervisorJob() + Dispatchers.Default) {
            // fetchRewardDto may wait up to two seconds here; a missing config ends the coroutine
            // after a single ConfigIsNull error.
            val rewardDto = fetchRewardDto() ?: run {
                adListener?.onError(
                    IKShowErrCode.ConfigIsNull()
                )
                return@launch
            }

            val detailDto = rewardDto.ikRewardDetailProd ?: run {
                adListener?.onError(
                    IKShowErrCode.ConfigIsNull()
                )
                return@launch
            }

            // A disabled config (aoaStatus false) is reported with the same ConfigIsNull error as
            // a missing one.
            if (!detailDto.aoaStatus) {
                adListener?.onError(
                    IKShowErrCode.ConfigIsNull()
                )
                return@launch
            }

            logRewardCallback {
                "screen = $screen, start show adFormat: ${detailDto.adFormat}"
            }
            // adFormat is compared with the raw value of IKAdFormat.REWARD, so only that exact
            // value starts a load.
            when (detailDto.adFormat) {
                IKAdFormat.REWARD.value -> {
                    // Placement ids are taken by position with getOrNull, so short lists pass:
                    // adIds ["x"] gives AdMob id "x" and a null Ad Manager id, and an empty list
                    // gives null for both.
                    val pubConfig = IKSdkProdPubConfigDto(
                        mainPriorityNetwork = AdNetwork.AD_MOB,
                        mainPriorityId = detailDto.adIds.getOrNull(0),
                        remotePriorityNetwork = AdNetwork.AD_MANAGER,
                        remotePriorityId = detailDto.adIds.getOrNull(1)
                    )

                    // The inline callback only forwards load success and failure to adListener;
                    // the loaded ad data given to onAdLoaded is dropped.
                    internalStartShowAdsSimple(
                        activity = activity,
                        pubConfig = pubConfig,
                        listAdPriority = listAdPriority,
                        adsListener = object : IKLoadAdsCallback2 {
                            override fun onAdLoaded(data: IKSdkBaseLoadedAd?) {
                                adListener?.onAdLoaded()
                            }

                            override fun onAdLoadFail(error: IKAdError?) {
                                adListener?.onAdLoadFail(error)
                            }

                        },
                        screen = screen
                    )
                }

                else -> {
                    // Other formats are logged and reported to adListener as ConfigIsNull.
                    logRewardCallback {
                        "start show adFormat: ${detailDto.adFormat} not support"
                    }
                    adListener?.onError(
                        IKShowErrCode.ConfigIsNull()
                    )
                }
            }
        }
    }
}
