package com.google.ik_sdk.applovin

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts AppLovin MAX once: its mediation partners (APS, Bigo) from the stored config, the APS
 * bids, then the SDK itself. [initialized] turns true when the SDK reports that it is ready.
 */
object AppLovinHelper {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @get:JvmName("isInitializedFlag")
    @Volatile
    var initialized: Boolean = false
        private set

    fun getInitialized(): Boolean = initialized

    /** Set while a start runs; cleared 30 s later so that a failed start can be tried again. */
    val initStarted = AtomicBoolean(false)

    /** The MAX mediation partners of the remote config (`aws_mediation_config`). */
    var pendingAds: List<IKMAXConfig>? = null

    var bannerBid: DTBAdResponse? = null
        private set
    var bannerBidError: AdError? = null
        private set
    var interstitialBid: DTBAdResponse? = null
    var interstitialBidError: AdError? = null

    fun setBannerBid(response: DTBAdResponse) {
        bannerBid = response
        bannerBidError = null
    }

    fun setBannerBidError(error: AdError) {
        bannerBidError = error
        bannerBid = null
    }

    fun isSdkAvailable(): Boolean = classAvailable("com.applovin.sdk.AppLovinSdk")

    @get:JvmName("adRegistrationAvailable")
    val isAdRegistrationAvailable: Boolean get() = classAvailable("com.amazon.device.ads.AdRegistration")

    fun isAdRegistrationAvailable(): Boolean = isAdRegistrationAvailable

    private fun classAvailable(name: String): Boolean = runCatching { Class.forName(name) }.isSuccess

    fun initializeSdk(context: Context) = startSdk(context)

    fun initialize(context: Context) = startSdk(context)

    /** Starts the partners and the SDK, unless a start already runs or the SDK is ready. */
    fun startSdk(context: Context) {
        if (initialized) {
            SdkLogger.logDebug("AppLovinHelper", AppLovinAvailableLog)
            return
        }
        if (!isSdkAvailable() || !initStarted.compareAndSet(false, true)) return
        SdkLogger.logDebug("AppLovinHelper", ApplovinStartInitLog)
        val appContext = context.applicationContext ?: context
        scope.launch(block = DelayedFlagResetLambda())
        scope.launchWithSupervisorJob {
            runCatching {
                PreloadBannerBlock(appContext).preload()
                apsPreloadCoroutine()
                initLaunchCoroutine(AppLovinSdkUtils.Size(320, 50))
                withContext(Dispatchers.Main) {
                    AppLovinSdk.getInstance(appContext).initializeSdk {
                        initialized = true
                        SdkLogger.logDebug("AppLovinHelper", InitSuccessLog)
                    }
                }
            }.onFailure {
                initStarted.set(false)
                SdkLogger.logDebug("AppLovinHelper", InitFailLog(it))
            }
        }
    }

    /** Suspends until the SDK is ready. */
    suspend fun awaitInitialized() {
        while (!initialized) delay(100)
    }
}
