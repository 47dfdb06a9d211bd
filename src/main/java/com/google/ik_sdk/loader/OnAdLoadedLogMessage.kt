/*
 * Supplies the fixed "onAdLoaded" text that BackupAwareLoadCallback logs after a success.
 */
package com.google.ik_sdk.loader

object OnAdLoadedLogMessage : () -> String {
        override fun invoke(): String = "onAdLoaded"
    }
