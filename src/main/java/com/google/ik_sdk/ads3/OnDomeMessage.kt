/*
 * Supplies, when invoked, the same fixed text on every call.
 */
package com.google.ik_sdk.ads3

object OnDomeMessage : () -> String {
    override fun invoke(): String {
        return "on dome"
    }
}
