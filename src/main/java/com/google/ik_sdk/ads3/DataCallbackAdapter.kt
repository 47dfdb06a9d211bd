/*
 * Adapts a RemoteConfigCallback onto a RemoteConfigFetchListener, passing success data on
 * unchanged and turning any failure into a bare onFail call.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback
import app.ads.RemoteConfigFetchListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

internal class DataCallbackAdapter(
    private val listener: RemoteConfigFetchListener
) : RemoteConfigCallback {
    override fun onFail(error: IKError?) {
        // The IKError, null or not, is dropped, so the listener learns only that the fetch failed.
        listener.onFail()
    }

    override fun onSuccess(data: HashMap<String, IKRemoteConfigValue>) {
        listener.onSuccess(data)
    }
}
