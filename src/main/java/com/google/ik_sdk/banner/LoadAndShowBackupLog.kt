/*
 * Supplies the log text that marks the start of a backup load-and-show.
 */
package com.google.ik_sdk.banner

object LoadAndShowBackupLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd"
}
