/*
 * Returns a fixed failure message string each time it is invoked.
 */
package com.google.ik_sdk.loader

object NoDataFailMessage : () -> String {
    override fun invoke(): String {
        return "fail NO_DATA_TO_LOAD_AD"
    }
}
