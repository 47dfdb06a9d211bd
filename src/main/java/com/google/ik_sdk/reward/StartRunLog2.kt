/*
 * Builds, when invoked, a start-run log line that begins with label.
 */
package com.google.ik_sdk.reward

class StartRunLog2(val label: String) : Function0<String> {
    override fun invoke(): String = "$label, start run"
}
