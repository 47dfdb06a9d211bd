/*
 * Decides whether ads may run: true only when the ad-ready check passes and the remove-ads product
 * check returns false, each checked on the IO dispatcher.
 */
package com.google.ik_sdk.core

import com.google.ik_sdk.billing.RemoveAdsProductsCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsReadyCheckJob {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val adReady = withContext(Dispatchers.IO) { AdReadyCheck()(this) }
        return if (!adReady) {
            false
        } else {
            // Reached only when ads are ready, so the remove-ads check is skipped otherwise.
            !withContext(Dispatchers.IO) { RemoveAdsProductsCheck.check() }
        }
    }
}
