/*
 * Builds the init-failure log text only when invoked; a null cause message prints as null.
 */
package com.google.ik_sdk.banner3

class InitErrorMessage(private val cause: Throwable) : () -> String {
    override fun invoke(): String = "init fail:${cause.message}"
}
