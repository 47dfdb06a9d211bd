/*
 * Starts the FairBid SDK with only one start in progress at a time, and lets ad loads wait for it.
 * init records the app key, uses the initializing flag to block a second concurrent start, then on
 * an IO coroutine finds a tracked activity and starts FairBid with a FairBidListener.
 * isInitialized becomes true when that listener hears mediationStarted. awaitInitialized waits up
 * to two seconds while a start is in progress, then retries init with the stored key. The flag is
 * released on failure or after a 30-second timer, so a start that never reports back can be tried
 * again.
 */
package com.google.ik_sdk.banner3

import android.content.Context
import com.fyber.FairBid
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.SdkLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FairBidHelper {
    /**
     * Set from a claimed start until that start throws, finds no activity, or 30 seconds pass
     * after start was called.
     */
    private val initializing = AtomicBoolean(false)
    private var appKey: String? = null
    /**
     * Set to true by FairBidListener.mediationStarted and never reset in this object.
     */
    var isInitialized: Boolean = false

    /**
     * First non-null value among the tracked activities, or null when none is tracked.
     */
    private fun getActivities(): Context? = ActivityTracker.activities.values.firstNotNullOfOrNull { it }

    /**
     * The key is stored before the guards, so even a call that returns early lets awaitInitialized
     * retry with it.
     */
    fun init(appKey: String) {
        this.appKey = appKey
        SdkLogger.logDebug("IKFairBidHelper") { "Start Init" }
        if (isInitialized) {
            return
        }
        // Only the caller that flips the flag from false to true goes on; concurrent callers
        // return at once.
        if (!initializing.compareAndSet(false, true)) {
            return
        }
        if (!isSdkPresent()) {
            initializing.set(false)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Up to three lookups one second apart. With no activity at 0 s, 1 s and 2 s, the
            // start is abandoned and the flag released.
            val context = getActivities() ?: run {
                delay(1000)
                getActivities()
            } ?: run {
                delay(1000)
                getActivities()
            }
            if (context == null) {
                initializing.set(false)
            } else {
                try {
                    SdkLogger.logDebug("IKFairBidHelper") { "Run Init" }
                    FairBid
                        .configureForAppId(appKey)
                        .withFairBidListener(FairBidListener())
                        .start(context)

                } catch (e: Throwable) {
                    initializing.set(false)
                    SdkLogger.logDebug("IKFairBidHelper") { "Init error message = ${e.message}" }
                }
                // Runs whether start succeeded or threw. After 30 s the flag clears, so init can
                // try again if start never called back.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(30_000L)
                    initializing.set(false)
                }

            }
        }
    }

    /**
     * Checks that the FairBid class is on the classpath; any Throwable from the lookup counts as
     * absent.
     */
    fun isSdkPresent(): Boolean {
        return try {
            Class.forName(FairBid::class.java.name)
            SdkLogger.logDebug("IKFairBidHelper") { "Has initialized in your project" }
            true
        } catch (e: Throwable) {
            SdkLogger.logDebug("IKFairBidHelper") { "Don't initialize in your project" }
            false
        }
    }

    suspend fun awaitInitialized(): Boolean {
        if (!isSdkPresent()) return false
        if (isInitialized) return true
        // While a start is in progress, the waits add up to at most 1000 + 500 + 500 = 2000 ms,
        // each taken only if the flag is still set.
        if (initializing.get()) {
            delay(1000L)
        }
        if (initializing.get()) {
            delay(500L)
        }
        if (initializing.get()) {
            delay(500L)
        }
        // init returns at once while the flag is set, and otherwise starts asynchronously. So the
        // call that triggers a new start usually returns false, and only a later call sees true.
        if (!isInitialized) {
            val key = appKey
            if (key != null) {
                init(key)
            }
        }
        return isInitialized
    }

    /** Whether FairBid has started, as the interstitial's load retry reads it (DelayedShowAction). */
    val instantShow: Boolean get() = isInitialized
}

/**
 * FairBid's start listener: once mediation has started, the helper counts as initialized.
 */
internal class FairBidListener : com.fyber.fairbid.ads.FairBidListener {
    /**
     * Flips the helper's isInitialized to true, which awaitInitialized and FairBidAdapter.loadAd
     * read.
     */
    override fun mediationStarted() {
        SdkLogger.logDebug("IKFairBidHelper", LogAdLoaded)
        FairBidHelper.isInitialized = true
    }

    /**
     * Only logs: isInitialized stays false, and the initializing flag is left for the 30-second
     * timer to clear.
     */
    override fun mediationFailedToStart(errorMessage: String?, errorCode: Int) {
        SdkLogger.logDebug("IKFairBidHelper") { "start mediationFailedToStart,$errorMessage" }
    }
}
