/*
 * A single-use listener for a remote config update. On completion or error it unregisters itself
 * from IKFirebaseRemote and logs the outcome. Only a successful task also writes the cached ad
 * times in the background and starts fetchRemoteConfig with no listener.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.google.ik_sdk.core.launchSupervised
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.firebase_sdk.RemoteConfigCallback

internal class RemoteConfigCompleteListener : RemoteConfigCallback {
    
    override fun onComplete(task: Task<Boolean>) {
        // Removal runs first and its failures are ignored, so the logging and follow-up work still
        // happen.
        runCatching { IKFirebaseRemote.removeCompleteListener(this) }
        RemoteConfigHolder.showLog("checkUpdateRemoteConfig", TaskCompleteLog(task))
        if (task.isSuccessful) {
            RemoteConfigHolder.scope.launchSupervised { CacheAdsTimeWriter()() }
            RemoteConfigHolder.fetchRemoteConfig(null)
        }
    }

    override fun onError(error: Exception) {
        super.onError(error)
        RemoteConfigHolder.showLog("checkUpdateRemoteConfig", ErrorMessageLog(error))
        runCatching { IKFirebaseRemote.removeCompleteListener(this) }
    }
}
