/*
 * Allows an activity only when its exact class is absent from ActivityTracker.excludedClasses, so
 * subclasses are not matched.
 */
package com.google.ik_sdk.core

import android.app.Activity

class ExcludedActivityCheck(private val activity: Activity) {
    
    fun isAllowed(): Boolean {
        return ActivityTracker.excludedClasses.find { it == activity::class.java } == null
    }
}
