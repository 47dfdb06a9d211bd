/*
 * Fills a bookmarked place's map once the map is ready. It centres the camera on the saved
 * coordinates at zoom 15 and adds a marker titled with the place name. It then turns off every
 * gesture, so the map works as a fixed preview of that spot.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel

class BookmarkedPlaceMapCallback(
    val holder: BookmarkedPlacesAdapter.BookmarkedPlaceViewHolder,
    val place: BookmarkedPlaceModel

) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(place.locationLat.toDouble(), place.locationLng.toDouble()), 15f
            )
        )
        val currentLatLng = LatLng(place.locationLat.toDouble(), place.locationLng.toDouble())
        val markerOptions = MarkerOptions()
            .position(currentLatLng)
            .title(place.locationName)
        map.addMarker(markerOptions)
        // With all gestures off, pans and zooms on this map are ignored, so the view stays on the
        // place.
        map.uiSettings.setAllGesturesEnabled(false)
    }

}
