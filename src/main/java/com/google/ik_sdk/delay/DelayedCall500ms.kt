/*
 * Closes the owner's dialog after 500 milliseconds. If the coroutine is cancelled during the wait,
 * the dialog is not closed.
 */
package com.google.ik_sdk.delay

import dialog.CloseableDialog
import kotlinx.coroutines.delay

class DelayedCall500ms(
    private val owner: CloseableDialog
) {
    suspend operator fun invoke() {
        delay(500)
        owner.closeDialog()
    }
}
