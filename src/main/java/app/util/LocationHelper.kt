/*
 * Offers location helpers: a non-cancelable dialog asking the user to turn GPS on, reverse
 * geocoding of coordinates into one address line or a "city, state, country" string, checks for
 * GPS being on and for a service class running, and a starter for LocationSharingService. The
 * starter relies on the GPS check, and both geocoding methods swallow exceptions and return null,
 * so callers must expect null.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.LocationManager
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dispatch2.DispatchClickListener
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.activity.AlertDismissClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import java.util.Locale

object LocationHelper
{
    fun createNoGpsAlertMessage(context: Context) {
        Log.e("TAG", "createNoGpsAlertMessage: call")
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_permission_settings, null)
        val tvMessageViewDisplay = dialogView.findViewById<TextView>(R.id.tvMessageViewDisplay)
        tvMessageViewDisplay.text = context.getString(R.string.your_gps_seems_to_be_disabled_do_you_want_to_enable_it)
        val btnYesViewDisplay = dialogView.findViewById<Button>(R.id.btnYesViewDisplay)
        val btnNoViewDisplay = dialogView.findViewById<Button>(R.id.btnNoViewDisplay)
        btnNoViewDisplay.text = context.getString(com.ironsource.sdk.mediation.R.string.no)
        btnYesViewDisplay.text = context.getString(com.ironsource.sdk.mediation.R.string.yes)
        val builder = AlertDialog.Builder(context)
        // Not cancelable, so back presses and outside taps leave it open.
        builder.setView(dialogView).setCancelable(false)
        val alert = builder.create()
        // Listeners are attached after create() because both take the built AlertDialog.
        btnYesViewDisplay.setOnClickListener(DispatchClickListener(8, alert, context))
        btnNoViewDisplay.setOnClickListener(AlertDismissClickListener(alert, 2))
        val window = alert.window
        // The !! throws if the dialog has no window; a transparent background leaves only the
        // inflated layout visible.
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alert.show()
    }

    fun getLocationAddress(context: Context, latitude: Double, longitude: Double): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // Asks for at most one match; an empty result makes addresses[0] throw, which the
            // catch turns into null, as it does for geocoder I/O errors.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null) {
                val address = addresses[0]
                if (address != null) {
                    return address.getAddressLine(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getLocationCityStateCountry(context: Context, latitude: Double, longitude: Double): String? {
        val address: String
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val location = addresses?.get(0)
            // Missing parts become empty strings but the separators stay: no locality gives ",
            // State, Country", and a null list gives ", , " rather than null.
            address = (location?.locality ?: "") + ", " + (location?.adminArea ?: "") + ", " + (location?.countryName ?: "")
            return address
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isLocationEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, so network-only location still yields false.
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isServiceRunning(context: Context, cls: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE lifts the result cap; on Android 8.0 and later the list holds only this
        // app's own services.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == cls.name) {
                return true
            }
        }
        return false
    }

    fun startLocationService(context: Context) {
        // Does nothing when GPS is off and shows no prompt.
        if (isLocationEnabled(context)) {
            context.startService(Intent(context, LocationSharingService::class.java))
        }
    }
}
