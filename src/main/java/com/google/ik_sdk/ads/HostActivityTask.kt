package com.google.ik_sdk.ads

import android.app.Activity
import com.google.ik_sdk.core.ActivityTracker

/** Records the splash's host activity as the one on screen, where the splash load (loadSplashScreenAd) shows (SplashConsentLoader). */
class HostActivityTask(private val hostActivity: Activity) {
    operator fun invoke() = ActivityTracker.setCurrentActivity(hostActivity)
}
