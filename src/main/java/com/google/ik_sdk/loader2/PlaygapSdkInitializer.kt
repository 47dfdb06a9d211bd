/*
 * Guards a single start of the Playgap SDK. A volatile flag records success, and an atomic flag
 * lets one initialize call through until Playgap calls back. Show code checks initialized before
 * it creates a Playgap view, and the alias functions all lead to initialize.
 */
package com.google.ik_sdk.loader2

import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.core.SdkLogger
import io.playgap.sdk.InitError
import io.playgap.sdk.InitializationListener
import io.playgap.sdk.PlaygapAds
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the Playgap SDK once with the app key of a Playgap adapter. */
object PlaygapSdkInitializer {

    /**
     * It is volatile so that a write from the init callback is seen by readers on other threads.
     */
    @Volatile
    var initialized: Boolean = false
        private set

    private val initializing = AtomicBoolean(false)

    /**
     * If the Playgap SDK is absent, the class lookup throws, and runCatching turns that into
     * false.
     */
    fun isSdkAvailable(): Boolean = runCatching { Class.forName(PlaygapAds::class.java.name) }.isSuccess

    fun isAvailable(): Boolean = isSdkAvailable()

    fun init(appKey: String) = initialize(appKey)

    fun initializeSdk(appKey: String) = initialize(appKey)

    /** Does nothing when the SDK is ready, a start runs, or there is no application context. */
    fun initialize(appKey: String) {
        SdkLogger.logDebug("IKPlaygap", StartInitMessage)
        if (initialized) {
            SdkLogger.logDebug("IKPlaygap", HasInitMessage)
            return
        }
        if (!isSdkAvailable()) {
            SdkLogger.logDebug("IKPlaygap", NotInitMessage)
            return
        }
        val context = IKSdkApplication.context() ?: return
        // compareAndSet lets a single caller start the SDK while others return. Either callback
        // clears the flag, so a later call can retry after an error.
        if (!initializing.compareAndSet(false, true)) return
        SdkLogger.logDebug("IKPlaygap", RunInitMessage)
        PlaygapAds.initialize(context, appKey, object : InitializationListener {
            override fun onInitialized() {
                initialized = true
                initializing.set(false)
                SdkLogger.logDebug("IKPlaygap", InitializedMessage)
            }

            override fun onInitializationError(error: InitError) {
                initializing.set(false)
                SdkLogger.logDebug("IKPlaygap", InitErrorMessage(error))
            }
        })
    }
}
