/*
 * Runs the zone search when the keyboard's search action fires in ZoneCreationActivity, doing the
 * same as the search button: it collapses whitespace in the query, calls geoLocate and hides the
 * keyboard.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Editor action listener for the zone search field in ZoneCreationActivity
 */
class ZoneSearchEditorActionListener(
    val activity: ZoneCreationActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.run {
                    geoLocate(binding.etSearchLocationView.text.trim().replace("""\s+""".toRegex(), " "))
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etSearchLocationView.windowToken, 0)
                }
                // Returning true consumes the search action. Every other actionId returns false,
                // so the system handles it as usual.
                true
            }
            else -> false
        }
    }
}
