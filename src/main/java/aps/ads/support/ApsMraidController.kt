/*
 * Lets DTBAdMRAIDController subclasses register a listener that is told whenever the parent's
 * custom-button callback fires.
 */
package aps.ads.support

import com.amazon.aps.ads.i_2
import com.amazon.device.ads.DTBAdMRAIDController

abstract class ApsMraidController(apsAdView: i_2) :
    DTBAdMRAIDController(apsAdView) {
    private var closeButtonListener: ApsMraidListener? = null

    companion object {
        val MRAID_CLOSE: String = "window.mraid.close();"
    }

    init {
        // Reads the field on each call, so a listener set later still takes effect and calls made
        // before one is set are dropped.
        super.setCustomButtonListener {
            this.closeButtonListener?.useCustomButtonUpdated()
        }
    }

    fun setCloseButtonListener(apsMraidListener: ApsMraidListener) {
        this.closeButtonListener = apsMraidListener
    }
}
