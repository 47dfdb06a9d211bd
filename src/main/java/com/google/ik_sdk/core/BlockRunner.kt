package com.google.ik_sdk.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs an SDK block inside a coroutine, dropping its failure so that the caller's job goes on. */
object BlockRunner {
    suspend operator fun invoke(block: suspend () -> Unit) = runSafe(block)

    suspend fun runSafe(block: suspend () -> Unit) {
        runCatching { block() }
    }
}

/**
 * An SDK block taking the coroutine scope, as a launch block: `launch(block = ScopedBlockRunner(task))`
 * or `ScopedBlockRunner { ... }.run()`. A failure of the block is dropped.
 */
class ScopedBlockRunner(private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { scope.block() }
    }

    suspend fun run() = coroutineScope { invoke(this) }
}
