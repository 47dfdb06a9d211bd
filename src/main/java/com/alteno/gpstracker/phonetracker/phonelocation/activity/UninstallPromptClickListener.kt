/*
 * Handles the three buttons of StillUninstallActivity, chosen by clickType. A value of 0 goes to
 * MainActivity, 1 goes to UninstallActivity, and any other value opens the system's app details
 * page for this package.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

class UninstallPromptClickListener(private val activity: StillUninstallActivity, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {

            // This path and the next finish the current screen, so Back does not return to it.
            0 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            1 -> {
                activity.startActivity(Intent(activity, UninstallActivity::class.java))
                activity.finish()
            }
            else -> {
                // A RadioGroup reports -1 when no reason is chosen, and then only a toast is
                // shown. In both cases this screen stays open.
                if (activity.binding.rgReasons.checkedRadioButtonId != -1) {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    )
                } else {
                    Toast.makeText(activity, "Please Select Option", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
