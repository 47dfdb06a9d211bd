/*
 * Holds the SDK's shared Remote Config state and listener lists. initFirebase initializes the
 * Firebase app and the data store, and sets a 300-second minimum fetch interval and a 30-second
 * fetch timeout. fetchRemoteData starts a fetch-and-activate, and FetchCompleteListener or
 * FetchFailureListener passes its outcome to the registered RemoteConfigCallbacks.
 * fetConfigUpdated subscribes a forwarder that relays real-time updates to the listeners added
 * with addConfigUpdateListener.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IKFirebaseRemote {
    val remoteConfig: FirebaseRemoteConfig? by lazy { Firebase.remoteConfig }
    /**
     * Callbacks are stored without duplicates, and the fetch listeners read them through a copy.
     */
    internal val completeCallbacks = ArrayList<RemoteConfigCallback>()
    /**
     * Unlike completeCallbacks, this list allows duplicates, so a listener added twice receives
     * each update twice.
     */
    private val configUpdateListeners = ArrayList<ConfigUpdateListener>()
    val remoteConfigData = HashMap<String, IKRmConfigValue>()

    private class ConfigUpdateForwarder : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            // A failing listener stops delivery to the remaining ones
            try {
                configUpdateListeners.toList().forEach {
                    it.onUpdate(configUpdate)
                }
            } catch (e: Exception) {
            }
        }

        override fun onError(error: FirebaseRemoteConfigException) {
        }
    }

    fun addCompleteListener(callback: RemoteConfigCallback) {
        if (!completeCallbacks.contains(callback)) {
            completeCallbacks.add(callback)
        }
    }

    fun removeCompleteListener(callback: RemoteConfigCallback) {
        if (completeCallbacks.contains(callback)) {
            try {
                completeCallbacks.remove(callback)
            } catch (ignore: Throwable) {
            }
        }
    }

    fun addConfigUpdateListener(callback: ConfigUpdateListener) {
        configUpdateListeners.add(callback)
    }

    fun removeConfigUpdateListener(callback: ConfigUpdateListener) {
        try {
            configUpdateListeners.remove(callback)
        } catch (ignore: Throwable) {
        }
    }

    fun fetConfigUpdated() {
        // Each call registers a new forwarder, so calling this twice delivers every update twice
        // to each listener.
        remoteConfig?.addOnConfigUpdateListener(ConfigUpdateForwarder())
    }

    suspend fun fetchRemoteData() {
        withContext(Dispatchers.Default) {
            // Dispatchers.Default is used only to start the task, and the function returns without
            // waiting for the fetch to finish.
            remoteConfig?.fetchAndActivate()?.addOnCompleteListener(FetchCompleteListener())
                ?.addOnFailureListener(FetchFailureListener())
        }
    }

    fun initFirebase(context: Context) {
        try {
            FirebaseApp.initializeApp(context.applicationContext)
        } catch (ignore: Throwable) {
        }
        RemoteDataStore.create(context.applicationContext)
        remoteConfig?.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 300
            fetchTimeoutInSeconds = 30
        })
    }
}
