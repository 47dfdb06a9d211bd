/*
 * Logs Firebase Analytics events, getting the analytics instance from the application context on
 * first use and reusing it for every later call.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHelper {
    private var analytics: FirebaseAnalytics? = null

    fun logEvent(context: Context, eventName: String, params: Bundle) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context.applicationContext)
        }
        analytics?.logEvent(eventName, params)
    }
}
