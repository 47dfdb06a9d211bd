/*
 * Handles the result of an activity-result launch for RegisterAccountActivity, with the integer
 * action choosing how to read it. Action 0 reads it as an ActivityResult and shows a toast for
 * whether device admin was enabled; any other action reads it as a permission-grant Boolean and
 * stores it in preferences.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.PrefsManager

class ActivityResultListener(
    private val activity: RegisterAccountActivity,
    private val action: Int
) : ActivityResultCallback<Any> {
    /**
     * The parameter is typed Any so that one class can serve both contracts; if the cast does not
     * match the action, it throws ClassCastException.
     */
    override fun onActivityResult(result: Any) {
        when (action) {
            0 -> {
                val result = result as ActivityResult
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    Toast.makeText(activity, "Device Admin Enabled", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Device Admin Not Enabled", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    Log.e("permission", "Permission granted")
                    // Both flags always receive the same value, so the notification switch is
                    // turned on or off together with the grant.
                    PrefsManager.getInstance(activity).putBoolean("IS_PERMISSION_GRANTED", true)
                    PrefsManager.getInstance(activity).putBoolean("IS_NOTIFICATION_SWITCH_ON", true)
                } else {
                    Log.e("permission", "Permission not granted")
                    PrefsManager.getInstance(activity).putBoolean("IS_PERMISSION_GRANTED", false)
                    PrefsManager.getInstance(activity).putBoolean("IS_NOTIFICATION_SWITCH_ON", false)
                }
            }
        }
    }
}
