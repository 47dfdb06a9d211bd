/*
 * Singleton that returns the fixed debug message logged once tracking is done.
 */
package com.google.ik_sdk.billing

internal object TrackingDoneLogLambda : () -> String {
    override fun invoke(): String {
        return "done trackingFirebase"
    }
}
