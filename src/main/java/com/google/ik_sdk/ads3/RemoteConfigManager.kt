package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.core.launchWithSupervisorJob

/** Reloads the SDK's ad config from the activated remote config (ConfigFetchLambda), one run at a time. */
object RemoteConfigManager {
    val remoteConfig: Lazy<FirebaseRemoteConfig?> get() = RemoteConfigHolder.registry

    @Volatile
    var isRunning: Boolean = false

    val running: Boolean get() = isRunning

    fun logDefault(functionName: String, lazyMessage: () -> Any?) = RemoteConfigHolder.log(functionName, lazyMessage)

    /**
     * Syncs the values on the holder's scope, then runs [onDone]. (ConfigFetchLambda, which writes
     * the SDK's ad config to the database, joins here once its loaders compile.)
     */
    fun refresh(onDone: (() -> Unit)?) {
        RemoteConfigHolder.scope.launchWithSupervisorJob {
            RemoteConfigSyncer().sync()
            onDone?.invoke()
        }
    }
}
