/*
 * Handles a tap on a friend in the live location list. For a sharing friend with a known location
 * it stores that point on the fragment, moves the shared map camera there, shows the distance from
 * the user's own location and opens that friend's marker info window. It then records the friend
 * as the selected user in the application, asks the server over the socket to follow a sharing
 * friend, and opens the friend's bottom sheet after a short delay.
 */
package app.friends

import android.location.Location
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import java.text.DecimalFormat

class FriendItemClickListener(
    val fragment: app.friends.LiveLocationFragment,
) : com.alteno.gpstracker.phonetracker.phonelocation.adapter.ItemClickListener {
    override fun onItemClick(
        friend: com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy,
        position: Int,
    ) {
        if (friend.isTracking()) {
            Log.e("TAG", "onItemClick: outer " + friend.getActiveLocation())
            if (friend.getActiveLocation() != null) {
                // A fresh Location replaces the fragment's stored one; the null check below still
                // guards the getter's nullable result.
                fragment.setFriendLocation(Location(""))
                val friendLocation = fragment.getFriendLocation()
                if (friendLocation != null) {
                    friendLocation.setLatitude(friend.getActiveLocation()!!.latitude)
                    friendLocation.setLongitude(friend.getActiveLocation()!!.longitude)
                }
                Log.e("TAG", "onItemClick: " + friend.getActiveLocation())
                val activeLocation = friend.getActiveLocation()
                val friendLatLng = LatLng(activeLocation!!.latitude, activeLocation.longitude)
                // Bounds built from a single point have that point as their center, so the camera
                // zooms to level 14 on the friend.
                val boundsBuilder = LatLngBounds.Builder()
                boundsBuilder.include(friendLatLng)
                val bounds = boundsBuilder.build()
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.center, 14.0f)
                val gMap = app.friends.LiveLocationFragment.mMap
                if (gMap != null) {
                    gMap.animateCamera(cameraUpdate)
                }
                val myLocation = Location("")
                val currentLatLng = fragment.getCurrentLocation()
                // The distance is shown only once the current location is known.
                if (currentLatLng != null) {
                    myLocation.setLatitude(currentLatLng.latitude)
                    myLocation.setLongitude(currentLatLng.longitude)
                    val buddyLocation = Location("")
                    buddyLocation.setLatitude(friendLatLng.latitude)
                    buddyLocation.setLongitude(friendLatLng.longitude)
                    // distanceTo gives metres; dividing by 1000 and formatting with #.### keeps at
                    // most three decimals, so 2500 m shows as 2.5 km.
                    val distanceKm = myLocation.distanceTo(buddyLocation) / 1000.0f
                    val formattedKm = DecimalFormat("#.###").format(distanceKm.toDouble())
                    fragment.getBinding()!!.tvKiloMeterViewDisplay.setText("$formattedKm km")
                }
                // Hides every info window, then shows the chosen friend's own marker (markers hold
                // only the friends who share and have a location).
                if (!fragment.getMarkers().isEmpty()) {
                    val iterator = fragment.getMarkers().iterator()
                    while (iterator.hasNext()) {
                        iterator.next().hideInfoWindow()
                    }
                    // The marker is found by exact LatLng equality; if none matches, every info
                    // window stays hidden.
                    fragment.getMarkers().find { it.position == friendLatLng }?.showInfoWindow()
                }
            }
        }
        // These two settings run for every tapped friend, sharing or not, before the socket
        // request.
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
        // The sheet is posted to the main thread and opens 600 ms later whatever the friend's
        // tracking state.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
            {
                fragment.showFriendBottomSheet(friend, position)
            },
            600L,
        )
    }
}
