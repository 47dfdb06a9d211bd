/*
 * Fixed lazy log message marking the start of Firebase tracking.
 */
package com.google.ik_sdk.billing

internal object TrackingFirebaseLog : () -> Any? {
    override fun invoke(): Any? = "start trackingFirebase"
}
