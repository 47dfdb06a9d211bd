/*
 * A function object that runs one action on a captured target, chosen by startOffset. Offsets 0 to
 * 3 and 5 cast the target to a specific activity and finish it, and offset 4 builds a broadcast
 * PendingIntent for GeofenceReceiver. Every other offset inflates LayoutLoadingAdsBinding with a
 * DimmedDialog's inflater. Each branch casts the target, so the caller must pair every offset with
 * the matching type, or the cast throws ClassCastException. The result is Unit from finish
 * branches, the PendingIntent from 4 and the binding from the default branch.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.ui.binding.LayoutLoadingAdsBinding
import com.alteno.gpstracker.phonetracker.phonelocation.base.DimmedDialog
import com.alteno.gpstracker.phonetracker.phonelocation.geofence.GeofenceReceiver

// The offset picks which action this instance runs for the captured target.
class ActivityActionFunction(
    val activity: Any?,
    val startOffset: Int
) : () -> Any? {

    override fun invoke(): Any? = when (startOffset) {
        0 -> {
            activity as ConfigurationSettingsActivity
            val defaultResultCode = ConfigurationSettingsActivity.defaultResultCode
            activity.finish()
        }

        1 -> {
            activity as FriendsListActivity
            val zeroValue = FriendsListActivity.zeroValue
            activity.finish()
        }

        2 -> {
            activity as NearbyPlacesActivity
            val defaultRequestCode = NearbyPlacesActivity.DEFAULT_REQUEST_CODE
            activity.finish()
        }

        3 -> {
            activity as SaveLocationSetupActivity
            activity.finish()
        }

        4 -> {
            activity as ZoneCreationActivity
            val companion = ZoneCreationActivity.Companion
            val intent = Intent(activity, GeofenceReceiver::class.java)
            // From Android 12 (S), a PendingIntent must state its mutability, so FLAG_MUTABLE is
            // added there; older versions take FLAG_UPDATE_CURRENT alone.
            val intentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // With request code 0 and the same intent, repeated calls return one shared
            // PendingIntent, and FLAG_UPDATE_CURRENT updates its extras in place.
            PendingIntent.getBroadcast(
                activity,
                0,
                intent,
                intentFlags
            )
        }

        5 -> {
            activity as ZoneNotificationActivity
            val initialIndex = ZoneNotificationActivity.INITIAL_INDEX
            activity.finish()
        }

        else -> {
            // Negative offsets and offsets above 5 also end up here, so the target must then be a
            // DimmedDialog.
            activity as DimmedDialog
            val defaultValue = DimmedDialog.DEFAULT_VALUE
            LayoutLoadingAdsBinding.inflate(activity.layoutInflater)
        }
    }
}
