package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.text.Editable
import android.text.TextWatcher

/** The friend's nickname field: a name does not start with blanks, so leading ones are dropped as typed. */
class NameTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty() && s[0].isWhitespace()) s.delete(0, 1)
    }
}
