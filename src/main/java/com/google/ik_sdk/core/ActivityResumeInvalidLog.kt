/*
 * Builds a log message saying resume ads are not valid for the given activity, with the activity's
 * string form.
 */
package com.google.ik_sdk.core

import android.app.Activity

class ActivityResumeInvalidLog(private val activity: Activity) : () -> String {
    override fun invoke(): String {
        return "activity show resume ads not valid:$activity"
    }
}
