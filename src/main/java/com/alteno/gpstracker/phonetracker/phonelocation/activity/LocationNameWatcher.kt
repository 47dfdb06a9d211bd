/*
 * Logs a location_name_enter event through EventLog each time the watched text is edited; the two
 * earlier callbacks do nothing.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.text.Editable
import android.text.TextWatcher
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class LocationNameWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Runs once per change, so typing three characters logs three events.
     */
    override fun afterTextChanged(editable: Editable) {
        EventLog.logEvent(
            MyApplication.getInstance(),
            "location_name_enter"
        )
    }
}
