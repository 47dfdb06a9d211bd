/*
 * Each kind, including any value outside 0 to 7, either calls the gone() helper or sets visibility
 * to View.GONE directly. The branches differ only in which of these two they use.
 */
package com.alteno.gpstracker.phonetracker.phonelocation

import android.view.View
import app.util.gone
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/** Hides [adView]; [kind] tells which call site created this callback. */
class AdVisibilityInvoker(val adView: IkmWidgetAdView, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> adView.gone()
            1 -> adView.gone()
            2 -> adView.visibility = View.GONE
            3 -> adView.visibility = View.GONE
            4 -> adView.visibility = View.GONE
            5 -> adView.gone()
            6 -> adView.gone()
            7 -> adView.visibility = View.GONE
            else -> adView.visibility = View.GONE
        }
    }
}
