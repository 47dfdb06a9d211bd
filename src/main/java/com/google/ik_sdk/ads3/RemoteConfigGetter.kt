/*
 * Supplies the Firebase Remote Config instance of the default Firebase app each time it is
 * invoked.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

public object RemoteConfigGetter : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig = Firebase.remoteConfig
}
