package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class NoDataShowFailBlock(val listener: SdkAdListener) : Function0<Unit> {

    override fun invoke() {
        // Calls listener on the invoking thread; no dispatcher switch happens here.
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
