package com.google.ik_sdk.ads3

/**
 * A singleton lazy message returning the same text as StartRunLog.
 */
internal object StartRunMessage : () -> String {
	override fun invoke(): String = "start run"
}
