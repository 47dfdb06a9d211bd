/*
 * Supplies the fixed shown event name as a callable string producer.
 */
package com.google.ik_sdk.core

object AdsShowedMessage : () -> String {
    override fun invoke(): String = "onAdsShowed"
}
