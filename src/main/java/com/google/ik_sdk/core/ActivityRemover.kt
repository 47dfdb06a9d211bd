/*
 * Stores the activity in AdState.activities by class name, then prunes finishing or destroyed
 * entries; any error is swallowed.
 */
package com.google.ik_sdk.core

import android.app.Activity

class ActivityRemover(private val activity: Activity) {

    internal fun run() {
        try {
            val activities = AdState.activities
            val key = activity.javaClass.name
            if (!activities.containsKey(key)) {
                activities[key] = activity
            }
            activities.entries.removeIf { (_, act) -> act.isFinishing || act.isDestroyed }
        } catch (e: Throwable) {
        }
    }

}
