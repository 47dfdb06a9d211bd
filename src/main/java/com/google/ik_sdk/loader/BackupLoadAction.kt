/*
 * Loads a backup ad unless enough backup ads are already cached. run checks the cache off the main
 * thread first. If there are enough, it tells the shared listener READY_CURRENT_AD and clears it.
 * Otherwise it marks backup loading and starts a load, and BackupLoadCallback handles the result.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Action load ad backup; kiểm tra cache → nếu đủ thì báo READY_CURRENT_AD, không thì load rồi gọi callback. */
class BackupLoadAction(
    private val loader: AdLoader,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val scriptName: String,
    private val adPriority: Int
) {
    suspend fun run() {
        // The cap passed to the cache check is 4 when the loader's network name is "open" and 8
        // for any other name.
        val max = if (loader.adNetworkName() == "open") 4 else 8
        // A null cacheSize counts as 0.
        val cacheSize = adUnit.cacheSize ?: 0
        // The check runs on Dispatchers.Default, and run suspends until it returns.
        val exist = withContext(Dispatchers.Default) { loader.hasEnoughBackupAds(max, cacheSize) }
        if (exist) {
            // READY_CURRENT_AD comes through the failure path, but DeferredLoadCallback and
            // LatchAdListener count it as success.
            callbackRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            callbackRef.element = null
            loader.log("loadBackupAd: exist AD")
            return
        }
        // The flag is set before the load starts, and BackupLoadCallback resets it on either
        // outcome.
        loader.setBackupLoading(true)
        loader.log("loadBackupAd start")
        val callback = BackupLoadCallback(loader, callbackRef, scope)
        loader.load(
            scope,
            context,
            adUnit,
            scriptName,
            null,
            adPriority,
            null,
            false,
            callback
        )
    }
}
