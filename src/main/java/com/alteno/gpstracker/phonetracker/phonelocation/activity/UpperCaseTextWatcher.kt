/*
 * Forces the friend code typed into pinOtherCodeViewDisplay to upper case and logs a
 * friend_code_enter event on every edit.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.text.Editable
import android.text.TextWatcher
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class UpperCaseTextWatcher(val activity: RegisterAccountActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        EventLog.logEvent(MyApplication.instance, "friend_code_enter")
        // The watcher detaches itself before setText, so rewriting the text does not trigger
        // afterTextChanged again and loop. It is attached again at the end.
        activity.binding.pinOtherCodeViewDisplay.removeTextChangedListener(this)
        editable?.let {
            val upperString = it.toString().uppercase()
            // Text that is already upper case, such as "AB1", is left alone and not rewritten.
            if (it.toString() != upperString) {
                activity.binding.pinOtherCodeViewDisplay.setText(upperString)
                // Moving the cursor after the last character keeps the next keystroke at the end
                // of the field.
                activity.binding.pinOtherCodeViewDisplay.setSelection(upperString.length)
            }
        }
        activity.binding.pinOtherCodeViewDisplay.addTextChangedListener(this)
    }

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
