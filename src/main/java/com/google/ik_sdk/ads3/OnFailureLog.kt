/*
 * Supplies a fixed, lazily built log message marking a failure callback.
 */
package com.google.ik_sdk.ads3

internal object OnFailureLog : () -> String {
    override fun invoke() = "onFailure"
}
