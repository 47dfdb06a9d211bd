/*
 * Singleton supplier returning the same start log text each call.
 */
package com.google.ik_sdk.ads3

object StartLog2 : () -> String {
    override fun invoke(): String = "start"
}
