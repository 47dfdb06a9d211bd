/*
 * Top-level copy of AreaAdapter.checkNativeAdsShown, exposed to Java under the class name
 * FavoritesAdapterKt. In scope it checks adView.isShown every second for up to 30 seconds, calling
 * onShown once the view is visible, or onNotShown on timeout.
 */
@file:JvmName("FavoritesAdapterKt")

package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

fun checkNativeAdsShown(
    scope: CoroutineScope,
    adView: View,
    onShown: () -> Unit,
    onNotShown: () -> Unit
) {
    scope.launch {
        val result = withTimeoutOrNull(30_000) {  // 30s timeout
            while (!adView.isShown) {
                delay(1_000) // check each second
            }
            true
        }
        if (result == true) {
            onShown()
        } else {
            onNotShown()
        }
    }
}
