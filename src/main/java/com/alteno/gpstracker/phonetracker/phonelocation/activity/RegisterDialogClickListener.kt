/*
 * Handles every click the same way, whatever its action code: it dismisses the given dialog, opens
 * MainActivity when openMainOnFinish or openMainOnDismiss is set, then finishes the registration
 * activity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Intent
import android.view.View

class RegisterDialogClickListener(
    private val dialog:Dialog,
    private val registerActivity: RegisterAccountActivity,
    private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()

        if (registerActivity.openMainOnFinish || registerActivity.openMainOnDismiss) {
            registerActivity.startActivity(Intent(registerActivity, MainActivity::class.java))

        }
        registerActivity.finish()
    }
}
