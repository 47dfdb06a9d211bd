/*
 * Supplies the fixed log message announcing that the loading view is shown.
 */
package com.google.ik_sdk.ads3

public object ShowLoadingLog : () -> String {
    override fun invoke(): String = "showLoading loading show"
}
