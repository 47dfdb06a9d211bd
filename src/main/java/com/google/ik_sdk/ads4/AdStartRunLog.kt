/*
 * Builds a log line that appends ", start run" to the tag each time it is invoked.
 */
package com.google.ik_sdk.ads4

private class AdStartRunLog(val tag: String) : Function0<String> {
    override fun invoke(): String = tag + ", start run"
}
