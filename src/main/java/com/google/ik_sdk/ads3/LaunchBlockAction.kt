/*
 * Launches a RemoteConfigCallback as a coroutine in the owner's scope. The passed SupervisorJob
 * becomes the coroutine's parent, so its failure does not cancel that scope.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback
import com.google.ik_sdk.core.ScopedBlockRunner
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class LaunchBlockAction(
    private val owner: AdsManager,
    private val block: RemoteConfigCallback
) : Function0<Unit> {
    override fun invoke() {
        val task = RemoteConfigCallbackTask(block)
        owner.scope.launch(SupervisorJob(), block = ScopedBlockRunner(task))
    }
}
