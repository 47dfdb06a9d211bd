/*
 * Lets the user pick a point and a radius on a map and saves it as an alert zone, either as a new
 * zone or as an edit of a zone passed in through the intent. A map click, a geocoded search or the
 * device's last known location each write the chosen point to the CurrentLat and CurrentLng
 * preferences. The save button reads those keys back together with the seek bar's radius. Saving
 * posts a JSON body through the ApiClient service, and the server's reply is parsed into an
 * AreaAlertModel, registered as a geofence and pushed into the zone lists held on MyApplication
 * before the screen closes. The map is usable only after onMapReady assigns myMap, and the map
 * click and camera listeners are attached there.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import ads2.AdHelper
import app.ui.binding.ZoneAddBinding
import api.ApiClient
import app.util.LocationHelper
import app.util.PrefsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt
import com.alteno.gpstracker.phonetracker.phonelocation.geofence.GeofenceReceiver

/**
 * Registered as the map's ready callback in onCreate and as its click listener in onMapReady.
 */
class ZoneCreationActivity : BaseActivity(), OnMapReadyCallback,
    OnMapClickListener {
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The marker and circle last drawn for the chosen point. Each is removed before a replacement
     * is added, so at most one of each is tracked here; myMap.clear() in onMapReady removes the
     * map objects but does not reset these references.
     */
    var currentMarker: Marker? = null
    var currentCircle: Circle? = null

    private lateinit var networkClient: ApiClient.ApiService
    lateinit var myMap: GoogleMap
    /**
     * User code read from preferences in onCreate and sent as userCode when a zone is created.
     */
    private lateinit var myCode:String
    /**
     * True for a new zone, false to edit the zone passed in the "zone" extra. Read from the intent
     * in onCreate; the save button and createAndNavigateToZoneActivity use it to choose their
     * path.
     */
    var isCreateZone = true
    /**
     * Position of the edited zone in the lists held by MyApplication, taken from the "position"
     * extra (0 when absent). refreshAndNavigateToZoneActivity writes the new values at this index.
     */
    private var zoneIndex = 0
    /**
     * Set only in edit mode from the "zone" extra. While it is null, onMapReady lets the last
     * known location overwrite the chosen point.
     */
    private var zone: AreaAlertModel? = null

    lateinit var binding: ZoneAddBinding
    /**
     * Shown while a create request is in flight, and dismissed on every failure path of createZone
     * or after the new zone is stored.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Assigned each time showNoConnectionDialog builds a dialog; its buttons dismiss whatever
     * instance is stored here.
     */
    lateinit var internetDialog: AlertDialog


    /**
     * Sets up the clients, the async map request and all view listeners. In edit mode it also
     * loads the zone from the intent, so its values are in place before onMapReady runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZoneAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)

        // geofencList collects every zone registered from this screen; addGeofence appends to it
        // and submits the whole list again.
        geofencList = ArrayList()
        geofencingClient = LocationServices.getGeofencingClient(this)
        Log.e("GeofenceBR","geofencListsize: "+geofencList.size + " | geofencList: "+geofencList)

        // Transparent window background so only the custom progress layout is visible.
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        networkClient = ApiClient.getZoneClient(this)
            .create(ApiClient.ApiService::class.java)
        PrefsManager.getInstance(this).getInt("ZONE_RADIUS", 10)
        // The seek bar starts at 10. setSeekBarTickTexts then labels only the tick that matches
        // this value.
        binding.indicatorSeekBarView.setProgress(10f)
        setSeekBarTickTexts(10)
        FirebaseDatabase.getInstance().reference.child("Users")
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "");

        // With no extras, the screen creates a zone and uses list position 0.
        isCreateZone = intent.getBooleanExtra("isCreateZone", true)
        zoneIndex = intent.getIntExtra("position", 0)
        Log.e("RetrofitResponce", "init: $isCreateZone")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_fragment_layout_view_display) as SupportMapFragment
        mapFragment.getMapAsync(this)
        if (!isCreateZone) {
            binding.tvToolbarTitleViewDisplay.text = getString(R.string.edit_zone)
            binding.btnAddZoneView.text = getString(R.string.update_zone)
            // Edit mode: the zone arrives as JSON text. Its coordinates are copied into
            // CurrentLat/CurrentLng, so saving without picking a new point keeps the old location.
            // zoneRadios is required to be non-null here.
            zone = Gson().fromJson(
                intent.getStringExtra("zone"),
                AreaAlertModel::class.java
            )
            Log.d("TAG", "updateZoneValue: $zone")
            if (zone != null) {
                binding.etZoneNameView.setText(zone!!.zoneName)
                if (zone!!.zoneLat != null && zone!!.zoneLng != null) {
                    PrefsManager.getInstance(this).putString("CurrentLat", zone!!.zoneLat.toString())
                    PrefsManager.getInstance(this).putString("CurrentLng", zone!!.zoneLng.toString())
                }
                binding.indicatorSeekBarView.setProgress(zone!!.zoneRadios!!.toFloat())
                setSeekBarTickTexts(zone!!.zoneRadios!!.toInt())
            }
        }

        // Turns the map back to a bearing of 0 (north up) while keeping the current target, zoom
        // and tilt.
        binding.ivCompassLayoutViewDisplay.setOnClickListener {
            myMap?.let {
                it.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(it.cameraPosition.target)
                            .zoom(it.cameraPosition.zoom)
                            .bearing(0f)
                            .tilt(it.cameraPosition.tilt)
                            .build()
                    )
                )
            }
        }

        binding.etZoneNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Drops focus from the name field once its text is empty or only spaces.
            override fun afterTextChanged(p0: Editable?) {

                if (p0.toString().trim().isEmpty()) {
                    binding.etZoneNameView.clearFocus()
                }

            }
        })

        binding.ivBackViewDisplay.setOnClickListener {
            onBackPressed()
        }

        binding.etSearchLocationView.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Only the Done action is consumed. Other actions return false so the default editor
            // handling still runs.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Check if the action is the "Done" button
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hide the keyboard
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    geoLocate(binding.etSearchLocationView.text.toString())
                    // Clear focus from the EditText
                    binding.etSearchLocationView.clearFocus()

                    // Consume the event
                    return true
                }
                return false
            }
        })

        binding.ivSearchVIew.setOnClickListener {
            geoLocate(binding.etSearchLocationView.text.toString())
        }

        // Validates and submits the zone. The radius is the seek bar's progress, also stored as
        // ZONE_RADIUS. A latitude string that is empty or ends in ".0" counts as no point chosen:
        // "12.0" is rejected, while "12.5" goes on to createZone or editZone depending on
        // isCreateZone.
        binding.btnAddZoneView.setOnClickListener {
            val zoneName = binding.etZoneNameView.text.toString().trim()
            val radios = binding.indicatorSeekBarView.progress


            PrefsManager.getInstance(this).putInt("ZONE_RADIUS", radios)

            var lat = PrefsManager.getInstance(this).getString("CurrentLat", "")
            var lng = PrefsManager.getInstance(this).getString("CurrentLng", "0")
            if (zoneName.isEmpty()) {
                Toast.makeText(this, getString(R.string.plz_enter_zone_name), Toast.LENGTH_SHORT)
                    .show()
            } else if (lat?.isEmpty()!! || lat.endsWith(".0")) {
                Toast.makeText(
                    this,
                    getString(R.string.plz_select_this_area_or_place), Toast.LENGTH_SHORT
                ).show()
            } else {

                if (isCreateZone)
                    createZone(zoneName, lat.toDouble(), lng!!.toDouble(), radios)
                else
                    editZone(zoneName, lat.toDouble(), lng!!.toDouble(), radios)

            }
        }

        binding.indicatorSeekBarView.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Each progress change stores the radius and redraws the circle around the stored
            // point. A progress of 0 or below is pushed to 400 instead of being labelled. The
            // circle is skipped when the stored latitude ends in ".0", the same test the save
            // button uses.
            override fun onSeeking(seekParams: SeekParams) {

                PrefsManager.getInstance(this@ZoneCreationActivity).putInt("ZONE_RADIUS", seekParams.progress)
                if (seekParams.progress > 0) {
                    setSeekBarTickTexts(seekParams.progress)
                } else
                    binding.indicatorSeekBarView.setProgress(400f)

                var lat = PrefsManager.getInstance(this@ZoneCreationActivity).getString("CurrentLat", "0")
                var lng = PrefsManager.getInstance(this@ZoneCreationActivity).getString("CurrentLng", "0")
                if (!lat?.endsWith(".0")!!) {
                    drawSafeZoneCircle(
                        LatLng(lat.toDouble(), lng!!.toDouble()),
                        seekParams.progress.toDouble()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })
        showWidgetAd(binding.adsViewBnner, AdHelper.CREATE_ZONE_BANNER)
    }


    /**
     * Looks up the first match for the typed text and makes it the chosen point: the marker is
     * replaced, the coordinates are stored and the camera moves there, but no circle is drawn. On
     * API 33 and later the listener form delivers results asynchronously, so map and toast work is
     * posted with runOnUiThread. Earlier versions use the blocking call on the caller's thread;
     * there a null result returns silently, an empty one shows a toast, and any exception is only
     * logged.
     */
    @Suppress("DEPRECATION")
    fun geoLocate(msg: String) {
        val geocoder = Geocoder(this, Locale.getDefault())
        // !!Api 33 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(msg, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(list: MutableList<Address>) {
                    if (list.isNotEmpty()) {
                        val address = list[0]
                        Log.d("TAG", "!!! geoLocate:found a location:$address")
                        val location = address.run { LatLng(latitude, longitude) }
                        this@ZoneCreationActivity.runOnUiThread(Runnable {
                            currentMarker?.remove()
                            // The search result moves the marker and camera and becomes the
                            // saved point.
                            PrefsManager.getInstance(this@ZoneCreationActivity)
                                .putString("CurrentLat", location.latitude.toString())
                            PrefsManager.getInstance(this@ZoneCreationActivity)
                                .putString("CurrentLng", location.longitude.toString())
                            currentMarker = myMap.addMarker(
                                MarkerOptions()
                                    .position(location)
                            )
                            myMap.moveCamera(CameraUpdateFactory.newLatLng(location))
                        })
                    } else {
                        val errorText = this@ZoneCreationActivity.resources.getString(R.string.something_went_wrong)
                        this@ZoneCreationActivity.runOnUiThread(Runnable {
                            Toast.makeText(this@ZoneCreationActivity, errorText, Toast.LENGTH_SHORT).show()
                        })
                    }
                }
            })
        } else {
            // Api 32 or below
            try {
                val list = geocoder.getFromLocationName(msg, 1) ?: return
                if (!list.isNullOrEmpty()) {
                    val address = list[0]
                    Log.d("TAG", "!!! geoLocate:found a location:$address")
                    val location = address
                        ?.let { LatLng(it.latitude, address.longitude) }
                    if (location != null) {
                        this.runOnUiThread(Runnable {
                            currentMarker?.remove()
                            PrefsManager.getInstance(this@ZoneCreationActivity)
                                .putString("CurrentLat", location.latitude.toString())
                            PrefsManager.getInstance(this@ZoneCreationActivity)
                                .putString("CurrentLng", location.longitude.toString())
                            currentMarker = myMap.addMarker(
                                MarkerOptions()
                                    .position(location)
                            )
                            myMap.moveCamera(CameraUpdateFactory.newLatLng(location))

                        })
                    } else {
                        val errorText = this.resources.getString(R.string.something_went_wrong)
                        Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val errorText = this.resources.getString(R.string.something_went_wrong)
                    Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e("TAG", "!!! geoLocate:IOException:${e.message}")
                return
            }
        }
    }

    /**
     * Finishes after the default back handling. createAndNavigateToZoneActivity also leaves the
     * screen through this method.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    /**
     * Zones registered during this activity's life. The list is never cleared, so each addGeofence
     * call sends all of them again.
     */
    private lateinit var geofencList:ArrayList<Geofence>
    private lateinit var geofencingClient: GeofencingClient
    /**
     * Builds a geofence whose request id is "zoneId|zoneName"; for example, id a1 named Home gives
     * "a1|Home". refreshAndNavigateToZoneActivity uses the same format to remove it. The region
     * never expires, reports both entry and exit, and fires an enter event at once if the device
     * is already inside. Without fine location permission the zone stays in geofencList but
     * nothing is registered. Success and failure of the registration are ignored.
     */
    private fun addGeofence(alert: AreaAlertModel) {


        geofencList.add(
            Geofence.Builder()
                .setRequestId("${alert.zoneId}|${alert.zoneName}")
                .setCircularRegion(alert.zoneLat!!,alert.zoneLng!! ,alert.zoneRadios!!.toFloat())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        )

        Log.e("GeofenceBR","geofencListsize: "+geofencList.size + " | geofencList: "+geofencList)

        val geofenceRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofencList)
            .build()

        // Because the delegate is lazy, the PendingIntent is built only if the permission check
        // below passes. Request code 0 means every zone is delivered to the same
        // GeofenceReceiver. It is mutable so that the geofencing host can add the event.
        val geofenceRequestPendingIntent by lazy {
            PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, GeofenceReceiver::class.java),
                PendingIntent.FLAG_MUTABLE
            )
        }

        // Add the geofence needed for the client and the geofence request
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        geofencingClient.addGeofences(geofenceRequest, geofenceRequestPendingIntent)
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }

    }



    /**
     * Stores the map, then stops early unless fine or coarse location is granted. With permission,
     * the last known location (if any) clears the map, gets a blue marker and becomes the camera
     * centre. In create mode it also becomes the stored point.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        myMap = googleMap

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        myMap.setPadding(0, 0, 0, 40)
        googleMap.uiSettings.isCompassEnabled = false
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // Logic to handle location object
                    Log.e(
                        "RetrofitResponce",
                        "lat: " + location.latitude.toString() + " | lng : " + location.longitude.toString()
                    )

                    // clear() removes every marker and circle, including any drawn before the
                    // location arrived.
                    myMap.clear()
                    val sydney = LatLng(location.latitude, location.longitude)
                    myMap.addMarker(
                        MarkerOptions()
                            .position(sydney)
                            //hue = rotation angle from 0 - 360
                            .icon(
                                BitmapDescriptorFactory.defaultMarker(
                                    BitmapDescriptorFactory.HUE_BLUE
                                )
                            )
                    )

                    myMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
                    // In edit mode the zone's own coordinates, stored in onCreate, are kept.
                    if (zone == null) {
                        PrefsManager.getInstance(this@ZoneCreationActivity)
                            .putString("CurrentLat", location.latitude.toString())
                        PrefsManager.getInstance(this@ZoneCreationActivity)
                            .putString("CurrentLng", location.longitude.toString())
                    }
                }
            }

        // Attached only after the permission check, so without location permission taps on the map
        // do nothing.
        myMap.setOnMapClickListener(this)
        // Fires on every camera movement and draws a circle around the camera target sized to the
        // visible area. This replaces the circle drawn from the seek bar.
        myMap.setOnCameraMoveListener {
            val lastLatLng = myMap.cameraPosition.target
            val camera_zoomLevel = myMap.cameraPosition.zoom.toDouble()

            // Calculate the visible region based on the camera's current position and zoom level
            val newRadius = getVisibleRadius(camera_zoomLevel, lastLatLng.latitude)

            drawSafeZoneCircle(lastLatLng, newRadius)
        }
    }


    // Function to calculate visible region and update circle
    private fun getVisibleRadius(
        zoom: Double,
        lat: Double
    ): Double {
        // Calculate the meters per pixel using the Web Mercator projection formula
        val metersPerPixel = 156543.03 * cos(lat * Math.PI / 180) / 2.0.pow(zoom) *
                // Adjust for lower zoom levels
                if (zoom < 7) {
                    // 156543.03 is the Web Mercator ground resolution in metres per pixel at zoom
                    // 0 on the equator. It is reduced by cos(latitude) and halved for each zoom
                    // level. Below zoom 7 it is also cut to a fifth.
                    0.2  // Scale factor to bring down the radius
                } else {
                    1.0  // No adjustment at higher zoom levels
                }

        // Calculate the full screen half-diagonal distance in pixels
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Half the screen diagonal in pixels, which is the distance from the centre to a corner. A
        // 1080x2400 display gives about 1315.9.
        val diagonalInPixels = sqrt(
            screenWidth.toDouble().pow(2.0) + screenHeight.toDouble().pow(2.0)
        ) / 2.0

        // Apply an additional scaling factor to reduce the radius further at lower zoom levels
        val scaleFactor = if (zoom < 10) {
            // Below zoom 10 the result is halved, so under zoom 7 both reductions apply, a factor
            // of 0.1 in total.
            0.5  // Scale down the radius by 50% for zoom levels less than 10
        } else {
            1.0  // Keep the radius intact for higher zoom levels
        }

        // Example at latitude 0 on that 1080x2400 display: zoom 15 gives 156543.03/32768 ≈ 4.777
        // m/px, so the radius is about 6286 m. Zoom 5 gives 4891.97 × 0.2 × 1315.9 × 0.5 ≈ 643,700
        // m.
        return diagonalInPixels * metersPerPixel * scaleFactor

    }


    /**
     * Labels just one of the seek bar's 11 ticks, the one equal to progress. Ticks run from 10 to
     * 500 in steps of 49, so 59 labels the second tick and 500 the last. Any other value, such as
     * 60, matches no branch and leaves the current labels unchanged.
     */
    fun setSeekBarTickTexts(progress: Int) {
        when (progress) {
            10 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "10", "", "", "", "", "", "",
                    "", "", "", ""
                )
            )

            59 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "59", "", "", "", "", "",
                    "", "", "", ""
                )
            )

            108 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "108", "", "", "", "",
                    "", "", "", ""
                )
            )

            157 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "157", "", "", "",
                    "", "", "", ""
                )
            )

            206 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "206", "", "",
                    "", "", "", ""
                )
            )

            255 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "255", "",
                    "", "", "", ""
                )
            )

            304 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "", "304",
                    "", "", "", ""
                )
            )

            353 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "", "",
                    "353", "", "", ""
                )
            )

            402 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "", "",
                    "", "402", "", ""
                )
            )

            451 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "", "",
                    "", "", "451", ""
                )
            )

            500 -> binding.indicatorSeekBarView.customTickTexts(
                arrayOf(
                    "", "", "", "", "", "", "",
                    "", "", "", "500"
                )
            )
        }
    }

    /**
     * Sends the edited name, location, radius and the original zoneId (empty text when zone is
     * null) to the server. Unlike createZone, it does not show the progress dialog. A failed call
     * or an unsuccessful status is only logged and the screen stays open; a successful reply goes
     * to refreshAndNavigateToZoneActivity.
     */
    fun editZone(zoneName:String,lat: Double,lng:Double,rad:Int) {
        Log.e("RetrofitResponce", "zoneLat: $lat | zoneLng : $lng")

        try {

            val location  = JsonObject().apply {
                addProperty("latitude",lat)
                addProperty("longitude",lng)
            }
            val body = JsonObject().also {
                it.add("location",location)
                it.addProperty("zoneName",zoneName)
                it.addProperty("zoneRadius",rad.toDouble())
                it.addProperty("zoneId",zone?.zoneId?:"")
            }
            Log.e("RetrofitResponce", "createZone obj: $body")
            networkClient.editZone(body).enqueue(object :
                Callback<JsonObject?> {

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    val msg = t.message.toString()
                    Log.e("RetrofitResponce", msg)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    Log.e("RetrofitResponce", Gson().also {
                        Log.e("RetrofitResponce", "error" + response.body())
                    }.toJson(response.body()))
                    if (response.isSuccessful){
                        try {

                            // Gson writes a null body as the text "null", which JSONObject
                            // rejects, so an empty reply ends in the catch below.
                            val jsonObj = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $jsonObj")

                            refreshAndNavigateToZoneActivity(zoneName, lat, lng, rad, jsonObj)


                        } catch (e: JSONException) {
                            Log.e("RetrofitResponce", "onResponse: "+e.message )
                        }

                    }
                }
            })
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "createZone: "+e.message )
        }
    }

    /**
     * Runs only in edit mode, after the server accepted the change. The old geofence is removed by
     * the id built from the original zone's id and name. createAndNavigateToZoneActivity then
     * registers the server's version. The entry at zoneIndex in the lists held by MyApplication is
     * updated in place, and their adapters are refreshed before the activity finishes.
     */
    private fun refreshAndNavigateToZoneActivity(zoneName:String,lat:Double,lng:Double,rad:Int,jsonObj: JSONObject) {
        Log.e("TAG", "updateZone id: " + zone!!.zoneId + " | name: " + zone!!.zoneName)
        val requestId = zone!!.zoneId!! + "|" + zone!!.zoneName
        // Drop the old geofence of this zone before the updated one is registered
        val task = geofencingClient.removeGeofences(listOf(requestId))
        task.addOnSuccessListener {
            Log.e("GeofenceBR", "removeGeofences success: $requestId")
        }
        task.addOnFailureListener {
            Log.e("GeofenceBR", "removeGeofences failure: $requestId")
        }
        createAndNavigateToZoneActivity(jsonObj)
        if(MyApplication.zoneNotificationActivity!=null){
            // zoneIndex is required to be a valid position in this zoneList.
            val model = MyApplication.zoneNotificationActivity!!.zoneList[zoneIndex]
            model.zoneName = zoneName
            model.zoneLat = lat
            model.zoneLng = lng
            model.zoneRadios = rad.toDouble()
            MyApplication.zoneNotificationActivity!!.adapter.notifyDataSetChanged()
            Log.e("RetrofitResponce", "gotoZoneActivity: "+MyApplication.zoneNotificationActivity!!.zoneList)
        }
        if(MyApplication.fragZoneAlert!=null){
            // A null list or entry skips the field updates, but the adapter is still notified.
            val model = MyApplication.fragZoneAlert!!.zoneList?.get(zoneIndex)
            if (model != null) {
                model.zoneName = zoneName
                model.zoneLat = lat
                model.zoneLng = lng
                model.zoneRadios = rad.toDouble()
            }
            MyApplication.fragZoneAlert!!.adapter?.notifyDataSetChanged()
            Log.e("RetrofitResponce", "gotoZoneActivity: "+MyApplication.fragZoneAlert!!.zoneList)
        }
        finish()
    }

    /**
     * Shows the progress dialog and posts the new zone with the user's code. A null body shows a
     * retry toast; a successful body goes to createAndNavigateToZoneActivity, which closes the
     * screen. Network failures, parse failures and exceptions while building the request all
     * dismiss the dialog and only log.
     */
    fun createZone(zoneName:String,lat:Double,lng:Double,rad:Int) {
        progressDialog.show()
        Log.e("RetrofitResponce", "zoneLat: $lat | zoneLng : $lng")
        try {

            val location  = JsonObject().apply {
                addProperty("latitude",lat)
                addProperty("longitude",lng)
            }
            val body = JsonObject().also {
                it.add("location",location)
                it.addProperty("zoneName",zoneName)
                it.addProperty("zoneRadius",rad.toDouble())
                it.addProperty("userCode", myCode)
            }
            Log.e("RetrofitResponce", "createZone obj: $body")
            networkClient.addZone(body).enqueue(object :
                Callback<JsonObject?> {

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    progressDialog.dismiss()
                    val msg = t.message.toString()
                    Log.e("RetrofitResponce", msg)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    Log.e("RetrofitResponce", Gson().also {
                        Log.e("RetrofitResponce", "error" + response.body())
                    }.toJson(response.body()))
                    // This check does not return. A successful response with a null body also
                    // reaches the parse below, where Gson's "null" text fails as JSON and the
                    // dialog is dismissed again.
                    if (response.body()==null){
                        progressDialog.dismiss()
                        Toast.makeText(this@ZoneCreationActivity, getString(R.string.something_want_wrong_please_try_again), Toast.LENGTH_SHORT).show()
                    }
                    if (response.isSuccessful){
                        try {

                            val jsonObj = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $jsonObj")

                            createAndNavigateToZoneActivity(jsonObj)


                        } catch (e: JSONException) {
                            progressDialog.dismiss()
                            Log.e("RetrofitResponce", "onResponse: "+e.message )
                        }

                    }
                }
            })
        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "createZone: "+e.message )
        }
    }

    /**
     * Reads the saved zone from a reply shaped as zone, then location with latitude and longitude,
     * plus zoneName, zoneRadius, userCode and _id. A missing key throws and lands in the catch,
     * which dismisses the dialog. The local zone built here shadows the field. It is registered as
     * a geofence in both modes, but only in create mode is it appended to the MyApplication lists
     * before the screen closes; in edit mode the caller does the list work and finishes.
     */
    private fun createAndNavigateToZoneActivity(jsonObj: JSONObject) {
        try {
            val getObject = jsonObj.getJSONObject("zone")
            val locationObj =   getObject.getJSONObject("location")

            val lat :Double =   locationObj.getDouble("latitude")
            val lng :Double =   locationObj.getDouble("longitude")
            val zoneName =   getObject.getString("zoneName")
            // getInt also accepts a decimal from the reply and drops the fraction, so 150.7
            // becomes 150.
            val zoneRadius  =   getObject.getInt("zoneRadius")
            val userCode =   getObject.getString("userCode")
            val zoneId =   getObject.getString("_id")



            val zone = AreaAlertModel(
                zoneId,
                zoneName,
                lat,
                lng,
                zoneRadius.toDouble()
            )
            addGeofence(zone)
            if (isCreateZone){
                Log.e("TAG", "isCreateZone" )
                if(MyApplication.zoneNotificationActivity!=null){
                    MyApplication.zoneNotificationActivity!!.zoneList.add(zone)
                    MyApplication.zoneNotificationActivity!!.adapter.notifyDataSetChanged()
                    Log.e("RetrofitResponce", "gotoZoneActivity: "+MyApplication.zoneNotificationActivity!!.zoneList)
                }
                if(MyApplication.fragZoneAlert!=null){
                    MyApplication.fragZoneAlert!!.addZone(zone)
                    Log.e("RetrofitResponce", "gotoZoneActivity: "+MyApplication.fragZoneAlert!!.zoneList)
                }
                progressDialog.dismiss()

                onBackPressed()
            }else {
                Log.e("TAG", "not isCreateZone" )
            }

        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "createAndNavigateToZoneActivity: "+e.message )
        }
    }

    /**
     * Makes the tapped point the chosen one. The marker and circle are replaced, and the new
     * circle uses the seek bar's current progress as its radius in metres. The coordinates are
     * stored for the save button, and the camera centres there. The address lookup result is only
     * logged.
     */
    override fun onMapClick(latLng: LatLng) {
        currentMarker?.remove()
        currentCircle?.remove()
        val radios = binding.indicatorSeekBarView.progress
        val address = LocationHelper.getLocationAddress(this ,latLng.latitude,latLng.longitude)
        Log.d("TAG", "address: $address")


        currentMarker = myMap.addMarker(
            MarkerOptions()
                .position(latLng)
        )
        drawSafeZoneCircle(latLng, radios.toDouble())
        PrefsManager.getInstance(this@ZoneCreationActivity)
            .putString("CurrentLat", latLng.latitude.toString())
        PrefsManager.getInstance(this@ZoneCreationActivity)
            .putString("CurrentLng", latLng.longitude.toString())


        myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /**
     * Int overload that forwards to the Double version.
     */
    fun drawSafeZoneCircle(lng: LatLng, radios: Int) = drawSafeZoneCircle(lng, radios.toDouble())

    /**
     * Removes the previous circle first so only the latest one is shown. The radius is in metres,
     * as CircleOptions expects.
     */
    fun drawSafeZoneCircle(lng: LatLng, radios: Double) {

        currentCircle?.remove()
        // Adds a circle
        val circleOptions = lng.let {
            CircleOptions()
                .center(it)
                .radius(radios)
                .strokeWidth(2f)
                .strokeColor(Color.GREEN)
                .fillColor(this.getColor(R.color.safe_zone_color))
        }
        currentCircle = myMap.addCircle(circleOptions)
    }

    /**
     * Builds a fresh dialog on each call and stores it in internetDialog before showing it, so
     * both buttons dismiss the dialog they belong to. Neither button retries anything.
     */
    fun showNoConnectionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        val dialogView = View.inflate(this, R.layout.dialog_no_connection, null)
        val cancelButton = dialogView.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay)
        val okayButton = dialogView.findViewById<AppCompatButton>(R.id.btnTryAgainViewDisplayAction)
        okayButton.text = getString(R.string.okay)
        okayButton.setOnClickListener {
            internetDialog.dismiss()
        }
        cancelButton.setOnClickListener {
            internetDialog.dismiss()
        }
        builder.setView(dialogView)
        internetDialog = builder.create()
        internetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        internetDialog.show()
    }

    companion object

}
