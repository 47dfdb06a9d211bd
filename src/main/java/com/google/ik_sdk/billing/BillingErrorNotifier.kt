package com.google.ik_sdk.billing

import app.ads.BillingListener
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingErrorNotifier(
    private val listener: BillingListener,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        listener.onBillingError(IKBillingError(errorCode))
    }

    /** The same report for a code given when it is called (FailureNotifyContinuation). */
    fun notifyBillingError(code: IKSdkBillingErrorCode) = listener.onBillingError(IKBillingError(code))
}
