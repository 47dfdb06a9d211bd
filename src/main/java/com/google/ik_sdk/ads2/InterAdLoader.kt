/*
 * Decides whether the interstitial activity shows a playgap ad. An enabled playgap adapter with a
 * non-blank app key leads to showing it through InterAdCallback. Otherwise the activity's timer is
 * stopped and its start flag cleared.
 */
package com.google.ik_sdk.ads2

import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.interstitial.InterstitialManager
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InterAdLoader(private val activity: IkmInterAdActivity) {

    suspend fun load() {
        var adDetail: IKSdkInterDto? = null
        // The config is read on the Default dispatcher, and the ad is shown back in the caller's
        // context.
        withContext(Dispatchers.Default) {
            adDetail = InterstitialManager.getData()
        }
        val adapter =
            adDetail?.adapters?.firstOrNull { it.enable && it.adNetwork == AdNetwork.PLAYGAP.value }
        val value = adapter?.appKey
        if (!value.isNullOrBlank()) {
            InterstitialManager.playgapAd?.showAd(
                activity.lifecycleScope,
                activity,
                "ik_native_ct_it_pg",
                "",
                InterAdCallback(activity)
            )
        } else {
            // Any exception from cancel is swallowed, so the start flag is still cleared.
            try {
                activity.mTimer?.cancel()
            } catch (ex: Throwable) {
            }
            activity.start = false
        }
    }
}
