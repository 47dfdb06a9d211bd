package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.CoroutineScope

/**
 * The collapsible banner's backup show: the backup adapter (BannerCollapseController.loadBackup)
 * loads its first unit into [widgetView] through the collapsible loader. Without a unit, or for a
 * network other than Ad Manager, [listener] hears [error].
 */
internal class ShowBackupBlock(
    private val listener: AdShowListener2,
    private val error: IKAdError,
    private val context: Context,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val widgetView: IKWidgetAdViewCore,
    private val adUnitId: String,
    private val tracker: BannerCollapseTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = BannerCollapseController.bannerAdapter.value
        val adapter = BannerCollapseController.loadBackup() as? IKAdapterDto
        val unit = adapter?.let { loader.unitsOf(it).firstOrNull() }
        if (unit == null || adapter.adNetwork != AdNetwork.AD_MANAGER.value) {
            listener.onAdShowFail(error)
            SdkLogger.logDebug("IKBannerCollapseC", NetworkInvalidMessage)
            return
        }
        loader.loadAdInternal(context, unit, widgetDetail, widgetView, adUnitId, tracker, listener)
    }
}
