/*
 * Keeps a zone's preview circle and its saved radius in step with the seek bar on
 * ZoneCreationActivity. Each drag step resizes currentCircle and writes the value to ZONE_RADIUS
 * in PrefsManager. Releasing the thumb reads that value back to redraw the tick labels.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import app.util.PrefsManager
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class ZoneRadiusSeekListener(
    private val activity: ZoneCreationActivity
) : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams?) {
        val radius: Int = if (seekParams != null) {
            // The float progress is truncated, so 42.9 becomes a radius of 42. currentCircle must
            // already exist before the first drag.
            seekParams.progressFloat.toInt()
        } else {
            0
        }
        activity.currentCircle!!.radius = radius.toDouble()
        PrefsManager.getInstance(activity)
            .putInt("ZONE_RADIUS", seekParams?.progressFloat?.toInt() ?: 10)
        // While dragging, eleven blank labels hide the tick texts; onStopTrackingTouch sets them
        // again from the saved radius, which defaults to 10.
        activity.binding.indicatorSeekBarView.customTickTexts(
            arrayOf(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        activity.setSeekBarTickTexts(
            PrefsManager.getInstance(activity)
                .getInt("ZONE_RADIUS", 10)
        )
    }
}
