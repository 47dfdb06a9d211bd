/*
 * Click listener that dismisses the given BuddyListAdapter's internetDialog, whichever list
 * position it was created with.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.view.View

class DismissClickListener(
    private val adapter: BuddyListAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> adapter.internetDialog.dismiss()
            else -> adapter.internetDialog.dismiss()
        }
    }
}
