/*
 * Fixed lazy log message marking when IAP tracking starts running.
 */
package com.google.ik_sdk.billing

internal object TrackingStartLog : () -> Any? {
    override fun invoke(): Any? = "trackingIAP start run"
}
