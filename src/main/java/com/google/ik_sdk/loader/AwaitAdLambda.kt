/*
 * A suspend action that registers a ReadyFlagCallback with the controller, so the shared
 * AtomicBoolean records whether the load ends up ready.
 */
package com.google.ik_sdk.loader

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal class AwaitAdLambda(
    private val owner: com.google.ik_sdk.loader.AdController,
    private val coroutineScope: CoroutineScope,
    private val readyFlag: AtomicBoolean
) {

    suspend operator fun invoke() {
        owner.registerListener(coroutineScope, ReadyFlagCallback(readyFlag))
    }
}
