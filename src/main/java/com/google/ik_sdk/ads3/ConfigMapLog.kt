package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils

/**
 * Logs only whether the config string is non-empty, never its contents.
 */
internal class ConfigMapLog(private val xmlConfig: String) : () -> String {
	override fun invoke(): String = "configMap=${AppUtils.statusLabel(xmlConfig.isNotEmpty())}"
}

/** The log of other_config_data (the adapter config map) under its parser's name (parseOtherConfig). */
internal typealias OtherConfigLog = ConfigMapLog
