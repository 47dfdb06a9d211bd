/*
 * Clears IKBillingController's initializing flag after a 20-second delay, whether or not
 * initialization has finished.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import kotlinx.coroutines.delay

object ResetInitializingCoroutine {
    suspend fun reset() {
        delay(20000)
        IKBillingController.mIsInitializing = false
    }
}
