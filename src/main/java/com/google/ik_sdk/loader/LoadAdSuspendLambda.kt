/*
 * First step of an ad load. It checks in order that ads are allowed, that an application context
 * exists, and that the loaded config has adapters. At the first check that fails, it fails the
 * listener with the matching error code, logs, and stops. When all checks pass, the actual work
 * continues on the IO dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.ads3.IKSdkApplication as ContextHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAdSuspendLambda(
    private val listener: AdLoadListener,
    private val loaderRef: AdSourceProvider,
    private val placement: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!PremiumChecker.isAdAllowed()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            loaderRef.log("loadAd", UserPremiumMessage)
            return
        }
        if (ContextHolder.getInstance()?.applicationContext == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            loaderRef.log("loadAd", InvalidContextMessage)
            return
        }
        // Called before sdkConfig is read, so the adapter check below sees the config it leaves
        // behind.
        loaderRef.loadConfig()
        val adapters = loaderRef.sdkConfig?.adapters
        // A null config and an empty adapter list both fail with NO_SCREEN_ID_AD.
        if (adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            loaderRef.log("loadAd", NoAdaptersMessage)
            return
        }
        // withContext suspends here until the work lambda finishes on IO.
        withContext(Dispatchers.IO, LoadAdWorkLambda(loaderRef, placement, listener, scope))
    }
}
