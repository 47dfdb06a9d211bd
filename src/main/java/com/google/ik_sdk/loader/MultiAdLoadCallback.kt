/*
 * Per-unit callback for a batch of totalCount ad units that all share failCount as a count of
 * settled units. The unit that settles last decides the final outcome. Any earlier unit reports
 * success at once if an entry listed before its own unit in loadedAds() already holds an ad, so
 * listener can be told onAdLoaded more than once.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.core.AppUtils
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.jvm.internal.Ref

class MultiAdLoadCallback(private val failCount: Ref.IntRef, private val totalCount: Int, private val loaderManager: AdLoader2, private val listener: AdLoadListener, private val adUnit: IKAdUnitDto, private val scope: CoroutineScope) : AdLoadCallback {

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
        val count = ++failCount.element
        if (count == totalCount) {
            // Once every unit has settled, this reports success if any entry in loadedAds() holds
            // an ad; otherwise only this last error is reported.
            val firstOrNull = loaderManager.loadedAds().find { it.loadedAd != null }
            if (firstOrNull != null) {
                listener.onAdLoaded()
            } else {
                listener.onAdLoadFail(error)
            }
        } else {
            val loadedAds = loaderManager.loadedAds()
            // For example, with units A, B and C in that order and C settling first, indexOf is 2,
            // so A and B are checked. A unit missing from the list gives -1 and checks nothing.
            val indexOf = loadedAds.indexOfFirst { it.unitId == adUnit.adUnitId }
            // an ad ahead of this unit is already loaded
            for (i in 0 until indexOf) {
                if (loaderManager.loadedAds().getOrNull(i)?.loadedAd != null) {
                    listener.onAdLoaded()
                    break
                }
            }
        }
        runCatching {
            loaderManager.log("FP Fail p=${adUnit.adPriority},$error")
        }
    }

    override fun onAdLoaded(adNetwork: String, baseAd: IKSdkBaseLoadedAd?) {
        // The ad is handed to loaderManager on scope, started on the calling thread so it is stored
        // before this unit counts as settled.
        AppUtils.tryInBackground(scope, CoroutineStart.UNDISPATCHED) { loaderManager.notifyAdLoaded(baseAd) }
        loaderManager.log("FP Loaded p=${adUnit.adPriority}")
        // Loads advance the same counter as failures.
        val count = ++failCount.element
        if (count == totalCount) {
            listener.onAdLoaded()
        } else {
            val loadedAds = loaderManager.loadedAds()
            val indexOf = loadedAds.indexOfFirst { it.unitId == adUnit.adUnitId }
            // an ad ahead of this unit is already loaded
            for (i in 0 until indexOf) {
                if (loaderManager.loadedAds().getOrNull(i)?.loadedAd != null) {
                    listener.onAdLoaded()
                    break
                }
            }
        }
    }
}
