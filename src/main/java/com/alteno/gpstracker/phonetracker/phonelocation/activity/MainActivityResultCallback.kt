/*
 * Receives results from MainActivity's activity result launchers, with the mode fixed at
 * construction choosing how the result is read. Mode 0 reports the device admin outcome from the
 * result code. Mode 1 reports the overlay permission by asking the system directly. Any other mode
 * treats the result as a permission answer: it stores two preference flags, then always moves on
 * to the fine location permission step.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.util.PrefsManager

/**
 * The mode must match the launcher this callback was registered with, because each branch casts
 * the result to the type it expects.
 */
class MainActivityResultCallback(private val activity: MainActivity, private val mode: Int) : ActivityResultCallback<Any> {
    /**
     * Handles the results of the activity result launchers used by MainActivity.
     *
     * The result type depends on the mode: an `ActivityResult` for the device admin (0)
     * and overlay permission (1) screens, a `Boolean` for a permission request otherwise.
     *
     * @param o The result object, either an `ActivityResult` or a `Boolean`.
     */
    override fun onActivityResult(o: Any) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if the launcher for mode 0 delivers anything other
                // than an ActivityResult.
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(activity, "Device Admin Enabled", Toast.LENGTH_SHORT).show()

                } else {
                    Toast.makeText(activity, "Device Admin Not Enabled", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val result = o as ActivityResult
                // The outcome comes from Settings.canDrawOverlays, not from the returned result
                // code.
                if (Settings.canDrawOverlays(activity)) {
                    Log.e("TAG", "onCreate: Overlay Permission Granted")
                    Toast.makeText(activity, "Permission granted!", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Log.e("TAG", "onCreate: Overlay Permission Denied")
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val isGranted = o as Boolean
                if (isGranted) {
                    Log.e("permission", "Permission granted")
                    // Both flags are set to the same grant outcome, so they stay in step.
                    PrefsManager.getInstance(activity)
                        .putBoolean("IS_PERMISSION_GRANTED", true)
                    PrefsManager.getInstance(activity)
                        .putBoolean("IS_NOTIFICATION_SWITCH_ON", true)
                    // After a grant, location permission is requested if fine location is still
                    // missing; otherwise the activity continues as if it had been granted.
                    if (ActivityCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.requestLocationPermission()
                    } else {
                        activity.onLocationPermissionGranted()
                    }

                } else {
                    Log.e("permission", "Permission not granted")
                    PrefsManager.getInstance(activity).putBoolean("IS_PERMISSION_GRANTED", false)
                    PrefsManager.getInstance(activity)
                        .putBoolean("IS_NOTIFICATION_SWITCH_ON", false)
                    // The same location step runs after a denial, so refusing this permission does
                    // not stop the location flow.
                    if (ActivityCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.requestLocationPermission()
                    } else {
                        activity.onLocationPermissionGranted()
                    }
                }
            }
        }
    }
}
