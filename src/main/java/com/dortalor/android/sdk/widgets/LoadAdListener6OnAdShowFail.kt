/*
 * Passes an ad show failure on to the publisher's listener, with the error unchanged.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdListener6OnAdShowFail(listener: AdClickListener, it: IKAdError) {
    listener.onAdShowFail(it)
}
