/*
 * Launching only suspends until ActivityTracker.waitForActivity returns and does nothing more.
 */
package com.google.ik_sdk.core

object SdkInitLauncher {
    suspend fun launch(){
        ActivityTracker.waitForActivity()
    }
}
