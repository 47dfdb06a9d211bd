/*
 * Runs an adapter load with the application's context and bridges the app.ads load listener to the
 * SDK's load listener, so callers that hold no context can still load units.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope

/** [AdLoader2.loadAdapter] with the application's context, reporting to the SDK's load listener. */
suspend fun loadAdapterWithAppContext(loader: AdLoader2, scope: CoroutineScope, data: IKAdapterDto, listener: AdLoadListener) {
    // A null application context ends the load at once with CONTEXT_NOT_VALID, returning the
    // listener call's result.
    val context = IKSdkApplication.context()
        ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
    loader.loadAdapter(scope, context, data, "", object : app.ads.AdLoadListener {
        override fun onAdLoaded() = listener.onAdLoaded()
        override fun onAdLoadFail(error: IKAdError) = listener.onAdLoadFail(error)
    })
}
