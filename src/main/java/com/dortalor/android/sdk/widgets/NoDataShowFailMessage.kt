/*
 * Builds a log line naming the ad format and screen for a show that failed because no data was
 * available to load, ending with the NO_DATA_TO_LOAD_AD error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class NoDataShowFailMessage(
    val format: IKAdFormat,
    val screenNew: String,
) : Function0<String> {

    override fun invoke(): String {
        return "format: $format, screenNew: $screenNew showFail: ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias UnknownFormatLog = NoDataShowFailMessage
