/*
 * Builds the log line showing the remote config holder's fetch-config state.
 */
package com.google.ik_sdk.ads3

internal object FetchConfigLogMessage : () -> String {
    fun describeFetchConfig(): String =
        "onComplete onFetchConfig=${RemoteConfigHolder.fetchConfigState()}"

    override fun invoke(): String = describeFetchConfig()
}
