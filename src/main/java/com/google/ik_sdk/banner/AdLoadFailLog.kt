/*
 * Falls back from a failed collapsible-banner show to its backup ad. run() goes through three
 * checks in order: the warmed-up backup adapter, its ad unit, and a controller for its network. It
 * stops at the first check that fails, reports the original error and logs a reason. If every
 * check passes, the backup load takes over with the same arguments.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Loads the backup collapsible banner after the primary one failed to show.
 * Reports [error] to [callback] when there is no usable backup adapter, ad unit or network.
 */
class AdLoadFailLog(
    private val callback: ButtonClickListener,
    private val error: IKAdError,
    private val activity: Context,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
    private val container: IKWidgetAdViewCore,
    private val handler: String,
    private val listener: AdEventListener2,
) {
    /**
     * Each early return hands on the error it was given rather than a new one, so the caller still
     * sees why the primary show failed.
     */
    suspend fun run() {

        // A disabled adapter is handled exactly like a missing one, so backup can be switched off
        // through the adapter's enable flag.
        val backupAdapter = BannerCollapseAd.instance.warmUp()
        if (backupAdapter == null || !backupAdapter.enable) {
            callback.onAdShowFail(error)
            SdkLogger.logDebug(BannerCollapseAd.TAG, ShowFailLogMessage2)
            return
        }

        val backupAdUnit = BannerCollapseAd.instance.getAdUnit(backupAdapter)
        if (backupAdUnit == null) {
            callback.onAdShowFail(error)
            SdkLogger.logDebug(BannerCollapseAd.TAG, BackupShowFailLog.instance)
            return
        }

        // Only AD_MOB and AD_MANAGER map to a controller, and any other network value goes to the
        // failure branch below.
        val bannerController = when (backupAdapter.adNetwork) {
            AdNetwork.AD_MOB.value -> BannerCollapseAd.inlineAdapter.value
            AdNetwork.AD_MANAGER.value -> BannerCollapseAd.bannerAdapter.value
            else -> null
        }

        if (bannerController == null) {
            callback.onAdShowFail(error)
            SdkLogger.logDebug(BannerCollapseAd.TAG, AdLoadFailBlock)
            return
        }

        // The same callback goes to the backup load, so its outcome reaches the listener that
        // would otherwise have received the failure.
        bannerController.loadAdInternal(
            activity = activity,
            adUnit = backupAdUnit,
            widgetDetail = widgetDetail,
            widgetView = container,
            handler = handler,
            listener = listener,
            callback = callback,
        )

    }
}
