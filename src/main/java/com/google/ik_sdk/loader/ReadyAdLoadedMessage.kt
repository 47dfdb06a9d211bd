/*
 * Returns a fixed message for the READY_CURRENT_AD load outcome.
 */
package com.google.ik_sdk.loader

object ReadyAdLoadedMessage : () -> String {
    override fun invoke(): String {
        return "onAdLoadFail READY_CURRENT_AD loaded"
    }
}
