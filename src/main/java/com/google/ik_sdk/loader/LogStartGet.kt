/*
 * Supplies the fixed log text for the start of a get.
 */
package com.google.ik_sdk.loader

object LogStartGet : () -> String {
    override operator fun invoke(): String = "2: start get"
}
