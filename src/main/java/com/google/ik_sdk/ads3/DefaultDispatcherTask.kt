/*
 * Runs ModificationClickListener once on the Default dispatcher and suspends until it finishes.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultDispatcherTask {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            ModificationClickListener().invoke()
        }
    }
}
