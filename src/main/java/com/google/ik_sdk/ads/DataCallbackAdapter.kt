/*
 * Adapts the SDK's RemoteConfigCallback to an optional RemoteConfigFetchListener and forwards each
 * outcome to it.
 */
package com.google.ik_sdk.ads

import app.ads.RemoteConfigCallback
import app.ads.RemoteConfigFetchListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import java.util.HashMap

class DataCallbackAdapter(private val callback: RemoteConfigFetchListener?): RemoteConfigCallback {

    /**
     * The IKError is dropped, because onFail() takes no argument. With a null listener, both
     * callbacks do nothing.
     */
    override fun onFail(error: IKError?) {
        callback?.onFail()
    }

    override fun onSuccess(data: HashMap<String, com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue>) {
        callback?.onSuccess(data)
    }
}
