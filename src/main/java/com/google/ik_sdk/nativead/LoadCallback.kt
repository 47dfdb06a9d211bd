/*
 * Handles the result of loading a backup native ad. A failure is logged and passed to the optional
 * show callback's onAdShowFail. A success is logged and then shown by the provider into the
 * captured widget and layout, on NativeAdController's scope. The show listener is a
 * CleanupShowListener that wraps the same callback.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

internal class LoadCallback(
    private val callback: AdShowListener2?,
    private val controller: NativeAdProvider,
    private val placementId: String,
    private val widget: IKWidgetAdViewCore,
    private val layout: IkmWidgetAdLayout,
    private val adHolder: Ref.ObjectRef<AdNetwork>,
    private val tracker: AdEventListener2
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.d("IKNativeController_", LoadBackupAdFailLog(error))
        callback?.onAdShowFail(error)
    }

    override fun onAdLoaded() {
        SdkLogger.d("IKNativeController_", BackupLoadedLog)
        val adNetwork = adHolder.element
        SdkLogger.d("IKNativeController_", BackupShowAvailableLog)
        // The show reuses the placement, widget and layout captured at construction, so the ad
        // appears where the backup was requested.
        controller.showWithDisplayAdView(
            NativeAdController.scope, placementId, widget, layout, tracker, CleanupShowListener(callback)
        )
    }
}
