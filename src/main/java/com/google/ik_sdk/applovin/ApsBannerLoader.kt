/*
 * Requests an Amazon APS banner for the MAX network, sized from the given AppLovin size and using
 * the banner id of the "aps" entry in AppLovinHelper.pendingAds, with results going to a
 * DtbAdCallback.
 */
package com.google.ik_sdk.applovin

import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig

class ApsBannerLoader(
    private val size: AppLovinSdkUtils.Size
) {
    suspend fun load() {
        if (!AppLovinHelper.isAdRegistrationAvailable) return
        // A missing "aps" entry or a null or blank banner id ends the call without a request.
        AppLovinHelper.pendingAds?.find { it.name == "aps" }?.banner?.let { pubId ->
            if (pubId.isNotBlank()) {
                // With no application context, adLoader stays null and the size and load calls
                // below do nothing.
                val adLoader = IKSdkApplication.context()?.let {
                    DTBAdRequest(
                        it,
                        DTBAdNetworkInfo(ApsAdNetwork.MAX)
                    )
                }
                adLoader?.setSizes(
                    DTBAdSize(
                        size.width, size.height,
                        AppLovinHelper.pendingAds?.find { it.name == "aps" }?.banner ?: ""
                    )
                )
                adLoader?.loadAd(DtbAdCallback())
            }
        }
    }

}
