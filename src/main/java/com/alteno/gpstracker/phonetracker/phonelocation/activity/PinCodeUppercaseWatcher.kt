/*
 * Forces the group code typed into the pin view to upper case, and logs a group_code_enter event
 * on every edit.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import java.util.Locale

class PinCodeUppercaseWatcher(private val activity: EnterGroupActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        MyApplication.getInstance()!!.EventRegister("group_code_enter", Bundle())
        // The watcher detaches itself before setText and reattaches afterwards, because setText
        // would otherwise trigger afterTextChanged again and recurse.
        activity.binding.pinViewAccountCodeViewDisplay.removeTextChangedListener(this)

        s?.let {
            val uppercaseText = it.toString().uppercase(Locale.ROOT)
            // Text is rewritten only when it differs: for example, "ab1" becomes "AB1" and the
            // cursor moves to the end, position 3.
            if (!it.toString().equals(uppercaseText)) {
                activity.binding.pinViewAccountCodeViewDisplay.setText(uppercaseText)
                activity.binding.pinViewAccountCodeViewDisplay.setSelection(uppercaseText.length)
            }
        }

        activity.binding.pinViewAccountCodeViewDisplay.addTextChangedListener(this)
    }

}
