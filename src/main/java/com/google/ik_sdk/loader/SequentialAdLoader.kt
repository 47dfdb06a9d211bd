package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// The preload runs in the receiver scope; the controller and the preload itself still work with the caller's scope.
suspend fun CoroutineScope.sequentialLoad(scope: CoroutineScope,controller: AdController,listener: AdLoadListener,iterator: Iterator<IKAdapterDto>) {
    val value = async(Dispatchers.Default) {
        PreloadAdapterCoroutine(iterator,controller,scope)()
    }
    val readyDeferred = CompletableDeferred<Boolean>()
    // The ready listener is registered before the preload result is awaited, so a ready signal
    // arriving during the preload reaches readyDeferred.
    controller.registerReadyListener(scope,ReadyAdListenerCopy(readyDeferred))
    if (value.await()) {
        listener.onAdLoaded()
    }else {
        // Only reached when the preload yields false; the outcome then rests on readyDeferred,
        // handed to the ready listener above.
        if (readyDeferred.await()) {
            listener.onAdLoaded()
        }else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }
}

/** Tells [listener] whether one of the format's networks holds a ready ad. */
internal fun AdController.registerReadyListener(scope: CoroutineScope, listener: AdLoadListener) {
    scope.launch {
        if (isAdReady(true)) listener.onAdLoaded()
        else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }
}
