/*
 * Handles a failed splash ad: it launches the first-show failure handler on the main dispatcher,
 * then logs the error, calls RemoteConfigHolder.reset and empties the interstitial show records.
 */
package com.google.ik_sdk.ads

import app.ads.AdsListener
import com.google.ik_sdk.config.RemoteConfigHolder
import com.google.ik_sdk.dao.InterstitialFrequencyGate
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Handles splash ad failure: invokes first-show fail handler, logs and resets show records. */
class SplashAdFailHandler(
  private val adRequest: AdsListener,
  private val errorHolder: Ref.ObjectRef<Job?>,
  private val timeoutMillis: Long,
) : (IKAdError) -> Unit {
  override fun invoke(error: IKAdError) {
    // launch returns at once, so the log and resets below can run before that handler does.
    IKSdkController.mUiScope.launchWithSupervisorJob(Dispatchers.Main) {
      FirstAdShowFailHandler(adRequest, error, errorHolder, timeoutMillis).invoke()
    }
    IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenAdFailLog(error))
    RemoteConfigHolder.reset()
    // A new empty list replaces the old one rather than clearing it in place.
    InterstitialFrequencyGate.showRecords = ArrayList()
  }
}
