/*
 * Log message lambda that returns one constant string on every call.
 */
package com.google.ik_sdk.nativead

internal object LoadAndShowAdMessage : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowAd"
    }
}
