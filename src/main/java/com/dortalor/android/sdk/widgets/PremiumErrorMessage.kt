/*
 * Log text for a load refused because the user is premium, built on each invoke rather than at
 * construction.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class PremiumErrorMessage(
    private val format: IKAdFormat,
    private val screen: String
) : Function0<String> {
    override fun invoke(): String {
        // Yields "format: F, screen: S error: C", where C is USER_PREMIUM's toString.
        return buildString {
            append("format: ")
            append(format)
            append(", screen: ")
            append(screen)
            append(" error: ")
            append(IKSdkErrorCode.USER_PREMIUM)
        }
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias PremiumFailLog = PremiumErrorMessage
