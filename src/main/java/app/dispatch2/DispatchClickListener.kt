/*
 * Routes a click to one of nine handlers picked by an integer kind, with two untyped values given
 * at construction and cast when the click arrives. Each instance is fixed to one case. A caller
 * must therefore pair the kind with values of the types that case casts to. A mismatch throws
 * ClassCastException inside onClick, not at construction. Several cases dismiss a dialog before
 * opening a system settings screen, others start an activity through an adapter's context with
 * extras, and any kind outside 0 to 8 falls to the else branch.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.inmobi.media.m7_2
import com.inmobi.media.N7
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.CancelRequestCallback
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.NearbyPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BookmarkedPlacesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.CircleAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.NearbyPlacesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import com.alteno.gpstracker.phonetracker.phonelocation.model.NearbyLocationModel
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView
import com.applovin.impl.mediation.ads.EventLog

/**
 * The meaning of first and second depends entirely on kind; nothing here checks that they match
 * until a click arrives.
 */
class DispatchClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The nullable casts let a null value pass through to the call, and the clicked view
            // is passed on as the third argument.
            0 -> N7.a(
                first as N7?,
                second as m7_2?,
                v
            )
            1 -> {
                // These casts are non-null, so a null or differently typed value throws before the
                // try block is entered.
                val context = first as RegisterAccountActivity
                val friendCode = second as String
                try {
                    // The dialog is shown before the request starts; this case itself dismisses it
                    // only when building or enqueuing the request throws.
                    context.progressDialog.show()
                    val payload = JsonObject()
                    // The code passed in goes under currentUserCode, and the activity's own code
                    // goes under friendCode.
                    payload.addProperty("currentUserCode", friendCode)
                    payload.addProperty("friendCode", context.myCode)
                    Log.e("RetrofitResponce", "rejectRequest: $payload")
                    // enqueue returns at once, and the response is delivered later to a
                    // CancelRequestCallback built around the same activity.
                    context.networkClient.rejectFriend(payload).enqueue(
                        CancelRequestCallback(
                            context
                        )
                    )
                } catch (e: Exception) {
                    // Only synchronous failures reach this catch; errors in the asynchronous
                    // response never come here.
                    context.progressDialog.dismiss()
                    Log.e("RetrofitResponce", "acceptRequest: $e")
                }
            }
            2 -> {
                val dialog = first as AlertDialog
                val context = second as RegisterAccountActivity
                dialog.dismiss()
                // Uri.fromParts("package", name, null) gives a URI of the form package:name, which
                // points the settings screen at this app's own details page.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            // Same as kind 2, except that the package name comes from a ShareSecurityCodeActivity.
            3 -> {
                val dialog = first as AlertDialog
                val context = second as ShareSecurityCodeActivity
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            4 -> {
                val adapter = first as AreaAdapter
                val areaAlertModel = second as AreaAlertModel
                // The receiving activity gets the zone's name, coordinates and radius as extras,
                // and the radius is read from the model field zoneRadios.
                val intent = Intent(adapter.context, ZoneLocationActivity::class.java)
                intent.putExtra("zoneName", areaAlertModel.zoneName)
                intent.putExtra("zoneLatitude", areaAlertModel.zoneLat)
                intent.putExtra("zoneLongitude", areaAlertModel.zoneLng)
                intent.putExtra("zoneRadius", areaAlertModel.zoneRadios)
                intent.putExtra("isFromNotification", false)
                adapter.context.startActivity(intent)
            }
            5 -> {
                val holder = first as BookmarkedPlacesAdapter.BookmarkedPlaceViewHolder
                val adapter = second as BookmarkedPlacesAdapter
                // The label names the action the next click will take: after the map is hidden it
                // reads show_map, and after it is shown it reads hide_map.
                if (holder.mapView.visibility == View.VISIBLE) {
                    holder.mapView.visibility = View.GONE
                    holder.tvHideMap.text = adapter.context.getString(
                        R.string.show_map
                    )
                } else {
                    holder.mapView.visibility = View.VISIBLE
                    holder.tvHideMap.text = adapter.context.getString(
                        R.string.hide_map
                    )
                }
            }
            6 -> {
                val adapter = first as CircleAdapter
                val model = second as FetchAllGroups
                val activity = adapter.context
                val intent = Intent(activity, GroupDetailsActivity::class.java)
                // The whole model is sent as one JSON string under "CIRCLE", so the receiver must
                // parse it back into a compatible class.
                val gson = Gson()
                intent.putExtra("CIRCLE", gson.toJson(model))
                activity.startActivity(intent)
            }
            7 -> {
                val adapter = first as NearbyPlacesAdapter
                val model = second as NearbyLocationModel
                // The event is logged before the cast below, so it is recorded even if
                // adapter.context is not a NearbyPlacesActivity and the cast throws.
                EventLog.logEvent(MyApplication.getInstance(), "icon_location_click")
                (adapter.context as NearbyPlacesActivity).launchGoogleMaps(model.name)
            }
            8 -> {
                val dialog = first as AlertDialog
                val context = second as Context
                dialog.dismiss()
                // Unlike kinds 2 and 3, this opens the system location settings and sets no
                // package URI.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            }
            else -> ImageAdContentView.b(
                first as ImageAdContentView?,
                second as View.OnClickListener?,
                v
            )
        }
    }
}
