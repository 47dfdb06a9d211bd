/*
 * Builds and sends one HTTP report of an SDK init outcome. report logs the status, turns the
 * region into a code that replaces the endpoint's {{region}} placeholder, adds the package name, a
 * true/false status and, for failures carrying a code, err_code, then passes the URL to the
 * request client. Exceptions raised along the way are logged rather than thrown to the caller.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.Init
import com.moloco.sdk.internal.InitStatus
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient

internal class BannerController(
    private val endpoint: String,
    private val applicationPackageName: String,
    private val httpRequestClient: HttpRequestClient
) : InitReporter {
    /**
     * Example: region INDIA and a failure with code 7 put "asia" into the endpoint and add
     * package_name, status=false and err_code=7.
     */
    override fun report(initStatus: InitStatus<Unit, Int>, region: Init.SDKInitResponse.Region) {
        try {
            logStatus(initStatus)

            // Regions without a tracking host are not reported.
            toRegionCode(region)?.let { regionCode ->
                val preparedUrl: Uri = Uri.parse(endpoint.replace("{{region}}", regionCode))
                    .buildUpon()
                    .appendQueryParameter("package_name", applicationPackageName)
                    .appendQueryParameter("status", if (initStatus is InitStatus.InitSuccess) "true" else "false")
                    .let { if (initStatus is InitStatus.InitFailure && initStatus.value != null) it.appendQueryParameter("err_code", initStatus.value.toString()) else it }
                    .build()

                httpRequestClient.send(preparedUrl.toString())
            }

        } catch (e: Exception) {
            MolocoLogger.error("InitTrackingApi", "invoke()", e)
        }
    }

    private fun logStatus(status: InitStatus<Unit, Int>) {
        when (status) {
            is InitStatus.InitSuccess -> MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking success")
            is InitStatus.InitFailure -> MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking failure: ${status.value}")
        }
    }

    companion object {
        const val defaultRegion = "asia"

        private fun toRegionCode(region: Init.SDKInitResponse.Region): String? {
            return when (region) {
                Init.SDKInitResponse.Region.EU -> "eu"
                // INDIA shares the asia code, so its reports go to the same host as ASIA.
                Init.SDKInitResponse.Region.ASIA, Init.SDKInitResponse.Region.INDIA -> "asia"
                Init.SDKInitResponse.Region.US -> "us"
                else -> null
            }
        }
    }
}
