/*
 * Holds AdManager's mutex while it asks AdManager to load from four networks, picks the top entry
 * of the priority list and hands the show request to that network's loader with the caller's
 * InterAdCallback. A countdown job is launched before dispatch and joined before the lock is
 * released. Because of this, concurrent callers run one at a time, and each holds the lock at
 * least until its countdown ends.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.showAds(
    adPriorityList: ArrayList<SDKAdPriorityDto>,
    cdJob: Ref.ObjectRef<Job?>,
    adapterCallback: AdShowListener?,
    activity: Activity,
    idAd: String,
    interLoaderCallback: InterAdCallback) {
    // Lock launcher
    AdManager.mutex.value.withLock {

        // Loading is requested one network after another in this fixed order, each with the same
        // list and a maxNumberOfAds of 8.
        AdNetwork.AD_MOB
            .let { AdManager.loadFromNetwork(adPriorityList, it, maxNumberOfAds = 8) }

        AdNetwork.AD_MANAGER
            .let { AdManager.loadFromNetwork(adPriorityList, it, maxNumberOfAds = 8) }

        AdNetwork.AD_MAX
            .let { AdManager.loadFromNetwork(adPriorityList, it, maxNumberOfAds = 8) }

        AdNetwork.AD_FAIR_BID
            .let { AdManager.loadFromNetwork(adPriorityList, it, maxNumberOfAds = 8) }

        // Show ad highest priority
        val highestAds = adPriorityList
            .maxWithOrNull(
                compareBy(
                    { it.showPriority },
                    { it.adPriority * 0.33f }
                )) ?: adPriorityList.firstOrNull()
        // The top entry is chosen by showPriority, with ties broken by adPriority; scaling by
        // 0.33f does not change that order. For example, (show 1, ad 5) and (show 1, ad 9) pick
        // the second. An empty list leaves this null, which falls to the final else branch.
        val adNetWorkName = highestAds?.adNetwork

        // Countdown job, joined before the lock is released
        cdJob.element = launch { DelayOneSecond()() }
        AdManager.logEvent("showAds", ShowAdsLog(idAd, adNetWorkName))
        if (adNetWorkName == AdNetwork.AD_MOB.value) {
            // The AdMob and Ad Manager branches wait on the listener with the chosen showPriority.
            // The !! holds because a matched network name means highestAds is non-null.
            adapterCallback?.awaitAdResult(highestAds!!.showPriority)
            AdManager.adMobLoader.value.loadAd(
                this, activity, idAd, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, interLoaderCallback
            )
        } else if (adNetWorkName == AdNetwork.AD_MANAGER.value) {
            adapterCallback?.awaitAdResult(highestAds!!.showPriority)
            AdManager.adManagerLoader.value.loadAd(
                this, activity, idAd, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, interLoaderCallback
            )
        } else if (adNetWorkName == AdNetwork.AD_MAX.value) {
            // AD_MAX and AD_FAIR_BID wait with 0 instead, and their loaders are nullable, so
            // loadAd is skipped when AdManager holds none.
            adapterCallback?.awaitAdResult(0)
            AdManager.adMaxLoader.value?.loadAd(
                this, activity, idAd, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, interLoaderCallback
            )
        } else if (adNetWorkName == AdNetwork.AD_FAIR_BID.value) {
            adapterCallback?.awaitAdResult(0)
            AdManager.adProvider.value?.loadAd(
                this, activity, idAd, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, interLoaderCallback
            )
        } else {
            // This branch is reached on an empty list or when the top entry names none of the four
            // networks. The callback gets the error before the event is logged.
            interLoaderCallback.onError(
                "", idAd, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            )
            AdManager.logEvent("showAds", NoAdNetworkLog(idAd))
        }

        // Wait for the countdown job
        cdJob.element?.join()
    }
}
