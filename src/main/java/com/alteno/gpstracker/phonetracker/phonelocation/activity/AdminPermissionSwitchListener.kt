/*
 * Reacts to the admin-permission switch in AdminPermissionActivity, using the activity's
 * devicePolicyManager, adminComponent, launcher and binding. Turning the switch on opens the
 * system prompt to grant device admin unless admin is already active. Turning it off while admin
 * is active sets it back on.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.widget.CompoundButton

class AdminPermissionSwitchListener(private val activity: AdminPermissionActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // When the switch is set back to true below, this method runs again with isChecked
            // true, finds admin active and launches nothing.
            if (!activity.devicePolicyManager.isAdminActive(activity.adminComponent)) {
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                    putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, activity.adminComponent)
                    putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "This app requires device admin privileges for enhanced functionality.")
                }
                activity.deviceAdminLauncher.launch(intent)
            }
        } else {
            if (activity.devicePolicyManager.isAdminActive(activity.adminComponent)) {
                // An active admin is not removed from here, so the switch stays on
                activity.binding.swAdminPermission.isChecked = true
            }
        }
    }
}
