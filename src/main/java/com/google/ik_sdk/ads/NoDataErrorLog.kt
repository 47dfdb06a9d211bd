/*
 * Lazy log message supplier for the no-data-to-load-ad error.
 */
package com.google.ik_sdk.ads

internal object NoDataErrorLog : () -> String {
    override fun invoke(): String = "error NO_DATA_TO_LOAD_AD"
}
