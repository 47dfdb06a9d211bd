/*
 * Shows a saved zone on a Google Map. onCreate inflates the layout, reads the stored user code and
 * the intent extras, and requests the map asynchronously. Once the map is ready and a location
 * permission is held, onMapReady takes one of two paths. It either draws the zone straight from
 * intent extras, or, when launched from a notification, fetches the user's zones from the server,
 * parses them in setAdapter and draws the zone whose name matches. A shared progress dialog is
 * created before that request and dismissed when a response, a failure or a caught exception ends
 * it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import androidx.core.content.ContextCompat
import app.ui.binding.LocateZoneBinding
import api.ApiClient
import org.json.JSONObject
import app.util.LocationHelper
import app.util.PrefsManager

class ZoneLocationActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMapClickListener {

    companion object {}

    lateinit var binding: LocateZoneBinding
    var isFromNotification = false
    /**
     * Read-only view of isFromNotification, which onStart refreshes from the launching intent each
     * time the activity becomes visible.
     */
    val fromNotification get() = isFromNotification
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var myMap: GoogleMap
    private lateinit var networkClient: ApiClient.ApiService
    /**
     * Defaults to create mode; onCreate overwrites it from the "isCreateZone" extra, and only the
     * false case reads an existing zone from the intent.
     */
    private var isCreateZone = true
    lateinit var zoneList: ArrayList<AreaAlertModel>
    private var selectedZone: AreaAlertModel? = null
    /**
     * Filled in onCreate from preferences and later sent as the "code" field of the zone request,
     * so onCreate must run before onMapReady uses it.
     */
    private lateinit var myCode: String

    /**
     * lateinit, so showProgressDialog must run before any dismiss or show call; each call builds a
     * new Dialog and replaces the reference.
     */
    lateinit var progressDialog: Dialog

    private fun showProgressDialog() {
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        // Only the dialog layout's own content is visible and the window frame is not.
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    // Fills zoneList from the server response and draws the zone whose name matches.
    fun setAdapter(response: JSONObject, selectedZoneName: String) {
        // Starts from an empty list on every call, so zones from an earlier response never pile
        // up.
        zoneList = ArrayList()
        Log.e("RetrofitResponce", "setAdapter: $response")
        Log.e("RetrofitResponce", "setAdapter: " + response.getBoolean("success"))
        // A response with "success" false leaves zoneList empty, and only the dismiss below runs;
        // a missing key makes getBoolean throw.
        if (response.getBoolean("success")) {
            val zones = response.getJSONArray("zones")
            for (i in 0 until zones.length()) {
                val zoneObject = zones.getJSONObject(i)
                val location = zoneObject.getJSONObject("location")
                val model = AreaAlertModel(
                    zoneObject.getString("_id"),
                    zoneObject.getString("zoneName"),
                    location.getDouble("latitude"),
                    location.getDouble("longitude"),
                    zoneObject.getDouble("zoneRadius"),
                    isNotificationOn = zoneObject.getBoolean("isNotificationOn")
                )
                zoneList.add(model)
            }

            // The first zone with this exact name wins if names repeat; with no match nothing is
            // drawn, but the dialog is still dismissed.
            val matchedZone = zoneList.firstOrNull { it.zoneName == selectedZoneName }
            if (matchedZone != null) {
                val zoneName = matchedZone.zoneName!!
                val zoneLat = matchedZone.zoneLat!!
                val zoneLong = matchedZone.zoneLng!!
                val zoneRadius = matchedZone.zoneRadios!!
                val zoneLatLng = LatLng(zoneLat, zoneLong)
                val locationAddress = LocationHelper.getLocationAddress(this, zoneLat, zoneLong)
                // runOnUiThread runs the task at once when already on the main thread, which is
                // where Retrofit on Android delivers onResponse.
                runOnUiThread(
                    ZoneDrawTask(
                        this,
                        zoneName,
                        zoneLatLng,
                        locationAddress,
                        zoneRadius
                    )
                )
            }
        }
        progressDialog.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When opened from a notification, MainActivity is started before finishing, so the user
        // returns to the main screen instead of leaving the app.
        if (isFromNotification) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onStart() {
        super.onStart()
        intent?.apply {
            isFromNotification = this.getBooleanExtra("isFromNotification",false)
        }
    }

    private lateinit var geofenceList: ArrayList<Geofence>
    private lateinit var geofencingClient: GeofencingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocateZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created empty here; the log below therefore reports size 0.
        geofenceList = ArrayList()

        geofencingClient = LocationServices.getGeofencingClient(this)
        Log.e(
            "GeofenceBR",
            "geofencListsize: " + geofenceList.size + " | " + "geofencList: " + geofenceList
        )

        // Creates progressDialog early so the lateinit field exists before any path that dismisses
        // it.
        showProgressDialog()
        networkClient = ApiClient.getZoneClient(this).create(ApiClient.ApiService::class.java)
        val databaseReference = FirebaseDatabase.getInstance().reference.child("Users")
        val sharedPref = PrefsManager.getInstance(this@ZoneLocationActivity)
        myCode = sharedPref.getString("MY_CODE", "")

        isCreateZone = intent.getBooleanExtra("isCreateZone", true)
        val selectedPosition = intent.getIntExtra("position", 0);
        Log.e("RetrofitResponce", "init: $isCreateZone")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment_layout_view_display) as SupportMapFragment
        // The map loads asynchronously; onMapReady is called later and does all drawing.
        mapFragment.getMapAsync(this)

        // In edit mode the zone arrives as a JSON string in the "zone" extra and is parsed into
        // the model with Gson.
        if (!isCreateZone) {
            selectedZone =
                Gson().fromJson(intent.getStringExtra("zone"), AreaAlertModel::class.java)
            Log.d("TAG", "setZoneValue: $selectedZone")
        }

        binding.ivCreateZoneViewDisplay.setOnClickListener {
            this@ZoneLocationActivity.finish()
        }



        binding.ivCompassLayoutViewDisplay.setOnClickListener {
        }

        binding.ivBackViewDisplay.setOnClickListener {
            finish()

        }
    }

    var zoneCircle: Circle? = null

    /**
     * Resolves the tapped point to an address through LocationHelper and only logs it.
     */
    override fun onMapClick(p0: LatLng) {
        val address = LocationHelper.getLocationAddress(this, p0.latitude, p0.longitude)
        Log.d("TAG", "address: $address")
    }

    /**
     * Suppression is for the lastLocation call, which runs only after the permission check below.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        myMap = googleMap

        // Proceeds if either fine or coarse location is granted; the map is only set up when at
        // least one is held.
        if (ContextCompat.checkSelfPermission(
                this@ZoneLocationActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this@ZoneLocationActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            // Adds 40 pixels of bottom padding to the map.
            myMap.setPadding(0, 0, 0, 40)
            googleMap.uiSettings.isCompassEnabled = false
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                }
            }
            myMap.setOnMapClickListener(this)

            myMap.setOnCameraMoveListener {
            }

            if (intent != null) {

                // Notification path: the zone details are not in the intent, so the user's zones
                // are fetched by code and matched by the "zoneName" extra.
                if (intent.getBooleanExtra("isFromNotification", false)) {


                    // The not-null assertion requires a notification launch to carry a "zoneName"
                    // extra.
                    val selectedZoneName = intent.getStringExtra("zoneName")!!
                    // A new dialog replaces the one from onCreate before it is shown for this
                    // request.
                    showProgressDialog()
                    progressDialog.show()
                    try {
                        // Request body is a single-field JSON object such as {"code": "<stored
                        // code>"}.
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("code", myCode)
                        Log.e("RetrofitResponce", "jsonObject: $jsonObject")
                        networkClient.getZone(jsonObject)
                            .enqueue(object : retrofit2.Callback<JsonObject?> {
                                override fun onResponse(
                                    call: retrofit2.Call<JsonObject?>,
                                    response: retrofit2.Response<JsonObject?>
                                ) {
                                    // A null body, as from a non-success HTTP status, skips
                                    // parsing and just dismisses the dialog; otherwise setAdapter
                                    // dismisses it.
                                    response.body()?.let {
                                        setAdapter(JSONObject(it.toString()), selectedZoneName)
                                    } ?: progressDialog.dismiss()
                                }

                                // Network or conversion errors arrive here asynchronously, outside
                                // the surrounding try block.
                                override fun onFailure(
                                    call: retrofit2.Call<JsonObject?>,
                                    t: Throwable
                                ) {
                                    progressDialog.dismiss()

                                    Log.e("RetrofitResponce", "onFailure: " + t.message);
                                }

                            })
                    } catch (e: Exception) {
                        progressDialog.dismiss()
                        Log.e("RetrofitResponce", "retrieveZoneApi: " + e.message);
                    }


                } else {

                    // Direct path: zone data comes from extras, defaulting to 0.0 coordinates and
                    // a 10.0 radius when absent.
                    val zoneName = intent.getStringExtra("zoneName")
                    val zoneLat = intent.getDoubleExtra("zoneLatitude", 0.0)
                    val zoneLong = intent.getDoubleExtra("zoneLongitude", 0.0)
                    val zoneRadius = intent.getDoubleExtra("zoneRadius", 10.0)

                    // Without a "zoneName" extra, nothing is drawn.
                    if (zoneName != null) {

                        val zoneLatLng = LatLng(zoneLat, zoneLong)
                        val locationAddress =
                            LocationHelper.getLocationAddress(this, zoneLat, zoneLong)
                        runOnUiThread(
                            ZoneDrawTask(
                                this,
                                zoneName,
                                zoneLatLng,
                                locationAddress,
                                zoneRadius
                            )
                        )
                    }

                }

            }


        }

    }


}
