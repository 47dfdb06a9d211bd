/*
 * Supplies the fixed timeout event name as a callable string producer.
 */
package com.google.ik_sdk.core

object AdsShowTimeoutMessage : () -> String {
    override fun invoke(): String = "onAdsShowTimeout"
}
