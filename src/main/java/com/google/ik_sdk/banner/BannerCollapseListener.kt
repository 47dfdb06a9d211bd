/*
 * Wraps an AdShowListener2 for a collapsible banner, passing showed and click events straight
 * through and logging the showed and failed events. On a show failure it decides whether to try a
 * backup ad. If the widget has enableBackup set to false, or no application context is available,
 * it reports the failure through a LoggingAdListener. Otherwise it builds a ShowBackupBlock from
 * the original error, context, widget, ad unit and tracker, and launches it on the coroutine scope
 * of BannerCollapseAd.instance.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Forwards callbacks to [listener]. On show fail, wraps it in [LoggingAdListener] and shows a
 * backup ad on [BannerCollapseAd.instance]'s scope unless the widget disables backup.
 */
class BannerCollapseListener(
    private val listener: AdShowListener2,
    private val adUnitId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val widgetView: IKWidgetAdViewCore,
    private val collapseCallback: BannerCollapseTracker,
): AdShowListener2 {

    /**
     * The log is written before forwarding, so it appears even if the wrapped listener throws.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("IKBannerCollapseC", ShowAdsCollapseLog)
        listener.onAdShowed(adData)
    }

    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("IKBannerCollapseC", LogAdsCollapseShowFail(error))
        SdkLogger.logDebug("IKBannerCollapseC", LogAdsCollapseLoadBackup)
        val controller: AdController = BannerCollapseAd.instance
        // Each failure path and the backup block report through this wrapper, so the caller's
        // onAdShowFail is always logged the same way.
        val loggingListener = LoggingAdListener(listener)
        SdkLogger.logDebug("IKBannerCollapseC", LoadAndShowBackupLog)
        // The explicit comparison with false means a null enableBackup still lets the backup run.
        if (widgetDetail.enableBackup == false) {
            loggingListener.onAdShowFail(error)
            SdkLogger.logDebug("IKBannerCollapseC", BackupDisabledLog)
        } else {
            // This is null when IKSdkApplication.instance or its context is null.
            val context: Context? = WeakReference(IKSdkApplication.instance?.applicationContext).get()
            if (context == null) {
                // In this case the caller gets CONTEXT_NOT_VALID rather than the original show
                // error.
                loggingListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                SdkLogger.logDebug("IKBannerCollapseC", LoadAndShowBackupNoContextLog)
            } else {
                val showBackup = ShowBackupBlock(
                    loggingListener,
                    error,
                    context,
                    widgetDetail,
                    widgetView,
                    adUnitId,
                    collapseCallback
                )
                // The fresh SupervisorJob becomes the backup coroutine's parent instead of the
                // scope's own job, so cancelling that job does not cancel it.
                controller.scope.launch(SupervisorJob(), block = ScopedBlockRunner(showBackup))
            }
        }
    }
}
