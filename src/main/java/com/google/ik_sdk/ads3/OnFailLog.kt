/*
 * Singleton log-message supplier returning the same failure text on every call.
 */
package com.google.ik_sdk.ads3

object OnFailLog : () -> String {
    override fun invoke(): String = "on Fail"
}
