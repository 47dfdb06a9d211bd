package com.google.ik_sdk.ads

import com.google.ik_sdk.storage.UserPropertyStore
import com.dortalor.android.sdk.IKSdkController

internal class RemoteConfigFetchJob(
    private val prefix: String,
    private val suffix: String,
) {
    // Stores the combined "prefix_suffix" value before refreshing the remote config.
    suspend fun run() {
        // Example: prefix "home" and suffix "open" store "home_open"; empty parts still keep the
        // underscore.
        UserPropertyStore.saveStringPref("${prefix}_${suffix}")
        IKSdkController.fetchNewRemoteConfigData(InterstitialManager())
    }
}
