/*
 * Supplies a lazy log line naming the no-data-to-load-ad error code.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoDataErrorLog : () -> String {
    override fun invoke() = "error ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
