/*
 * Bridges Playgap banner view callbacks to an AdShowListener2, forwarding only show failures
 * wrapped as IKAdError; impression notifications are ignored.
 */
package com.google.ik_sdk.loader2

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.AdViewListener
import io.playgap.sdk.ShowError

internal class WidgetShowListener(
    private val showAdListener: AdShowListener2
) : AdViewListener {

    override fun onShowFailed(error: ShowError) {
        showAdListener.onAdShowFail(IKAdError(error))
    }

    override fun onShowImpression(impressionId: String) {

    }
}
