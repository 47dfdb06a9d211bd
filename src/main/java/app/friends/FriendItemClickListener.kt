package app.friends

import android.location.Location
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import java.text.DecimalFormat

class FriendItemClickListener(
    val fragment: app.friends.LiveLocationFragment,
) : com.alteno.gpstracker.phonetracker.phonelocation.adapter.ItemClickListener {
    override fun onItemClick(
        friend: com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy,
        position: Int,
    ) {
        // Camera, distance and info windows update only for a tracked friend with a known
        // location; the selection and sheet below run for every tap.
        if (friend.isTracking()) {
            Log.e("TAG", "onItemClick: outer " + friend.getActiveLocation())
            if (friend.getActiveLocation() != null) {
                // A fresh Location replaces the stored one before it takes the friend's
                // coordinates.
                fragment.setFriendLocation(Location(""))
                val friendLocation = fragment.getFriendLocation()
                if (friendLocation != null) {
                    friendLocation.setLatitude(friend.getActiveLocation()!!.latitude)
                }
                val friendLocation2 = fragment.getFriendLocation()
                if (friendLocation2 != null) {
                    friendLocation2.setLongitude(friend.getActiveLocation()!!.longitude)
                }
                Log.e("TAG", "onItemClick: " + friend.getActiveLocation())
                val latLng = friend.getActiveLocation()
                val latLng2 = LatLng(latLng!!.latitude, latLng.longitude)
                // Bounds from a single point have that point as centre, so the camera centres on
                // the friend at zoom 14.
                val builder = LatLngBounds.Builder()
                builder.include(latLng2)
                val build = builder.build()
                val newLatLngZoom = CameraUpdateFactory.newLatLngZoom(build.center, 14.0f)
                val gMap = app.friends.LiveLocationFragment.mMap
                if (gMap != null) {
                    gMap.animateCamera(newLatLngZoom)
                }
                val location = Location("")
                val location2 = fragment.getCurrentLocation()
                // The distance is shown only once the current location is known.
                if (location2 != null) {
                    location.setLatitude(location2.latitude)
                    val location3 = fragment.getCurrentLocation()
                    location.setLongitude((location3 ?: location2).longitude)
                    val location4 = Location("")
                    location4.setLatitude(latLng2.latitude)
                    location4.setLongitude(latLng2.longitude)
                    // distanceTo returns metres; dividing by 1000 gives km, and "#.###" keeps at most
                    // three decimals, e.g. 2500 m shows "2.5 km".
                    val distanceTo = location.distanceTo(location4) / 1000.0f
                    val format = DecimalFormat("#.###").format(distanceTo.toDouble())
                    fragment.getBinding()!!.tvKiloMeterViewDisplay.setText("$format km")
                }
                // Hides every info window, then shows the chosen friend's own marker (markers hold
                // only the friends who share and have a location).
                if (!fragment.getMarkers().isEmpty()) {
                    val iterator = fragment.getMarkers().iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as Marker).hideInfoWindow()
                    }
                    fragment.getMarkers().find { it.position == latLng2 }?.showInfoWindow()
                }
            }
        }
        // The selected code and the navigation flag are stored before the sheet opens.
        MyApplication.getInstance()!!.setSelectedUserCode(friend.getFriendCode())
        MyApplication.getInstance()!!.setFromNavigation(true)
        // A sharing friend is followed live: the server is asked for their location, as the
        // friends list's navigate asks, and the fragment listens for the friendlocation events.
        if (friend.isTracking()) {
            MyApplication.getInstance()!!.socketRepository!!.transmitSocketData(
                "friendlocation",
                org.json.JSONObject().put("code", friend.getFriendCode()).put("time", 10).toString(),
            )
            fragment.fetchBuddyLocation()
        }
        // The sheet opens 600 ms later on the main thread, after the camera animation has been
        // started.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
            {
                fragment.showFriendBottomSheet(friend, position)
            },
            600L,
        )
    }
}
