/*
 * Forwards a banner click, from a primary or a fallback listener, to the widget's SdkAdListener.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

class FallbackClickBlock(
    private val listener: SdkAdListener
) {

    suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
