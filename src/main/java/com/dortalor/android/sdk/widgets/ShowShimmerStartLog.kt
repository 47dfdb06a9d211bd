/*
 * Lazily builds a log message of the ad format followed by " - start show".
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

/**
 * showShimmer - start
 */
internal class ShowShimmerStartLog(private val format: IKAdFormat) : () -> String {

    override fun invoke(): String {
        return "$format - start show"
    }

}
