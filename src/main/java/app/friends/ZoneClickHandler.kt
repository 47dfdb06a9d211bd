/*
 * Both actions run through onClick on a View listener tied to this fragment. The create path logs
 * analytics events, then either asks for background location through PermissionDialog, whose
 * buttons are handled by BackgroundPermissionCallback, or starts ZoneCreationActivity directly.
 */
package app.friends

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneCreationActivity
import app.util.PermissionDialog

// Handles a click on a ZoneAlertFragment button: action 0 = Try Again retries the network
// check, any other action = Create Zone. On Android 10+ without ACCESS_BACKGROUND_LOCATION a
// PermissionDialog is shown instead of opening ZoneCreationActivity.
class ZoneClickHandler(private val fragment: ZoneAlertFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Rechecks connectivity; when a connection is found the fragment hides its no-internet
            // view and fetches zones.
            0 -> fragment.checkNetwork()
            else -> {
                MyApplication.instance!!.EventRegister("zone_alert_click_create", Bundle())
                // Before Android 10 (API 29) background location is not a separate runtime
                // permission, so it counts as granted.
                val bgGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) true
                else ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (!bgGranted) {
                    MyApplication.instance!!.EventRegister("permission_bg_location_view", Bundle())
                    try {
                        // requireContext and getString throw once the fragment is detached; this
                        // guard skips the dialog then, and the catch logs any other exception.
                        if (fragment.isAdded) {
                            val permissionDialog = PermissionDialog()
                            permissionDialog.permissionDialog(
                                fragment.requireContext(),
                                fragment.getString(R.string.access_background_location_allow_all_the_time),
                                fragment.getString(R.string.background_location_permission_desc), "backgroundLocation",
                                BackgroundPermissionCallback(fragment)
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("TAG", "fetchBackgroundLocationPermissionDialog: " + e.message)
                    }
                } else {
                    val i = Intent(fragment.requireContext(), ZoneCreationActivity::class.java)
                    // The activity starts with isCreateZone set to true; startActivity is used, so
                    // no result comes back here.
                    i.putExtra("isCreateZone", true)
                    fragment.requireContext().startActivity(i)
                }
            }
        }
    }
}
