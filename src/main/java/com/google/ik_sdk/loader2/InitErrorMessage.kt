/*
 * When invoked, builds text from a fixed prefix followed directly by the error's string form.
 */
package com.google.ik_sdk.loader2

import io.playgap.sdk.InitError

internal class InitErrorMessage(private val error: InitError) : () -> String {
    override fun invoke(): String = "start onInitializationError," + error
}
