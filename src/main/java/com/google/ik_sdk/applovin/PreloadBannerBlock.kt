/*
 * Loads the mediation config on a background dispatcher, then starts the Amazon APS and Bigo SDKs
 * for the matching pending ad configs.
 */
package com.google.ik_sdk.applovin

import adinit.BigoInitCallback
import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

class PreloadBannerBlock(private val context: Context) {
    /**
     * Retrieves the list of Ads and initializes both SDKs:
     * - Amazon Publisher Services (APS)
     * - Bigo Ads SDK
     */
    suspend fun preload() {
        // Suspends until the config load finishes, so the SDK setup below always runs after it.
        withContext(Dispatchers.Default) { AwsMediationConfigLoader.load() }

        // Failures are swallowed. Each SDK start has its own runCatching, so one network failing
        // does not stop the others.
        runCatching {
            // A null list skips all setup, and ad names other than aps and bigo are ignored.
            AppLovinHelper.pendingAds?.forEach { ad: IKMAXConfig ->
                when (ad.name) {
                    "aps" -> runCatching {
                        ad.appKey?.let { AdRegistration.getInstance(it, context) }
                    }

                    "bigo" -> runCatching {
                        val config = AdConfig.Builder().apply {
                            // Without an app key, no app ID is set on the config.
                            ad.appKey?.let { setAppId(it.trim()) }
                        }.build()
                        BigoAdSdk.initialize(context, config, BigoInitCallback())
                    }
                }
            }
        }
    }
}
