/*
 * Builds, when invoked, a start-run log line that begins with tag.
 */
package com.google.ik_sdk.reward

class StartRunMessage(val tag: String) : Function0<String> {
    override fun invoke(): String = "$tag, start run"
}
