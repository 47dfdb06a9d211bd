/*
 * Two lazy message blocks, each returning a fixed start-up log text when invoked.
 */
package com.google.ik_sdk.ads3

/** The start-up log lines of IKSdkApplication.onCreate. */
class ApplicationCreateMessage : () -> Any {
    override fun invoke(): Any = "Application onCreate"
}

object ApplicationCreateDetailMessage : () -> Any {
    override fun invoke(): Any = "init firebase, utils, activity tracker and config"
}
