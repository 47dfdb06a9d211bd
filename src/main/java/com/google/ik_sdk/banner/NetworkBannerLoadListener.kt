/*
 * Handles the load result of a backup banner. On success it logs two debug lines and asks the
 * BannerAdAdapter to show the available ad on the given view and screen, in the shared
 * BannerInlineController scope. That show uses inlineListener for events and wraps the outer
 * listener in BackupShowListener. On failure it logs the error and reports it to the outer
 * listener as a show failure.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

internal class NetworkBannerLoadListener(
    private val listener: AdShowListener2?,
    private val bannerController: BannerAdAdapter,
    private val screen: String,
    private val adView: IKWidgetAdViewCore,
    private val adNetworkRef: Ref.ObjectRef<AdNetwork>,
    private val inlineListener: AdEventListener2
) : AdLoadListener {

    override fun onAdLoaded() {
        SdkLogger.logDebug("BannerInlineController_", LoadBackupAdLoadedLog)
        // The backup ad is loaded, show it right away
        SdkLogger.logDebug("BannerInlineController_", ShowBackupAvailableLog)
        // Showing starts only after the load succeeds; the show outcome goes to
        // BackupShowListener(listener) and not straight to listener.
        bannerController.showAvailableAd(
            BannerInlineController.shared.scope,
            screen,
            adView,
            inlineListener,
            BackupShowListener(listener)
        )
    }

    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.logDebug("BannerInlineController_", LoadAndShowBackupFailLogger(error))
        // The caller only gets a show listener, so a load failure reaches it as onAdShowFail and
        // no show is attempted.
        listener?.onAdShowFail(error)
    }

}

/** The backup banner's load listener under the name the inline backup show (BannerInlineShowAction) gives it. */
internal typealias BannerInlineShowListener = NetworkBannerLoadListener
