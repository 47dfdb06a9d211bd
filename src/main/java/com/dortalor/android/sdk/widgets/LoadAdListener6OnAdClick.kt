/*
 * Forwards a widget ad click to the publisher's click listener.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdListener6OnAdClick(listener: AdClickListener) {
    listener.onAdClick()
}
