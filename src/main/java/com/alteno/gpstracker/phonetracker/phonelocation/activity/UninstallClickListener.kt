/*
 * Handles the uninstall screen's buttons by action code: 0 goes back, 1 opens the system
 * app-details page for this package, and any other code starts StillUninstallActivity and finishes
 * this screen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.net.Uri
import android.view.View

class UninstallClickListener(
    private val uninstallActivity: UninstallActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> uninstallActivity.onBackPressed()
            1 -> {
                // The package URI is built from this app's own package name, so the details page
                // shows this app.
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                    Uri.fromParts("package", uninstallActivity.packageName, null as String?)
                ).also { uninstallActivity.startActivity(it) }
            }
            else -> {
                uninstallActivity.startActivity(Intent(uninstallActivity, StillUninstallActivity::class.java))
                uninstallActivity.finish()
            }
        }
    }
}
