/*
 * Shows the device's live position on a Google map, along with its coordinates and address, and
 * reads a JSON list of bookmarked places from the launching intent. onCreate parses the list,
 * shows a progress dialog that cannot be cancelled, and requests the map. onMapReady applies the
 * saved map type and connects a GoogleApiClient. onConnected then starts high-accuracy location
 * updates and checks the device's location settings. Each fix goes to onLocationChanged, which
 * moves the marker, fills the text views and dismisses the dialog. The map and marker live in the
 * companion object, so all instances share them, and onDestroy releases them only when they belong
 * to the instance being destroyed.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel
import app.ui.binding.BookmarkedPlacesBinding
import ads2.AdHelper
import androidx.core.content.ContextCompat
import logging.LogUtils
import app.util.LocationHelper
import app.util.PrefsManager

/**
 * Implements the map, connection, location and settings-result callbacks itself, so each
 * registration below passes this.
 */
class PlacesStorageActivity : BaseActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener, ResultCallback<Result> {
    lateinit var binding: BookmarkedPlacesBinding
    var client: GoogleApiClient? = null
    var request: LocationRequest? = null
    var dialog: Dialog? = null
    var currentLocation: Location? = null
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Read-only views of the last fix as strings; both stay null until onLocationChanged has run
     * once.
     */
    val currentLatitude get() = latitude
    val currentLongitude get() = longitude
    var myCode: String? = null
    var progressDialog: Dialog? = null
    /**
     * Static, so a map or marker set by one instance is seen by every other; onDestroy compares
     * mMap with ownMap before clearing them.
     */
    companion object {
        var mMap: GoogleMap? = null
        var myLocationMarker: Marker? = null
    }
    /**
     * Holds whatever Gson parses in onCreate, so it is null when the JSON text is the literal
     * null.
     */
    var savedPlaceList: ArrayList<BookmarkedPlaceModel>? = null
    var currantLocationText: String? = null
    /**
     * Raw JSON text received from the intent, exposed read-only through savedPlacesList.
     */
    private var savedPlacesJson = ""
    val savedPlacesList get() = savedPlacesJson

