/*
 * Builds the session log message with the session id plus one, so 4 prints 5.
 */
package com.google.ik_sdk.ads3

internal class UserSessionLog(
    private val sessionId: Long
) : () -> String {
    override fun invoke(): String {
        return "user session: ${sessionId.plus(1)}"
    }
}
