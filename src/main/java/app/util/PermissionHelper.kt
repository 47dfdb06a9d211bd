/*
 * Checks whether every permission in a list is already granted and forwards permission requests to
 * ActivityCompat, logging each call.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat

object PermissionHelper
{
    // Stops at the first permission not granted; an empty array returns true.
    fun checkPermissions(permissions: Array<String>, context: Context): Boolean {
        Log.d("TAG", "checkPermissions: call")
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    // Null entries are passed unchanged to ActivityCompat.
    fun requestPermissions(activity: Activity, permissions: Array<out String?>, requestCode: Int) {
        Log.d("TAG", "requestPermissions: call")
        // Results come back through the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
