/*
 * Waits two seconds and then closes the owner's dialog, unless getContext returns null first.
 */
package com.google.ik_sdk.delay

import dialog.CloseableDialog
import kotlinx.coroutines.delay

class DelayedContextCall(
    private val owner: CloseableDialog
) {
    suspend operator fun invoke() {
        // The context is checked only once, before the wait.
        owner.getContext() ?: return
        delay(2000)
        owner.closeDialog()
    }
}
