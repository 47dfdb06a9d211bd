/*
 * Suspend body that marks the loader as loading, logs, and starts loadInternal with a
 * LoadAdResultListener over the same listenerRef, which clears the flag once the load settles.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadAdRunnable(private val loaderManager: AdLoader2, private val scope: CoroutineScope, private val context: Context, private val adapterDto: IKAdapterDto, private val listenerRef: Ref.ObjectRef<AdLoadListener?>) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope passed in here is ignored, and the constructor's scope goes to loadInternal.
     */
    override suspend fun invoke(currentScope: CoroutineScope) {
        loaderManager.setLoading(true)
        loaderManager.log("loadAd run")
        loaderManager.loadInternal(scope, context, adapterDto, LoadAdResultListener(listenerRef, loaderManager))
    }
}
