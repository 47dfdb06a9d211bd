/*
 * Builds a failure log line from the adapter's adNetwork and the error, read when invoked.
 */
package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class ProcessAdapterFailLog(val adapter: IKAdapterDto, val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        // A null adNetwork is concatenated as the text null rather than failing.
        return "loadFirstAdInner process " + this.adapter.adNetwork + " onAdLoadFail " + this.error
    }
}
