/*
 * Reports a stored exception, wrapped in IKError, to the callback's onFail when report runs.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback
import com.dortalor.android.sdk.data.dto.pub.IKError

internal class FailReportTask(
    private val listener: RemoteConfigCallback,
    private val error: Exception,
) {
    fun report() {
        listener.onFail(IKError(error))
    }
}
