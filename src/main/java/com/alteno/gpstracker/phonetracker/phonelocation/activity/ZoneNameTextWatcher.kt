/*
 * Watches the zone name field on the zone creation screen. After every change it logs an analytics
 * event. It shows a limit toast when the field holds exactly 60 characters.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class ZoneNameTextWatcher(private val activity: ZoneCreationActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    /**
     * Reports the zone name entry and shows a toast once the
     * zone name reaches the 60 character limit.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Fires on every text change, including text set from code, so one event is logged per
        // edit.
        EventLog.logEvent(MyApplication.instance, "zone_name_enter")

        // Reads the field's text rather than the editable and checks for equality, so a paste that
        // jumps from 55 to 70 characters shows no toast.
        if (activity.binding.etZoneNameView.text.length == 60) {
            Toast.makeText(
                activity,
                activity.getString(R.string.zone_name_limit),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
