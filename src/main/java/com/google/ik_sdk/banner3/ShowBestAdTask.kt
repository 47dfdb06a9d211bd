/*
 * Shows the best ready FairBid interstitial for a placement. Candidates are sorted, and those that
 * FairBid reports available and that are not yet stored go into the provider. The provider then
 * picks an ad to show on the given activity. Without a usable unit, the failure goes to the
 * callback as NOT_VALID_ADS_TO_SHOW; otherwise an AdShowListener2 is attached before showing.
 */
package com.google.ik_sdk.banner3

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class ShowBestAdTask(
    private val manager: AdProvider,
    private val errorReporter: InterAdCallback,
    private val placement: String,
    private val adType: String,
    private val activity: Activity,
) {
    suspend fun run() {
        // Sorting errors are swallowed so the task still proceeds with the unsorted list.
        runCatching {
            if (manager.candidates.size > 1)
                manager.candidates.sortWith(ModificationClickListener())
        }

        manager.candidates
            .filter { ad -> Interstitial.isAvailable(ad.unitValue) }
            .forEach { data ->
                // Stores a new entry only when no stored ad has the same unit id
                if (manager.loadedAds.none { ad -> data.unitValue == ad.unitId }) {
                    val ad = IKSdkBaseLoadedAd(
                        data.unitValue,
                        data,
                        data.p ?: 0,
                        manager.loadAd(manager.loadedAds, manager.loadedAdsMutex)?.showPriority ?: 0,
                    ).apply {
                        adNetwork = manager.adNetwork.value
                        adFormat = "inter"
                        lastTimeLoaded = System.currentTimeMillis()
                    }
                    manager.storeAd(ad)
                }
            }

        val ad = manager.pickAd(
            8,
        )

        // A null ad or unit value yields an empty string, which the blank check below rejects.
        val unitValue = (ad?.loadedAd as IKCustomEventData?)?.unitValue ?: ""

        // Availability is checked again for the picked unit, since picking is separate from the
        // filtering above.
        if (unitValue.isBlank() || Interstitial.isAvailable(unitValue).not()) {
            manager.log("not valid Ad")
            errorReporter.reportFailure(
                adNetwork = manager.adNetwork,
                adUnitId = placement,
                adType = adType,
                adError = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        ad?.listener = AdShowListener2(
            manager = manager,
            callback = errorReporter,
            placement = placement,
            baseAd = ad,
            adType = adType,
            unitId = unitValue
        )

        manager.log("showAd start show")
        Interstitial.show(unitValue, activity)
    }
}
