/*
 * Supplies the first-open check5 log text for the internet check.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck5InternetLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check5 internet check"
}
