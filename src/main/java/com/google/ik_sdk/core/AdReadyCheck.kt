package com.google.ik_sdk.core

import com.google.ik_sdk.ads3.IKSdkApplication
import common.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * True when the tracker reports a network; when offline, a state reload is started.
 */
class AdReadyCheck : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (ActivityTracker.isNetworkAvailable.not()) {
            // refresh the network state in the background
            scope.launch {
                IKSdkApplication.context()
                    ?.also {
                        RemoteConfig.reloadNetworkState(it)
                    }
            }
            // The reload is not awaited, so this reads the state as it stands now.
            if (ActivityTracker.isNetworkAvailable.not()) {
                return false
            }
        }
        return true
    }

    /** The check as the splash consent step (ads.SplashConsentLoader) calls it: the reload runs detached. */
    suspend operator fun invoke(): Boolean = invoke(CoroutineScope(kotlinx.coroutines.Dispatchers.IO))
}
