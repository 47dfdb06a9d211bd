/*
 * Log-message supplier giving the trimmed token text and the production environment.
 */
package com.google.ik_sdk.core

internal object TokenLog : Function0<Any> {
    @JvmStatic
    fun tokenMessage(): String {
        return "token = ${"YOUR_ADJUST_APP_TOKEN".trim()}, environment = production"
    }

    override fun invoke(): Any = tokenMessage()

}
