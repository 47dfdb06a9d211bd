/*
 * Receives the outcome of an IAP check, logs it, and then continues on the handler's UI scope. A
 * failure runs NotifyDataSaveCoroutine, and a success runs WhenPurchasedContinuation.
 */
package com.google.ik_sdk.billing

import app.ads.BillingResultListener
import com.google.ik_sdk.core.ScopedBlockRunner
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Callback cho kết quả kiểm tra IAP
 */
internal class BillingResultCallback(
    private val controller: BillingPurchaseHandler,
) : BillingResultListener {
    override fun onBillingFail() {
        controller.showLogD("whenProductPurchased", LogBillingFail)
        // Passing a new SupervisorJob as the context makes it the coroutine's parent instead of
        // the scope's job, so a failure here is not propagated to that job.
        controller.mBillingUiScope.launch(SupervisorJob(), block = ScopedBlockRunner { NotifyDataSaveCoroutine(controller)() })
    }

    override fun onBillingSuccess() {
        controller.showLogD("whenProductPurchased", BillingSuccessLog)
        controller.mBillingUiScope.launch(
            context = SupervisorJob(),
            block = ScopedBlockRunner { WhenPurchasedContinuation(controller).run() },
        )
    }
}
