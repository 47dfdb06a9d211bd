/*
 * Passes RemoteConfigHolder.config to the registered callback's onSuccess, and is skipped when no
 * callback is set.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope

internal class SuccessNotifier3 {
    suspend operator fun invoke(scope: CoroutineScope) {
        RemoteConfigHolder.callback?.onSuccess(RemoteConfigHolder.config)
    }
}
