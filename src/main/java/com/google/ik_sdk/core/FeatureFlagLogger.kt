/*
 * Builds log text with NotificationIconResolver's current enabled flag, read each time the text is
 * built.
 */
package com.google.ik_sdk.core

object FeatureFlagLogger : () -> String {
    override fun invoke(): String = describeFeatureFlag()

    private fun describeFeatureFlag(): String {
        return "setValue ff=${NotificationIconResolver.isEnabled()}"
    }
}
