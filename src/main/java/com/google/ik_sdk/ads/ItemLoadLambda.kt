/*
 * Passes NativeAdController's ad availability, queried with false, to the onResult callback.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.nativead.NativeAdController

internal class ItemLoadLambda(
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun invoke() {
        onResult.invoke(NativeAdController.isAdAvailable(false))
    }
}
