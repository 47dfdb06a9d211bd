package testing

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A phone as the location jobs need it: permissions granted, location on with a fix, on Wi-Fi; and its home screen. */
object Phone {
    private val app get() = RuntimeEnvironment.getApplication()

    fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    fun ready(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, longitude))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** A later launch from the launcher, straight to home; a second passes, as before a user's first tap. */
    fun home(): MainActivity {
        app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE).edit().putBoolean("pref_key_first_load", true).commit()
        val main = Harness.launch<MainActivity>(Harness.startFromLauncher())
        Harness.idleUntil(1500) { false } // the home cards ignore taps within a second of the clock's start
        return main
    }
}
