/*
 * Sends an error code and an optional throwable to IKBillingController.mListener, which is read
 * when run executes rather than when the dispatcher is built.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Класс для диспатчинга ошибок в listener */
internal class ListenerErrorDispatcher(
    private val errorCode: IKSdkBillingErrorCode,
    private val error: Throwable?
) {
    suspend fun run() {
        // Listener exceptions are caught and discarded.
        runCatching {
            IKBillingController.mListener?.onBillingError(errorCode, error)
        }
    }
}
