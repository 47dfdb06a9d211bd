/*
 * Shows a backup native ad after the first show failed. It fetches the backup adapter off the main
 * thread, loads that adapter's unit, picks the controller for its network, and starts a load whose
 * LoadCallback shows the ad. Each dead end reports the original error to the listener, logs why
 * and returns: no enabled adapter, no unit, an unknown network or a missing controller.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads3.BackupNativeAdFetcher
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.core.SdkLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun nativeAdShowCoroutine(
    listener: AdShowListener2?,
    error: IKAdError,
    context: Context,
    screen: String,
    adView: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    adsListener: AdEventListener2
) {
    // BackupNativeAdFetcher runs as the block on Dispatchers.Default. A result whose enable is
    // false counts the same as none.
    val adapterDto = withContext(Dispatchers.Default, BackupNativeAdFetcher(null))
        ?.takeIf { it.enable }

    if (adapterDto == null) {
        listener?.onAdShowFail(error)
        SdkLogger.logDebug("IKNativeController_", BackupShowFailLog)
        return
    }
    val adResponse = NativeAdController.loadAdUnit(adapterDto)
    if (adResponse == null) {
        listener?.onAdShowFail(error)
        SdkLogger.logDebug("IKNativeController_", ::OtherAdInvalidLog)
        return
    }
    // The Ref holder lets LoadCallback share the network picked below. It starts as AD_MOB, and
    // each matched branch overwrites it.
    val adNetwork = Ref.ObjectRef<AdNetwork>().apply {
        element = AdNetwork.AD_MOB
    }
    val controller: NetworkLoader? = when (adapterDto.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            adNetwork.element = AdNetwork.AD_MOB
            NativeAdController.adMobController.value
        }

        AdNetwork.AD_MANAGER.value -> {
            adNetwork.element = AdNetwork.AD_MANAGER
            NativeAdController.adManagerController.value
        }

        AdNetwork.AD_MAX.value -> {
            adNetwork.element = AdNetwork.AD_MAX
            NativeAdController.maxController.value
        }

        else -> null
    }
    // maxController's value can be null, so an AD_MAX adapter may also end here. The return inside
    // run leaves the whole function.
    val resolvedController = controller ?: run {
        listener?.onAdShowFail(error)
        SdkLogger.logDebug("IKNativeController_", ::NetworkInvalidLog)
        return
    }
    SdkLogger.logDebug("IKNativeController_", ::LoadSingleAdTimeoutLog)
    val loadCallback = LoadCallback(
        listener,
        resolvedController,
        screen,
        adView,
        adLayout,
        adNetwork,
        adsListener,
    )
    resolvedController.loadAd(
        NativeAdController.scope,
        context,
        screen,
        adResponse,
        null,
        loadCallback
    )
}
