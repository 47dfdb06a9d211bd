/*
 * Log message lambda for a successful show into a display-ad view.
 */
package com.google.ik_sdk.nativead

internal object ShowDisplayAdShowedMessage : () -> Any {
    override fun invoke(): Any {
        return "showWithDisplayAdView_ onAdShowed"
    }
}
