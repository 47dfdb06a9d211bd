/*
 * A suspend block that reports a failed Task to a remote-config result listener, with the task's
 * exception wrapped in an IKError.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback as RemoteConfigResultListener
import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError
import kotlinx.coroutines.CoroutineScope

internal class FailNotifier(private val listener: RemoteConfigResultListener, private val task: Task<*>) : suspend (CoroutineScope) -> Unit {
    /**
     * The exception is passed on as it is, including when it is null.
     */
    override suspend fun invoke(scope: CoroutineScope) { listener.onFail(IKError(task.exception)) }
}
