/*
 * Log-message supplier returning fixed text that a show is blocked while ads load.
 */
package com.google.ik_sdk.core

internal object LoadingBlockLog : Function0<Any> {
    override fun invoke(): Any {
        return "is loading ads -> block show"
    }
}
