/*
 * Checks RemoteConfigHolder's registered inputs only when invoked, so the label reflects state at
 * logging time.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils

object RemoteConfigDataLog : () -> String {
    private fun remoteConfigMessage(): String =
        "remoteConfigData=" + AppUtils.statusLabel(RemoteConfigHolder.getRegisteredInputs().isNotEmpty())

    override fun invoke(): String = remoteConfigMessage()
}
