/*
 * Adds two overridable hooks to the app-open base loader. superLoad checks the adapter config and
 * launches the shared app-context load, and loadCoreAd delegates to loadAdUnit. Because load is
 * routed through superLoad, a load started that way gets the null check and a logging fallback
 * listener. A network subclass overrides loadAdUnit to make its own request.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.loadAdapterWithAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of an app-open loader that names its steps [superLoad] (load an adapter's units) and
 * [loadAdUnit] (the network's load of one unit).
 */
abstract class AdAdapterBase(adNetwork: AdNetwork) : AdapterBase(adNetwork) {

    /**
     * A null adapter fails at once with NO_DATA_TO_LOAD_AD, and nothing is launched.
     */
    open fun superLoad(scope: CoroutineScope, ikAdapter: IKAdapterDto?, callback: AdLoadListener?) {
        if (ikAdapter == null) {
            callback?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // A null callback is replaced by LoggingLoadListener, so the result is still logged. The
        // load runs in a new coroutine of scope, so this method returns before it finishes.
        scope.launch { loadAdapterWithAppContext(this@AdAdapterBase, scope, ikAdapter, callback ?: LoggingLoadListener()) }
    }

    /**
     * By default each unit fails with AD_NETWORK_NULL until a subclass overrides this.
     */
    open suspend fun loadAdUnit(
        scope: CoroutineScope,
        context: Context,
        adUnitDto: IKAdUnitDto,
        adUnit: String,
        key: String,
        adPriority: Int,
        size: IKSdkViewSize?,
        isResume: Boolean,
        callback: AdLoadCallback
    ): Unit = callback.onLoadFailed(unitName, IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))

    /**
     * Passes every argument on unchanged and in order: screenName becomes key, numberAdRequirement
     * becomes adPriority, and reCallLoad becomes isResume.
     */
    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adListener: AdLoadCallback,
    ): Unit = loadAdUnit(coroutineScope, context, ikUnitDto, adsId, screenName, numberAdRequirement, iSize, reCallLoad, adListener)

    /** [superLoad], where a network waits for its SDK (MaxAppOpenAdapter), under the first-ad load's name. */
    override fun load(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) = superLoad(scope, adapter, listener)

    /** Logs the result of a load that nobody listens to. */
    private inner class LoggingLoadListener : AdLoadListener {
        override fun onAdLoaded() = log("superLoad loaded")

        override fun onAdLoadFail(ikAdError: IKAdError) = log("superLoad failed: ${ikAdError.message}")
    }
}
