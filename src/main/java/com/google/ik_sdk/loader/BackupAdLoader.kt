/*
 * Loads one backup ad through the network loader that matches the adapter's adNetwork. Guards run
 * in order: premium status, a live application context, an enabled adapter, a matching ad unit,
 * then enabled preload. The first, third and fourth report straight to listener, and a missing
 * context ends silently. The preload failure, the unknown-network failure and the network loads
 * all go through BackupAwareLoadCallback.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

class BackupAdLoader(private val listener: AdLoadListener, private val loaderManager: AdSourceProvider, private val scope: CoroutineScope) {
    suspend fun load() {
        if (!PremiumChecker.isPremium()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdSourceProvider.log("loadBackupAd") { "fail USER_PREMIUM" }
            return
        }
        // A missing application context ends the load without any callback, so listener hears
        // nothing in that case.
        val context = WeakReference(IKSdkApplication.context()).get() ?: return
        val adapterDto = loaderManager.findAdapter()
        if (adapterDto == null || !adapterDto.enable) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            AdSourceProvider.log("loadBackupAd") { "fail NO_DATA_TO_LOAD_AD" }
            return
        }
        // Built before the unit lookup, but used only for the preload failure, the network loads
        // and the unknown-network case.
        val adLoadCallback = BackupAwareLoadCallback(listener, loaderManager)
        val findAdUnit = loaderManager.findAdUnit(adapterDto)

        if (findAdUnit == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // A null enablePreload counts as disabled, because only an explicit true gets past this
        // check.
        if (adapterDto.enablePreload != true) {
            adLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            return
        }
        AdSourceProvider.log("loadBackupAd") { "4: start $adapterDto" }
        val adNetwork = adapterDto.adNetwork
        // A missing showPriority loads with priority 0.
        val priority = adapterDto.showPriority ?: 0
        // Each branch rebuilds the unit as IKAdUnitDto(adUnitId, 0). If that network's loader is
        // null, nothing is loaded and no callback fires.
        if (adNetwork == AdNetwork.AD_MOB.value) {
            loaderManager.admobLoader()?.loadBackup(scope, context, IKAdUnitDto(findAdUnit.adUnitId, 0), AdsScriptName.OPEN_ADMOB_BACKUP.value, priority, adLoadCallback)
        } else if (adNetwork == AdNetwork.AD_MANAGER.value) {
            loaderManager.adManagerLoader()?.loadBackup(scope, context, IKAdUnitDto(findAdUnit.adUnitId, 0), AdsScriptName.OPEN_ADMANAGER_BACKUP.value, priority, adLoadCallback)
        } else if (adNetwork == AdNetwork.AD_MAX.value) {
            loaderManager.maxLoader()?.loadBackup(scope, context, IKAdUnitDto(findAdUnit.adUnitId, 0), AdsScriptName.OPEN_MAX_BACKUP.value, priority, adLoadCallback)
        } else if (adNetwork == AdNetwork.AD_FAIR_BID.value) {
            loaderManager.fairBidLoader()?.loadBackup(scope, context, IKAdUnitDto(findAdUnit.adUnitId, 0), AdsScriptName.OPEN_MAX_BACKUP.value, priority, adLoadCallback)
        } else {
            // An adNetwork that matches none of the four known values fails as NO_DATA_TO_LOAD_AD.
            adLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}
