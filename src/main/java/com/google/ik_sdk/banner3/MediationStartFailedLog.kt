/*
 * Lazily builds the mediation-start failure message; a null reason prints as null.
 */
package com.google.ik_sdk.banner3

private class MediationStartFailedLog(private val reason: String?) : () -> String {
    override fun invoke(): String = "start mediationFailedToStart,$reason"
}
