/*
 * Decides whether an app-open ad may be shown for one screen, then either hands the show to
 * ChineseDeviceHandler or reports why it cannot. run() checks three things in order: premium
 * status, whether another ad is already showing, and the screen's config entry. The first check
 * that fails reports through onAdsShowFail and ends the call. The premium failure goes straight to
 * the listener and is also logged. Later failures go through AppOpenAdCallback, the same callback
 * that wraps the actual show.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.ads4.ChineseDeviceHandler
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import app.ads.AdsListener

internal class AppOpenShowTask(
  private val listener: AdsListener?,
  private val manager: AdsManager,
  private val screenId: String,
  private val activity: Activity,
) {

  suspend fun run() {
    if (!PremiumChecker.canShowAds()) {
      listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
      manager.showLogD("showAppOpenAd", ScreenUserPremiumLog(screenId))
      return
    } else {
      AdEvents.trackAdShow("open", "pre_show", screenId)
    }

    val adsShowCallback = AppOpenAdCallback(listener, manager, screenId)
    if (manager.isAnOtherAdsShowing()) {
      adsShowCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
      return
    }

    val prodOpenDetail = manager.configRepository()?.getProdOpenDetail(screenId)
    if (prodOpenDetail != null && prodOpenDetail.enable == true) {
      manager.showLogD("showAppOpenAd", ShowStartMessage(screenId))
      ChineseDeviceHandler.show(activity, screenId, AdShowListenerDelegate(adsShowCallback))
    } else {
      // A missing screen entry gives NO_SCREEN_ID_AD. An entry whose enable is false or null gives
      // DISABLE_SHOW.
      val errorCode =
        if (prodOpenDetail == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
      adsShowCallback.onAdsShowFail(IKAdError(errorCode))
    }
  }
}
