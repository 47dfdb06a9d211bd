package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class NoDataShowFailBlock(val listener: AdClickListener) : Function0<Unit> {

    override fun invoke() {
        // Calls listener on the invoking thread; no dispatcher switch happens here.
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses for a format it has no show for. */
internal typealias NativeFallbackBlock = NoDataShowFailBlock
