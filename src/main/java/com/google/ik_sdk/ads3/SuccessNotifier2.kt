/*
 * A suspend block that passes the holder's last result to its registered listener. It yields null
 * when no listener is set.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope

internal class SuccessNotifier2() : suspend (CoroutineScope) -> Unit? {
  override suspend fun invoke(scope: CoroutineScope): Unit? =
    RemoteConfigHolder.listener?.onSuccess(RemoteConfigHolder.lastResult)
}
