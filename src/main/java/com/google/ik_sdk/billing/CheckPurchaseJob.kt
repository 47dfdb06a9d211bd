/*
 * Launches a data fetch for a product in a detached coroutine, then logs and runs the handler's
 * suspending IAP check, whose result arrives through a BillingResultCallback.
 */
package com.google.ik_sdk.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.ik_sdk.core.ScopedBlockRunner

internal class CheckPurchaseJob(
    private val controller: BillingPurchaseHandler,
    private val productId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The fetch is launched but not awaited, so it runs alongside the IAP check rather than
        // before it.
        scope.launch(
            SupervisorJob(),
            block = ScopedBlockRunner { FetchDataLambda(productId)() },
        )

        controller.showLogD("whenProductPurchased", LogCheckIapStart)
        controller.checkIAPSuspend(
            listener = BillingResultCallback(controller),
        )
    }
}
