/*
 * Sets Remote Config to fetch at most once per 300 seconds and to time out after 30 seconds.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(yes: FirebaseRemoteConfigSettings.Builder) {
        yes.setMinimumFetchIntervalInSeconds(5 * 60L)
        yes.setFetchTimeoutInSeconds(30L)
    }
}
