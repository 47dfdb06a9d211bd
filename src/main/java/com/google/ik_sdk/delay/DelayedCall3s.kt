/*
 * Closes the owner's dialog after three seconds. If the coroutine is cancelled during the wait,
 * the dialog is not closed.
 */
package com.google.ik_sdk.delay

import dialog.CloseableDialog
import kotlinx.coroutines.delay

class DelayedCall3s(
    private val owner: CloseableDialog
) {
    suspend operator fun invoke() {
        delay(3000)
        owner.closeDialog()
    }
}
