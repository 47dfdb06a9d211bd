/*
 * Decides whether to run the consent (CMP) check before the splash ad loads; each branch of invoke
 * calls loadSplashScreenAdCore exactly once. invoke reads two stored flags off the main thread,
 * then picks one of four paths: no check needed, no ad ready, consent already stored, or consent
 * not stored. When consent is stored, the ad load starts first and a UMP consent-info update
 * follows, whose success saves the new status.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.content.Context
import app.ads.AdLoadListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.core.AdReadyCheck
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.storage.GetBooleanPref
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activity may be null, which skips the consent-info update; hostActivity only feeds
 * HostActivityTask.
 */
class SplashConsentLoader(
    private val context: Context,
    private val adRequest: AdLoadListener,
    private val activity: Activity?,
    private val hostActivity: Activity,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Not awaited, so HostActivityTask runs alongside the checks below.
        scope.launch {
            HostActivityTask(hostActivity).invoke()
        }
        // Both flags are read in turn on the IO dispatcher, each with false as its default.
        val cmpStatus =
            withContext(Dispatchers.IO) {
                GetBooleanPref(namePreference = "key_cmp_status", valueDefault = false).invoke()
            }
        val cmpEnable =
            withContext(Dispatchers.IO) {
                GetBooleanPref(namePreference = "cmp_config_request_enable", valueDefault = false).invoke()
            }

        // Example: config flag false and not premium gives false, so consent is skipped entirely.
        val isCheckCmp = cmpEnable || PremiumChecker.isPremium(context)
        IKSdkController.showLogSdk("loadSplashScreenAd", { "isCheckCmp $isCheckCmp - cmpStatus $cmpStatus" })

        // The early return stops the branches below from loading the splash ad a second time.
        if (!isCheckCmp) {
            IKSdkController.showLogSdk("loadSplashScreenAd") {
                "cmp not enable ready to splash"
            }
            IKSdkController.loadSplashScreenAdCore(adRequest)
            return
        }

        // Without a ready ad, the consent form is skipped and only the ad load runs.
        val adIsReady =
            withContext(Dispatchers.IO) {
                AdReadyCheck().invoke()
            }
        when {
            adIsReady -> {
                if (cmpStatus) {
                    // Consent was already given: load the ad first, then refresh the consent info
                    IKSdkController.loadSplashScreenAdCore(adRequest)
                    val consentRequestParameters =
                        ConsentRequestParameters
                            .Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build()
                    IKSdkController.showLogSdk("loadSplashScreenAd") {
                        "request CMP form"
                    }
                    // A null activity skips the update, leaving only the ad load already started.
                    activity?.let {
                        // apply makes the ConsentInformation the receiver, so this in the success
                        // lambda is that object.
                        UserMessagingPlatform.getConsentInformation(it.applicationContext).apply {
                            requestConsentInfoUpdate(
                                activity,
                                consentRequestParameters,
                                {
                                    loadSplashWithConsent(
                                        scope,
                                        this,
                                    )
                                },
                                ::onConsentFormError,
                            )
                        }
                    }
                } else {
                    // Without stored consent, the form is requested before the ad load starts.
                    IKSdkController.requestCMPForm(activity)
                    IKSdkController.loadSplashScreenAdCore(adRequest)
                }
            }

            else -> {
                IKSdkController.showLogSdk("loadSplashScreenAd") {
                    "has no ad to display cmp form"
                }
                IKSdkController.loadSplashScreenAdCore(adRequest)
            }
        }
    }

    /**
     * Logs only; nothing is saved on failure, and the ad load already started goes on.
     */
    private fun onConsentFormError(formError: FormError) {
        IKSdkController.showLogSdk("loadSplashScreenAd") {
            "cmp form error / re-check consent"
        }
    }

    private companion object {
        /**
         * Runs from the UMP success callback, after invoke may have returned; the SupervisorJob
         * detaches the save from scope's job, so cancelling scope does not cancel it.
         */
        private fun loadSplashWithConsent(
            scope: CoroutineScope,
            information: ConsentInformation,
        ) {
            IKSdkController.showLogSdk("loadSplashScreenAd") {
                "cmp recheck can request ad"
            }
            scope.launch(SupervisorJob()) {
                IKSdkController.saveCMPStatus(information)
            }
        }
    }
}
