/*
 * Loads one ad from a list of units by priority. Units without a priority, or with an entry
 * already found in the loader's list, are skipped. The rest are tried in comparator order until
 * one load succeeds. The listener then hears either one success or one failure.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

class PriorityAdLoadLambda(
    private val adUnits: List<IKAdUnitDto>,
    private val loader: AdLoader2,
    private val listener: AdLoadListener,
    private val scope: CoroutineScope,
    private val context: Context,
    private val placement: String,
    private val priorityLimit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // Units with a priority, in priority order, that have no entry in the loader's list yet
        val sorted = adUnits.filter { it.adPriority != null }.sortedWith(AdPriorityComparator())
        val results = ArrayList<IKAdUnitDto>()
        for (dto in sorted) {
            if (loader.findLoadedAd(loader.loadedAds, loader.adMutex, AdUnitPredicate(dto)) == null) {
                results.add(dto)
            }
        }
        // With no candidates the load fails with NO_SCREEN_ID_AD, for example when three units all
        // lack a priority, or when all are already present.
        if (results.isEmpty()) {
            loader.log("FS: empty")
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // Tries each unit in turn until one loads
        for (dto in results) {
            // Stops at the first true, so units after it are never loaded. If every call returns
            // false, the listener gets LOAD_ADS_ERROR.
            if (loader.loadAdUnit(scope, context, placement, dto, priorityLimit)) {
                listener.onAdLoaded()
                return
            }
        }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
    }

}
