/*
 * Lazily builds the log text "<originId>, onAdDismissed" when invoked.
 */
package com.google.ik_sdk.reward

internal class DismissLogMessage(val originId: String) : Function0<String> {

    override fun invoke(): String {
        return "${originId}, onAdDismissed"
    }
}
