/*
 * Lazy log line showing whether new data was updated.
 */
package com.google.ik_sdk.ads3

class NewDataUpdateLog(private val updated: Boolean) : () -> String {
    override fun invoke(): String = "newDataUpdate=" + updated
}
