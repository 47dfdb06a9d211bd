/*
 * Binds the SDK service on the IO dispatcher, handing the binder that dispatcher's coroutine scope
 * and the given context.
 */
package com.google.ik_sdk.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SessionInitJob(
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The generated id is not used
        runCatching { UUID.randomUUID().toString() }

        withContext(Dispatchers.IO) {
            SdkServiceBinder(this, context).bind()
        }
    }
}
