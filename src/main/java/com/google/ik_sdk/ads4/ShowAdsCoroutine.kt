/*
 * Shows one ad for a placement while holding a shared show mutex. It preloads ads for three
 * networks, picks the preferred priority entry, and sends the show through that network's handler,
 * or reports NO_AD_FROM_SERVER to adCallback. A 1.5-second delay job is launched in the caller's
 * scope and stored in jobRef. That job is joined before the mutex is released, so a show keeps the
 * lock for at least that long unless the job in jobRef is swapped or cancelled.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.listener.AdShowListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowAdsCoroutine(
    private val adPriorityList: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val showListener: AdShowListener?,
    private val activity: Activity,
    private val placementId: String,
    private val adCallback: AdShowEventListener,
) {

    /**
     * The caller's scope runs the delay job and is also handed to the network handlers.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val mutex = ChineseDeviceHandler.showMutex.value
        // The lock is taken outside the try block, so a cancellation while waiting for it never
        // reaches the unlock in finally.
        mutex.lock()
        try {
            ChineseDeviceHandler.preloadNetworkAds(adPriorityList, AdNetwork.AD_MOB, 4)
            ChineseDeviceHandler.preloadNetworkAds(adPriorityList, AdNetwork.AD_MANAGER, 4)
            ChineseDeviceHandler.preloadNetworkAds(adPriorityList, AdNetwork.AD_MAX, 4)
            // Among the entries with the highest ad priority, pick the one with the highest show priority
            val maxAdPriority = adPriorityList.maxByOrNull { it.adPriority }
            // Example with (adPriority, showPriority) entries (2,1), (3,5) and (3,7): the maximum
            // adPriority is 3, the last two entries are kept, and (3,7) is chosen.
            val highPriorityAdList =
                adPriorityList.filter { it.adPriority >= (maxAdPriority?.adPriority ?: 0) }
            val firstAdInOrder: SDKAdPriorityDto? =
                highPriorityAdList.maxByOrNull { it.showPriority } ?: adPriorityList.firstOrNull()
            // A null entry, or a network that matches none of the three values, takes the else
            // branch.
            val adNetwork = firstAdInOrder?.adNetwork
            val jobHolder = scope.launch { delay(1500) }
            jobRef.element = jobHolder
            ChineseDeviceHandler.log(
                "showAds",
                ProcessShowAdNetworkLog(placementId, adNetwork)
            )
            when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // firstAdInOrder cannot be null here because adNetwork was read from it and
                    // matched a value.
                    showListener?.awaitAdResult(firstAdInOrder!!.showPriority)
                    ChineseDeviceHandler.admobShowHandler.value.loadAd(
                        scope,
                        activity,
                        placementId,
                        adCallback
                    )
                }

                AdNetwork.AD_MANAGER.value -> {
                    showListener?.awaitAdResult(firstAdInOrder!!.showPriority)
                    ChineseDeviceHandler.adManagerShowHandler.value.loadAd(
                        scope,
                        activity,
                        placementId,
                        adCallback
                    )
                }

                AdNetwork.AD_MAX.value -> {
                    // This branch passes 0, not the entry's showPriority.
                    showListener?.awaitAdResult(0)
                    // If this handler is null, nothing loads and adCallback gets a failure.
                    val maxHandler = ChineseDeviceHandler.maxShowHandler.value
                    if (maxHandler != null) {
                        maxHandler.loadAd(
                            scope,
                            activity,
                            placementId,
                            adCallback
                        )
                    } else {
                        adCallback.onAdFailed(
                            "",
                            placementId,
                            "",
                            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                        )
                    }
                }

                else -> {
                    adCallback.onAdFailed(
                        "",
                        placementId,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                    ChineseDeviceHandler.log("showAds", NoAdNetworkLog(placementId))
                }
            }
            // This holds the mutex until the delay job finishes; if jobRef has been cleared to
            // null, there is no wait.
            jobRef.element?.join()
        } finally {
            mutex.unlock()
        }
    }
}
