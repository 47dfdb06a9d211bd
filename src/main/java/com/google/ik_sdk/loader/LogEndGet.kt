/*
 * Supplies the fixed log text for the end of a get.
 */
package com.google.ik_sdk.loader

object LogEndGet : () -> String {
    override operator fun invoke(): String = "2: end get"
}
