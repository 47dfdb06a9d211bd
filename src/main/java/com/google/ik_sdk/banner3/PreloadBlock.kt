/*
 * Prepares and shows a rewarded ad for one placement. It sorts the flow's custom events by
 * priority and stores every unit that Rewarded reports available, unless the flow's loaded list
 * already has it. It then waits for an ad from the flow. If that ad has a non-blank unit that is
 * still available, an AdShowListener is attached and Rewarded.show runs on the activity; otherwise
 * the listener gets NOT_VALID_ADS_TO_SHOW and nothing is shown.
 */
package com.google.ik_sdk.banner3

import android.app.Activity
import com.fyber.fairbid.ads.Rewarded
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class PreloadBlock(
    private val flow: AdShowFlow,
    private val listener: RewardAdListener2,
    private val placement: String,
    private val activity: Activity,

    ) {
    suspend fun CoroutineScope.invoke() {


        // A comparator exception is swallowed, and preloading goes on with the list as it stands.
        runCatching {
            if (flow.customEvents.size > 1) {
                flow.customEvents.sortWith(PriorityComparator())
            }
        }

        val rewardedIn = flow.customEvents
            .filter { Rewarded.isAvailable(it.unitValue) }
            .toTypedArray()

        // Store every available unit that is not in the loaded list yet
        rewardedIn.forEach { rewardedInData ->
            val ad = flow.loadedAds.find { it.unitId == rewardedInData.unitValue }
            if (ad == null) {
                // A missing p gives priority 0; showPriority is copied from the ad fetched from
                // the loaded list, or is 0 when none is found.
                flow.storeAd(
                    IKSdkBaseLoadedAd(
                        unitId = rewardedInData.unitValue,
                        nameValue = rewardedInData,
                        adPriority = rewardedInData.p ?: 0,
                        showPriority = flow.fetchAd(flow.loadedAds, flow.mutex)?.showPriority ?: 0
                    ).apply {
                        adNetwork = flow.adNetwork.value
                        adFormat = "reward"
                        lastTimeLoaded = System.currentTimeMillis()
                    }
                )
            }
        }

        // A null result falls through to the blank-unit failure below.
        val loadedAd = flow.awaitAd(8)

        // The cast throws if loadedAd holds a non-null value of another type; a null ad yields an
        // empty unit.
        val unitValue =
            (loadedAd?.loadedAd as IKCustomEventData?)?.unitValue.orEmpty()

        if (unitValue.isBlank()) {
            flow.log("not valid Ad")
            listener.onAdFailed(
                flow.adNetwork,
                placement,
                "",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        // Availability is checked again after the wait, because the check made before awaitAd may
        // no longer hold.
        if (!Rewarded.isAvailable(unitValue)) {
            flow.log("not valid Ad")
            listener.onAdFailed(
                flow.adNetwork,
                placement,
                "",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        // loadedAd is non-null whenever unitValue is non-blank, so the listener is always attached
        // before show is called.
        if (loadedAd != null) {
            loadedAd.listener = AdShowListener(
                flow,
                listener,
                placement,
                loadedAd,
                unitValue
            )
        }
        flow.log("showAd start show")
        Rewarded.show(unitValue, activity)
    }
}
