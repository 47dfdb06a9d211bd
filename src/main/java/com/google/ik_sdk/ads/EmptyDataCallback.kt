package com.google.ik_sdk.ads

import app.ads.RemoteConfigFetchListener
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import java.util.HashMap

/**
 * No-op listener that discards both failure and success results.
 */
class EmptyDataCallback: RemoteConfigFetchListener {
    override fun onFail() {
    }

    override fun onSuccess(data: HashMap<String, IKRemoteConfigValue>) {
    }

}

/** The no-op fetch listener under the name the user-property refresh (RemoteConfigFetchJob) builds it by. */
typealias InterstitialManager = EmptyDataCallback
