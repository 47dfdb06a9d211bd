/*
 * Forwards each activity lifecycle event to the callbacks listed by ActivityTracker. Each
 * forwarding loop sits inside runCatching, so a listener that throws skips the listeners after it
 * for that event and does not crash the app. Created, resumed and paused events record the
 * activity as current, and destroyed events drop its class name from the tracked map. Created
 * events also log notification opens and turn on the connection manager.
 */
package com.google.ik_sdk.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.ik_sdk.tracking.AnalyticsSender
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ActivityLifecycleHandler(private val adsEnabled: Boolean) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        // Adjust.onPause here pairs with Adjust.onResume in onActivityResumed for each visible
        // activity.
        Adjust.onPause()
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivityPaused(activity) } }
        // The paused activity stays recorded as current until another activity is created or
        // resumed.
        ActivityTracker.setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivityStarted(activity) } }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The removal runs later on the tracker's scope. The SupervisorJob passed as context
        // replaces the scope's job as parent, so a failure here cancels nothing else. Keys are
        // class names, so destroying one instance removes the entry shared by every instance of
        // that class.
        ActivityTracker.getScope().launch(SupervisorJob()) {
            runCatching {
                activity.let {
                    val activitiesMap = ActivityTracker.getActivities()
                    if (activitiesMap.containsKey(it.javaClass.name)) {
                        activitiesMap.remove(it.javaClass.name)
                    }
                }
            }
        }
        // Listeners are notified at once, possibly before the map removal above has run.
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivityDestroyed(activity) } }
    }

    override fun onActivityStopped(activity: Activity) {
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivityStopped(activity) } }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.setCurrentActivity(activity)
        runCatching {
            ActivityTracker.getCallbacks().forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        val extras = activity.intent?.extras
        val from = extras?.getString("ik_hp_ntf_from")

        // Only intents whose ik_hp_ntf_from extra equals ik_feature_fcm count as notification
        // opens, and isHyperShow is set even when the event below is throttled.
        if (from == "ik_feature_fcm") {
            isHyperShow = true
            // throttling theo biến toàn cục lastTimeLogShowSdk
            if (System.currentTimeMillis() - lastTimeLogShowSdk >= 10_000) {
                // At most one open event goes out per 10 seconds. For example, after a send at
                // t=0, an open at t=3s is skipped, and one at t=12s is sent and resets the clock.
                lastTimeLogShowSdk = System.currentTimeMillis()
                runCatching {
                    AnalyticsSender.sendEvent(
                        TrackEventNames.getEventName(),
                        false,
                        "action" to "track",
                        "status" to "opened",
                        "notify_send_id" to (extras?.getString("notify_send_id") ?: "")
                    )
                }
            }
        }

        val manager = ConnectionManager.getInstance()

        // Ads config is initialised only on a creation that finds the manager disabled. The flag
        // is set first, so if initAdsConfig throws, later creations do not retry it.
        if (!manager.isEnabled()) {
            manager.setEnabled(true)
            IKSdkController.initAdsConfig(activity, adsEnabled)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivitySaveInstanceState(activity, outState) } }
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        ActivityTracker.setCurrentActivity(activity)
        runCatching { ActivityTracker.getCallbacks().forEach { it.onActivityResumed(activity) } }
    }
}
