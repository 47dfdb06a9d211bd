package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

/**
 * Show outcome: success passes the shown ad, failure passes an IKAdError.
 */
public interface AdShowListener2 {

  public void onAdClick();

  public void onAdShowed(IKSdkBaseLoadedAd loadedAd);

  public void onAdShowFail(IKAdError ikAdError);

  /** An auto-reloaded ad took the shown one's place; it shows like a first ad. */
  default void onAdReloaded(IKSdkBaseLoadedAd loadedAd) {
    onAdShowed(loadedAd);
  }

  /** An auto-reload failed: the ad shown before stays, so a listener hears nothing unless it asks. */
  default void onAdReloadFail(IKAdError ikAdError) {
  }

  /** A backup ad shown in the failed ad's place made an impression. */
  default void onAdImpression() {
  }

  /** A backup ad shown in the failed ad's place was closed. */
  default void onAdDismiss() {
  }
}