    override fun onConnected(bundle: Bundle?) {
        request = LocationRequest()
        // The create() result replaces the object built on the previous line; with an interval of
        // 1000 ms, a fix is requested about once a second.
        request = LocationRequest.create()
        request!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request!!.interval = 1000

        Log.d("TAG", "onConnected: activity != null")
        // Either fine or coarse permission is enough; with neither, no updates and no settings
        // check start here.
        if (ContextCompat.checkSelfPermission(
                this@PlacesStorageActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@PlacesStorageActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.FusedLocationApi
                .requestLocationUpdates(client!!, request!!, this)
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(request!!)
            builder.setAlwaysShow(true)
            // The outcome of the settings check arrives in onResult.
            LocationServices.SettingsApi
                .checkLocationSettings(client!!, builder.build())
                .setResultCallback(this)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d("TAG", "onConnectionFailed: " + connectionResult.errorMessage)
    }

    override fun onConnectionSuspended(i: Int) {
        LogUtils.logValue("onConnectionSuspended: ", i, "TAG")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookmarkedPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        savedPlaceList = ArrayList()
        // getStringExtra returns null when the extra is absent, and toString turns that null into
        // the text null.
        savedPlacesJson = intent.getStringExtra("savedPlacesList").toString()
        // The TypeToken keeps the generic list type, so Gson builds BookmarkedPlaceModel elements
        // rather than maps.
        savedPlaceList = Gson().fromJson(
            savedPlacesJson,
            object : TypeToken<ArrayList<BookmarkedPlaceModel?>?>() {}.type
        )
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        progressDialog = Dialog(this)
        progressDialog!!.setContentView(R.layout.dialog_progress_custom)
        progressDialog!!.setContentView(R.layout.dialog_progress_custom)
        try {
            // The window is unwrapped with !!, so a missing window throws inside the try and only
            // the transparent background is skipped.
            progressDialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Not cancelable: it closes only on the first fix in onLocationChanged or when location
        // settings are declined in onActivityResult.
        progressDialog!!.setCancelable(false)
        val mapFragment: SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment_layout_view_display) as SupportMapFragment
        // No location work starts until onMapReady, because that is where the client is built.
        mapFragment.getMapAsync(this)
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        if (progressDialog != null) progressDialog!!.show()
        // the index selects the action performed for each button
        binding.llShareViewDisplay.setOnClickListener(PlacesStorageClickListener(this, 0))
        binding.llCopyViewDisplay.setOnClickListener(PlacesStorageClickListener(this, 1))
        binding.btnSaveLocationViewDisplay.setOnClickListener(PlacesStorageClickListener(this, 2))
        binding.ivBackViewDisplay.setOnClickListener(PlacesStorageClickListener(this, 3))
        binding.ivSavedPlacesViewDisplay.setOnClickListener(PlacesStorageClickListener(this, 4))
        showWidgetAd(binding.adsViewBnner,AdHelper.SAVE_LOCATION_BANNER)
    }

    override fun onLocationChanged(location: Location) {
        currentLocation = location
        Log.d("TAG", "onLocationChanged: call")
        val latLng = LatLng(location.latitude, location.longitude)
        // Only one marker exists at a time: the previous fix's marker is removed before the new
        // one is added.
        if (myLocationMarker != null) {
            myLocationMarker!!.remove()
        }
        myLocationMarker = mMap!!.addMarker(
            MarkerOptions()
                .title(getString(R.string.my_location))
                .position(latLng)
        )
        // Bounds built from a single point have that point as their center, so the camera centers
        // on latLng at zoom 16.
        val builder = LatLngBounds.Builder()
        builder.include(latLng)
        val bounds = builder.build()
        // The flag becomes true after the first animation, so only the first fix moves the camera;
        // later fixes update just the marker and the text.
        if (!isCameraMovedByUser) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
            mMap!!.animateCamera(cameraUpdate)
            Log.e("camera", "$isCameraMovedByUser ====")
            isCameraMovedByUser = true
        }
        binding.tvLatitudeViewDisplay.text = latLng.latitude.toString()
        binding.tvLongitudeViewDisplay.text = latLng.longitude.toString()
        binding.tvAddressViewDisplay.text = LocationHelper.getLocationAddress(
            this,
            latLng.latitude,
            latLng.longitude
        )
        // The address is cached as read back from the view after LocationHelper has filled it.
        currantLocationText = binding.tvAddressViewDisplay.getText().toString()
        longitude = location.longitude.toString()
        latitude = location.latitude.toString()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        ownMap = googleMap
        // Any stored value other than satellite, terrain or hybrid, including the default, gives
        // the normal map.
        if (PrefsManager.getInstance(this).getString("MAP_TYPE", "default") == "satellite") {
            mMap!!.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
        } else if (PrefsManager.getInstance(this).getString("MAP_TYPE", "default") == "terrain"
        ) {
            mMap!!.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
        } else if (PrefsManager.getInstance(this).getString("MAP_TYPE", "default") == "hybrid"
        ) {
            mMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        } else {
            mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isZoomGesturesEnabled = true
        mMap!!.setPadding(0, 0, 0, 40)
        // Building the client only after mMap is assigned means fixes from this client find the
        // map already set when onLocationChanged dereferences it.
        client = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        client!!.connect()
        binding.zoomIn.setOnClickListener(IntroClickListener(2))
        binding.zoomOut.setOnClickListener(IntroClickListener(3))
    }

    /**
     * Set true by onLocationChanged after its first camera animation; while it is false, each fix
     * recenters the map.
     */
    var isCameraMovedByUser = false
    /**
     * The map this instance received, compared in onDestroy with the shared mMap.
     */
    private var ownMap: GoogleMap? = null
    override fun onResult(result: Result) {
        val status: Status = result.getStatus()
        // Only RESOLUTION_REQUIRED is handled; any other status leaves the requested updates as
        // they are.
        if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Opens the system settings dialog; the user's answer returns to onActivityResult
                // with REQUEST_CHECK_SETTINGS.
                status.startResolutionForResult(
                    this@PlacesStorageActivity,
                    REQUEST_CHECK_SETTINGS
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    // closes the screen when the user declines to enable location settings
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled settings request closes the screen; an accepted one needs no action
        // here because updates were already requested in onConnected.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_CANCELED) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Updates are removed only from a connected client; disconnect is skipped when the client
        // was never built because the map was not ready.
        if (client != null && client!!.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client!!, this)
        }
        client?.disconnect()
        // Clears the shared map and marker only when they came from this instance, so an older
        // instance destroyed after a newer one set mMap leaves the newer map in place.
        if (mMap === ownMap) {
            mMap = null
            myLocationMarker = null
        }
        super.onDestroy()
    }

    /**
     * Request code shared by startResolutionForResult in onResult and the check in
     * onActivityResult.
     */
    val REQUEST_CHECK_SETTINGS = 100
    private var lastUpdateMillis: Long = 0
    /**
     * Reads and writes the private lastUpdateMillis, which starts at 0.
     */
    var lastClickMillis: Long
        get() = lastUpdateMillis
        set(value) { lastUpdateMillis = value }

}
