/*
 * Runs the stored block directly inside a suspend function, without switching threads.
 */
package com.google.ik_sdk.billing

class SuspendInvoker(
    val block: () -> Unit
) {
    suspend fun run() {
        block()
    }
}
