/*
 * Handles billing client connection callbacks for a BillingProcess. It reconnects after a
 * disconnect and starts the billing coroutine after a successful setup. Failed setups are retried
 * a bounded number of times. Both outcomes reach the optional BillingInitListener.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.ik_sdk.core.launchWithSupervisorJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import app.ads.BillingInitListener

internal class BillingConnectionListener(
    private val billingProcess: BillingProcess,
    private val callback: BillingInitListener?,
    private val retryCount: Ref.IntRef
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        if (!billingProcess.isConnected()) {
            billingProcess.startConnection(callback)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 0 is BillingResponseCode.OK in the billing library.
        if (billingResult.responseCode == 0) {
            billingProcess.reconnectDelayMs = 2000L
            // The guard stops initBillingCoroutine from being launched again when setup finishes
            // after the process has already started.
            if (!billingProcess.isStarted) {
                billingProcess.scope.launchWithSupervisorJob(Dispatchers.Default) {
                    billingProcess.initBillingCoroutine()
                }
            }
            callback?.onInitialized()
        } else {
            // There are at most five retries per counter, and increments show up for anyone
            // holding the same IntRef; the error is still reported and onInitError still fires on
            // every failure, whether or not a retry was started.
            if (retryCount.element < 5) {
                retryCount.element++
                billingProcess.startConnection(callback)
            }
            billingProcess.reportError(
                billingProcess.mapResponseCode(billingResult.responseCode),
                Exception(billingResult.debugMessage)
            )
            callback?.onInitError(billingProcess.mapResponseCode(billingResult.responseCode))
        }
    }
}
