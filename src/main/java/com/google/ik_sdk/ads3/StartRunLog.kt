/*
 * A stateless singleton log message giving the fixed start-run text.
 */
package com.google.ik_sdk.ads3

internal object StartRunLog : () -> String {
	override fun invoke(): String = "start run"
}
