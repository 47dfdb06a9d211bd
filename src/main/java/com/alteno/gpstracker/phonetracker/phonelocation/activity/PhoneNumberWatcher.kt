/*
 * Logs a phone_number_enter event through EventLog after every edit of the watched text, ignoring
 * the before and during callbacks.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.text.Editable
import android.text.TextWatcher
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class PhoneNumberWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Each change fires this once, so entering five digits one by one logs five events.
     */
    override fun afterTextChanged(editable: Editable) {
        EventLog.logEvent(
            MyApplication.getInstance(),
            "phone_number_enter"
        )
    }
}
