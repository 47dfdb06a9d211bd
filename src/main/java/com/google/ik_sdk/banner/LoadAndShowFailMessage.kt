/*
 * Builds the loadAndShowAd show-failure log text from the IKAdError given at construction.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import util.AdLogger

/** Thông báo khi loadAndShowAd thất bại. */
class LoadAndShowFailMessage(
    private val error: IKAdError
): () -> String {
    /**
     * The text is built on each invoke, not when the object is created.
     */
    override fun invoke(): String {
        return AdLogger.withError(
            "loadAndShowAd_ onAdShowFail_ ",
            error
        )
    }
}
