/*
 * Deferred action that, when invoked, wraps the stored internal error code in IKBillingError and
 * reports it through onBillingError.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.ads.BillingExtrasListener

internal class BillingErrorAction(
    private val listener: BillingExtrasListener,
    private val code: IKSdkBillingErrorCode
) : () -> Unit {

    override fun invoke() = listener.onBillingError(IKBillingError(code))
}
