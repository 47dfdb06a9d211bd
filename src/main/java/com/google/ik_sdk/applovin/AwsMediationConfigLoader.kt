/*
 * Reads a stored JSON string off the main thread, parses it into AppLovinHelper.pendingAds and
 * reports the outcome as a Result instead of throwing.
 */
package com.google.ik_sdk.applovin

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.mediation.applovin.IntMaxConfigType
import com.google.ik_sdk.storage.GetStringPref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AwsMediationConfigLoader {
    suspend fun load(): Result<Unit> = try {
        val json = withContext(Dispatchers.IO) { GetStringPref("aws_mediation_config").read() }
        AppLovinHelper.pendingAds = SDKDataHolder.getObjectSdk(json, IntMaxConfigType().type)
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; the catch-all below would otherwise
        // turn it into a failure Result.
        throw e
    } catch (e: Throwable) { Result.failure(e) }
}
