/*
 * Hides the wrapped ad view when an ad fails to show; a successful show changes nothing.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import app.ads.AdClickListener
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class AdHideOnFailListener(val adView: IkmWidgetAdView) : AdClickListener {
    override fun onAdShowed() {
    }

    override fun onAdShowFail(error: IKAdError) {
        adView.visibility = View.GONE
    }
}
