/*
 * Decides whether another ad is on screen. It first takes the most recently tracked activity, and
 * if there is none it returns false before any controller is asked. It then asks four ad
 * controllers whether they are showing. If none is, it compares the activity's class name against
 * the names in ConnectionManager.pendingData.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.ads4.ChineseDeviceHandler
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.ConnectionManager
import com.google.ik_sdk.core.NonNullEntryFilter
import com.google.ik_sdk.interstitial.AdManager
import com.google.ik_sdk.reward.RewardAdLoader
import com.google.ik_sdk.reward.RewardInterController
import com.dortalor.android.sdk.IKSdkController

internal suspend fun anotherAdShowingChecker(controller: IKSdkController): Boolean {
  // Any exception while reading the tracker, or a last value that is not an Activity, leaves
  // activity null.
  val activity = runCatching {
    ActivityTracker.getActivities(NonNullEntryFilter.instance)?.values?.lastOrNull() as? Activity
  }.getOrNull()
  controller.showLogD("isAnOtherAdsShowing", ActivityNameMessage(activity))
  if (activity == null) return false

  // The || chain short-circuits, so later controllers are not queried once one reports an ad
  // showing.
  val hasOtherAds = AdManager.instance.isAdShowing()
    || ChineseDeviceHandler.instance.isAdShowing()
    || RewardAdLoader.instance.isAdShowing()
    || RewardInterController.instance.isAdShowing()
  controller.showLogD("isAnOtherAdsShowing", ControllerShowingLogMessage(hasOtherAds))
  if (hasOtherAds) return true

  // Names are tried in iteration order, and a null entry also ends the scan with found still
  // false.
  val iterator = ConnectionManager.pendingData.iterator()
  var found = false
  while (iterator.hasNext()) {
    // Stops at the first entry that cannot be read
    val name = runCatching { iterator.next() as String? }.getOrNull() ?: break
    val activityName = activity.javaClass.name
    // Substring match ignoring case, e.g. the name "adactivity" matches the class
    // "com.app.AdActivity".
    if (activityName.contains(name, ignoreCase = true)) {
      found = true
      break
    }
  }
  controller.showLogD("isAnOtherAdsShowing", ActivityFoundLog(found))
  return found
}
