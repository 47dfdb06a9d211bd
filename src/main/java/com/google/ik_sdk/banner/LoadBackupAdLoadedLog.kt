/*
 * Supplies the fixed log text that marks a loaded backup ad.
 */
package com.google.ik_sdk.banner

internal object LoadBackupAdLoadedLog : Function0<Any> {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdLoaded"
}
