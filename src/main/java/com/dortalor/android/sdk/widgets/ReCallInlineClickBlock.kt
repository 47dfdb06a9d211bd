/*
 * Suspending helper that forwards an inline ad click to the listener.
 */
package com.dortalor.android.sdk.widgets

internal suspend fun reCallInlineClickBlock(
    sdkAdListener: ReCallSdkAdListener
) {
    sdkAdListener.onAdClick()
}
