/*
 * Stops a widget ad load with a USER_PREMIUM show failure when the premium check refuses;
 * otherwise tracks a pre-show event and launches the load block on the view's UI scope.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class LoadAdCoreTask(
    private val view: IkmWidgetAdView,
    private val screen: String,
) {
    suspend fun run() {
        if (!PremiumChecker.isAllowed()) {
            IKWidgetAdViewCore.log("loadAd") { "screen: $screen loadAd cancel, LOAD AD isPremium = true" }
            view.adClickListener?.onAdShowFail(
                IKAdError(IKSdkErrorCode.USER_PREMIUM)
            )
            return
        }

        AdEvents.trackAdShow("widget", "pre_show", screen)

        val sdkAdListener = LoadAdCoreSdkAdListener(view, screen)

        // A new SupervisorJob replaces uiScope's job as parent, so cancelling uiScope does not
        // stop this load.
        view.uiScope.launch(SupervisorJob(), block = ScopedBlockRunner(LoadAdCoreBlock(
            view, sdkAdListener, screen
        )))
    }
}
