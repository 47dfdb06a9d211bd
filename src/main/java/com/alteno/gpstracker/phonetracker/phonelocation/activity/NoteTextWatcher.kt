/*
 * Sends a note_enter analytics event through the application singleton after every edit of the
 * watched text, so each typed character produces one event. The two earlier callbacks are empty.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class NoteTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // The force-unwrap throws if the application instance has not been set.
        MyApplication.instance!!.EventRegister("note_enter", Bundle())
    }
}
