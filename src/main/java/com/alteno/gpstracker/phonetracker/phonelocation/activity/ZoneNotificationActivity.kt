/*
 * Lists the user's geofence zones from the server and lets each zone's notification be switched or
 * the zone be deleted. onCreate must initialise all lateinit fields before updateInternetStatus
 * runs, because that method can call fetchZone, which uses dialog, networkClient, myCode, zoneList
 * and adapter. fetchZone posts the stored "MY_CODE", and setAdapter turns a successful response
 * into AreaAlertModel entries in zoneList, the same list the adapter was built with.
 * processZoneNotification and removeZone send only the zone id and leave the outcome to
 * ZoneNotificationToggleCallback and ZoneDeleteCallback. onRequestPermissionsResult handles the
 * background location request, and the progress dialog covers each zone fetch.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import api.ApiClient.ApiService
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import app.util.NetworkUtils
import app.util.PrefsManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ads2.AdHelper
import app.ui.binding.AreaAlertBinding

/**
 * Activity for managing and displaying geofence zones.
 * It handles zone alerts, notification settings, and location permissions.
 */
class ZoneNotificationActivity : BaseActivity() {
    lateinit var binding: AreaAlertBinding
    lateinit var adapter: AreaAdapter
    lateinit var dialog: Dialog
    lateinit var networkClient: ApiService
    /**
     * Created once in onCreate and filled only by setAdapter; the adapter holds this same list
     * object.
     */
    lateinit var zoneList: ArrayList<AreaAlertModel>
    lateinit var myCode: String
    lateinit var geofencingClient: GeofencingClient
    /**
     * The private constant is exposed read-only through permissionRequestCode, so requests made
     * elsewhere match the check in onRequestPermissionsResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE: Int = 104
    val permissionRequestCode get() = LOCATION_PERMISSION_REQUEST_CODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AreaAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = Bundle()
        MyApplication.getInstance()!!.EventRegister("zone_alert_view", bundle)

        MyApplication.zoneNotificationActivity = this
        this.window.statusBarColor =
            ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        geofencingClient = LocationServices.getGeofencingClient(this)
        dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_progress_custom)
        // Only the progress layout itself is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        networkClient = ApiClient.getZoneClient(this).create<ApiService>(ApiService::class.java)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        firebaseDatabase.reference.child("Users")
        // An empty string is the fallback when no code is stored, and fetchZone still sends it.
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        zoneList = ArrayList<AreaAlertModel>()
        // setAdapter adds to this same zoneList and then calls notifyDataSetChanged, which is how
        // loaded zones reach the list view.
        adapter = AreaAdapter(this, zoneList, ZoneNotificationListener(this), this)
        binding.rvZoneListViewDisplay.setLayoutManager(LinearLayoutManager(this))
        binding.rvZoneListViewDisplay.setAdapter(adapter)
        // Runs only after every field above is set, because it can start fetchZone right away.
        updateInternetStatus()

        // All three ZoneClickListener instances share this activity, and each is told apart by its
        // second argument.
        binding.btnTryAgainViewDisplayAction.setOnClickListener(
            ZoneClickListener(
                this,
                0
            )
        )
        binding.llNoInternetDisplayView.setOnClickListener(IntroClickListener(5))
        binding.ivBackViewDisplay.setOnClickListener(ZoneClickListener(this, 1))
        binding.ivAddZoneViewDisplay.setOnClickListener(ZoneClickListener(this, 2))

        showWidgetAd(binding.adsViewBnner, AdHelper.ZONE_ALERT_BANNER)
    }

  /*
   * Callback for the result from requesting permissions.
   * Handles the case where background location permission is granted or denied.
   */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, or a first result other than granted (for example
            // PERMISSION_DENIED), counts as a refusal.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // When a rationale may be shown, background location is requested again with the
                // same code, so the answer comes back through this method.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ), LOCATION_PERMISSION_REQUEST_CODE
                    )
                } else {
                    // Otherwise a dialog offers a settings button wired to
                    // LiveLocationDialogClickListener, plus a cancel button that only closes the
                    // dialog.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                    builder.setTitle(this.getString(R.string.permission_denied))
                    builder.setMessage(this.getString(R.string.background_permission_denied_desc))
                    builder.setPositiveButton(
                        this.getString(com.ironsource.sdk.mediation.R.string.action_settings),
                        LiveLocationDialogClickListener(
                            this,
                            1
                        )
                    )
                    builder.setNegativeButton(
                        this.getString(com.ironsource.sdk.mediation.R.string.cancel),
                        null
                    )
                    builder.show()
                }
            }
        }
    }

    /**
     * function to refresh internet status and fetch zone
     */
    fun updateInternetStatus() {
        // Wi-Fi is checked first, and a Wi-Fi link must also pass isNetworkAvailable; without
        // Wi-Fi, mobile data only has to be enabled. The zones are fetched only when the chosen
        // check passes, and the no-internet view is shown otherwise.
        val isWiFi = NetworkUtils().isWifiConnected(this)

        if (isWiFi) {
            val isInternetAvailable = NetworkUtils().isNetworkAvailable(this)
            if (isInternetAvailable) {
                fetchZone()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else {
            val isMobileDataConnected = NetworkUtils().isMobileDataEnabled(this)
            if (isMobileDataConnected) {
                fetchZone()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * function to fetch zone
     */
    fun fetchZone() {
        // Every path below dismisses the dialog: the response, the failure callback and both catch
        // blocks.
        dialog.show()
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("code", myCode)

            Log.e("RetrofitResponce", "jsonObject: $jsonObject")

            val call = networkClient.getZone(jsonObject)

            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    val error = response.errorBody()
                    Log.e("RetrofitResponce", "error$error")

                    Log.e(
                        "RetrofitResponce",
                        Gson().newBuilder().setPrettyPrinting().create()
                            .toJson(response.body())
                    )

                    // A null body, which Retrofit also gives for non-2xx responses, shows the
                    // no-saved-location view; any body hides it.
                    if (response.body() == null) {
                        binding.llNotSavedLocationViewDisplay.visibility = View.VISIBLE
                        dialog.dismiss()
                    } else {
                        binding.llNotSavedLocationViewDisplay.visibility = View.GONE
                        dialog.dismiss()
                    }

                    // Only 2xx responses are parsed. The Gson body is written back to a string and
                    // read again as an org.json JSONObject for setAdapter.
                    if (response.isSuccessful()) {
                        try {
                            val responseText = Gson().toJson(response.body())

                            val jsonObject = JSONObject(responseText)
                            Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")

                            setAdapter(jsonObject)
                        } catch (e: JSONException) {
                            dialog.dismiss()
                            Log.e("RetrofitResponce", "fetchZone: " + e.message)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<JsonObject?>,
                    t: Throwable
                ) {
                    dialog.dismiss()
                    Log.e("RetrofitResponce", t.message.toString())
                }
            })
        } catch (e: Exception) {
            dialog.dismiss()
            Log.e("RetrofitResponce", "fetchZoneApi: " + e.message)
        }
    }

    /**
     * Fills the zone list from the server response and refreshes the adapter.
     */
    @Throws(JSONException::class)
    private fun setAdapter(jsonObject: JSONObject) {
        Log.e("RetrofitResponce", "setAdapter: $jsonObject")
        Log.e(
            "RetrofitResponce", "setAdapter: " + jsonObject.getBoolean(
                "success"
            )
        )
        // Zones are read only when "success" is true. A missing "success" key throws
        // JSONException, which fetchZone catches and logs.
        if (jsonObject.getBoolean("success")) {
            // Example:
            // {"success":true,"zones":[{"_id":"a1","zoneName":"Home","location":{"latitude":1.5,"longitude":2.5},"zoneRadius":100,"isNotificationOn":true}]}
            // adds one model with radius 100.0 and notifications on. If a zone lacks any of these
            // keys, the JSONException stops the loop, and zones added before it stay in zoneList
            // without notifyDataSetChanged being reached.
            val zones = jsonObject.getJSONArray("zones")
            val length = zones.length()
            for (i in 0..<length) {
                val zoneObject = zones.getJSONObject(i)
                val locationObject = zoneObject.getJSONObject("location")
                val areaAlertModel = AreaAlertModel(
                    zoneObject.getString("_id"),
                    zoneObject.getString("zoneName"),
                    locationObject.getDouble("latitude"),
                    locationObject.getDouble("longitude"),
                    zoneObject.getDouble("zoneRadius"),
                    isNotificationOn = zoneObject.getBoolean("isNotificationOn")
                )
                zoneList.add(areaAlertModel)
            }
            // When "success" is false nothing is added, the adapter is not notified, and this
            // dismiss call is skipped.
            dialog.dismiss()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Turns the server-side notification of a zone on or off.
     */
    fun processZoneNotification(areaAlertModel: AreaAlertModel, isEnabled: Boolean) {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("zoneId", areaAlertModel.zoneId)
            Log.e("RetrofitResponce", "processZoneNotification: $jsonObject")
            // isEnabled only chooses the endpoint; both send the same {"zoneId": ...} body. The
            // local model is not changed here, so the callback receives isEnabled and this
            // activity.
            val call = if (isEnabled) {
                networkClient.enableZoneNotification(jsonObject)
            } else {
                networkClient.disableZoneNotification(jsonObject)
            }
            call.enqueue(ZoneNotificationToggleCallback(isEnabled, this))
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "processZoneNotification: " + e.message)
        }
    }

    /**
     * Deletes a zone on the server.
     */
    fun removeZone(areaAlertModel: AreaAlertModel, position: Int) {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("zoneId", areaAlertModel.zoneId)
            // The delete runs asynchronously. ZoneDeleteCallback receives both the model and its
            // list position.
            networkClient.deleteZone(jsonObject)
                .enqueue(ZoneDeleteCallback(this, areaAlertModel, position))
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "removeZone: " + e.message)
        }
    }

    /**
     * Removes the geofence registered for the given id.
     */
    fun deleteGeofence(geofenceId: String) {
        // The geofence is matched by request id, and both outcomes are only logged.
        val task = geofencingClient.removeGeofences(listOf(geofenceId))
        task.addOnSuccessListener { Log.d("Geofence", "removed: $geofenceId") }
        task.addOnFailureListener { Log.e("Geofence", "remove failed: $geofenceId", it) }
    }

    /**
     * Shows an interstitial ad on back press before closing
     */
    override fun onBackPressed() {
        // finish is passed as the completion lambda, so the activity closes only when showInterAds
        // calls it.
        this.showInterAds(getInterAd(), AdHelper.ZONE_ALERT_BACK_HOME) {
            finish()
        }
    }

    /**
     * Shows the empty view when no zones are loaded
     */
    override fun onStart() {
        super.onStart()
        // This reflects only what setAdapter has added so far, because fetchZone fills the list
        // asynchronously.
        if (zoneList.isEmpty()) {
            binding.llNotSavedLocationViewDisplay.visibility = View.VISIBLE
        } else {
            binding.llNotSavedLocationViewDisplay.visibility = View.GONE
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
