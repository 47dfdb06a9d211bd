/*
 * Chooses and loads a backup banner network from configuration, and falls back to Playgap whenever
 * a step cannot proceed. It checks the adapter config, then the ad unit fetched for it, then
 * matches the config's network string against known AdNetwork values to pick a controller. Each
 * failing check shows through PlaygapAdapter and returns early. Otherwise the chosen controller
 * loads in BannerController.scope, and BannerLoadCallback chooses between showing the loaded ad
 * and Playgap.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.ads5.AdDataStore
import com.google.ik_sdk.ads6.AdManagerAdHandler
import com.google.ik_sdk.applovin.MaxAdapter2
import com.google.ik_sdk.banner3.FairBidAdController as FairBidAdapter
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader2.PlaygapAdapter
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

internal suspend fun loadBannerCoroutine(
    adUnitId: String,
    adView: IKWidgetAdViewCore,
    eventTracker: AdEventListener2,
    listener: AdShowListener2,
    context: Context
) {
    val config = BannerController.findAdapter()
    // A missing config and a disabled one are handled the same way: both go straight to Playgap.
    if (config == null || !config.enable) {
        SdkLogger.logDebug("BannerController", BackupConfigDisabledLogger)
        BannerController.showWithAdapter(
            BannerController.playGapController.value as PlaygapAdapter,
            adUnitId,
            adView,
            AdNetwork.PLAYGAP,
            eventTracker,
            listener
        )
        return
    }
    val primaryAdUnit = BannerController.fetchAdUnit(config)
    // Without an ad unit for the backup network nothing can be loaded, so Playgap is used.
    if (primaryAdUnit == null) {
        BannerController.showWithAdapter(
            BannerController.playGapController.value as PlaygapAdapter,
            adUnitId,
            adView,
            AdNetwork.PLAYGAP,
            eventTracker,
            listener
        )
        return
    }

    // Holds the chosen network and is shared by reference with BannerLoadCallback. It starts at
    // AD_MOB, and the matching branch overwrites it.
    val networkRef = Ref.ObjectRef<AdNetwork>()
    val defaultBackup = AdNetwork.AD_MOB
    networkRef.element = defaultBackup
    // Matches on the raw string value. For example, a config whose adNetwork equals
    // AdNetwork.AD_MAX.value selects maxController, and any unrecognized string yields null.
    val backupLoader = when (config.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            networkRef.element = defaultBackup
            BannerController.adMobController.value as AdDataStore
        }
        AdNetwork.AD_MANAGER.value -> {
            networkRef.element = AdNetwork.AD_MANAGER
            BannerController.adManagerController.value as AdManagerAdHandler
        }
        AdNetwork.AD_MAX.value -> {
            networkRef.element = AdNetwork.AD_MAX
            BannerController.maxController.value as MaxAdapter2
        }
        AdNetwork.AD_FAIR_BID.value -> {
            networkRef.element = AdNetwork.AD_FAIR_BID
            BannerController.fairBidController.value as FairBidAdapter
        }
        else -> null
    }
    if (backupLoader == null) {
        SdkLogger.logDebug("BannerController", BackupNetworkInvalidLogger)
        BannerController.showWithAdapter(
            BannerController.playGapController.value as PlaygapAdapter,
            adUnitId,
            adView,
            AdNetwork.PLAYGAP,
            eventTracker,
            listener
        )
        return
    }
    SdkLogger.logDebug("BannerController", LoadBackupAdLogger)
    // Because backupLoader is also handed to BannerLoadCallback, the same controller that loads
    // the ad later shows it.
    backupLoader.loadAd(
        BannerController.scope,
        context,
        adUnitId,
        primaryAdUnit,
        null,
        BannerLoadCallback(adUnitId, adView, eventTracker, listener, backupLoader, networkRef)
    )
}
