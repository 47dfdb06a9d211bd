package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.core.launchWithSupervisorJob
import kotlinx.coroutines.coroutineScope

/** Reloads the SDK's ad config from the activated remote config (ConfigFetchLambda), one run at a time. */
object RemoteConfigManager {
    val remoteConfig: Lazy<FirebaseRemoteConfig?> get() = RemoteConfigHolder.registry

    @Volatile
    var isRunning: Boolean = false

    val running: Boolean get() = isRunning

    fun logDefault(functionName: String, lazyMessage: () -> Any?) = RemoteConfigHolder.log(functionName, lazyMessage)

    /**
     * Writes the SDK's ad config from the activated remote config to the database (ConfigFetchLambda:
     * one loader per table, after syncing the app-facing values), then runs [onDone] once its first
     * group of loaders has finished. A run already going on is not started twice.
     */
    fun refresh(onDone: (() -> Unit)?) {
        RemoteConfigHolder.scope.launchWithSupervisorJob {
            if (synchronized(this@RemoteConfigManager) { isRunning.also { isRunning = true } }) {
                onDone?.invoke()
                return@launchWithSupervisorJob
            }
            try {
                runCatching { coroutineScope { with(ConfigFetchLambda(onDone as kotlin.jvm.functions.Function0<Unit>?)) { this@coroutineScope() } } }
            } finally {
                isRunning = false
            }
        }
    }
}
