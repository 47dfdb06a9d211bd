/*
 * Click listener that dismisses the given alert dialog; every actionId value, 0, 1 or any other,
 * takes the same dismiss path.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View

import androidx.appcompat.app.AlertDialog

class AlertDismissClickListener(private val alert: AlertDialog, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                alert.dismiss()
            }

            1 -> {
                alert.dismiss()
            }

            else -> alert.dismiss()
        }
    }
}
