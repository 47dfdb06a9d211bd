/*
 * Supplies the log text that marks the normal show path.
 */
package com.google.ik_sdk.banner

object ShowAdNormalLog : () -> String {
    override fun invoke(): String = "showAdNormal"
}
