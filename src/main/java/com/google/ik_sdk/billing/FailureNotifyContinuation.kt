/*
 * Suspend wrapper that hands a billing error code to its owner's notifyBillingError when run.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class FailureNotifyContinuation(
    private val owner: BillingErrorNotifier,
    private val errorCode: IKSdkBillingErrorCode
) {
    suspend fun run() {
        owner.notifyBillingError(errorCode)
    }
}
