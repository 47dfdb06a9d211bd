package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

// Tries the backup adapters one after another until one of them shows an ad.
// Adapters with an unknown network are skipped; every network that fails to show
// reports NOT_VALID_ADS_TO_SHOW before the next one is tried.
internal suspend fun backupAdLoop(
    iterator: Iterator<Any>,
    viewCache: String,
    view: IKWidgetAdViewCore,
    callback: IkmWidgetAdLayout,
    backupEventListener: AdEventListener2,
    listener: AdShowListener2?
) {
    while (iterator.hasNext()) {
        // A non-IKAdapterDto element becomes null instead of throwing, and the loop then skips it
        // like an unknown network.
        val adapter = runCatching { iterator.next() as IKAdapterDto }.getOrNull()
        val network = when (adapter?.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeFullScreenController.adMobNetwork
            AdNetwork.AD_MANAGER.value -> NativeFullScreenController.adManagerNetwork
            else -> null
        }
        // A network without an adNetwork value is skipped as well, because loadNetworkAd needs it
        // as codeResp.
        val codeResp = network?.adNetwork
        if (network == null || codeResp == null) {
            continue
        }
        // NullSafeAdCallback wraps the listener, so loadNetworkAd gets a callback even when
        // listener is null.
        if (NativeFullScreenController.loadNetworkAd(
                network,
                viewCache,
                view,
                callback,
                codeResp,
                backupEventListener,
                NullSafeAdCallback(listener)
            )
        ) {
            // Stop at the first network that reports success, so later adapters are never tried.
            return
        }
        // Only networks that were actually tried report this. Skipped adapters report nothing, and
        // an empty iterator reports no failure at all.
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
