/*
 * Hides the widget ad view when the ad fails to show, so no empty ad slot stays on screen. It does
 * nothing when the ad is shown, and it passes clicks to the interface's default handling.
 */
package app.friends

import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import android.view.View

class WidgetAdListener(private val adView: IkmWidgetAdView) : AdClickListener {

    override fun onAdShowed() {

    }

    override fun onAdShowFail(error: IKAdError) {
        adView.visibility = View.GONE
    }

    override fun onAdClick() {
        super.onAdClick()
    }
}
