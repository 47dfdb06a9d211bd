/*
 * onCreateView inflates the binding, then initialize builds the progress dialog, API client, saved
 * code and adapter before checkNetwork decides whether to call fetchZone. Replies go to
 * SavedLocationCallback, ZoneNotificationCallback and ZoneDeleteCallback, each given this
 * fragment. zoneList is the one list the adapter renders; setAdapter and addZone change it in
 * place and then call notifyDataSetChanged. dialog holds one progress dialog at a time, shown by
 * fetchZone and handleZoneNotification.
 */
package app.friends

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import app.ui.binding.FragmentAreaAlertBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import api.ApiClient
import org.json.JSONObject
import retrofit2.Call

// Zone alerts screen. Lists the user's zones loaded from the zone API, lets the user add a
// zone, switch a zone's notifications on or off and delete a zone together with its geofence.
class ZoneAlertFragment : Fragment() {

    companion object {}

    lateinit var binding: FragmentAreaAlertBinding
    lateinit var internetDialog: AlertDialog
    /**
     * Friend code read from PrefsManager under MY_CODE; fetchZone sends it as the code field.
     */
    var myCode: String? = null
    var apiClient: ApiClient.ApiService? = null
    var reference: DatabaseReference? = null
    var dialog: Dialog? = null
    /**
     * This same ArrayList instance is handed to AreaAdapter, so assigning a new list would leave
     * the adapter rendering the old one.
     */
    var zoneList: ArrayList<AreaAlertModel>? = null
    var adapter: AreaAdapter? = null
    /**
     * Set in initialize; before that, deleteGeofence's !! throws and the exception is caught and
     * logged.
     */
    private var geofencingClient: GeofencingClient? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAreaAlertBinding.inflate(layoutInflater)
        MyApplication.instance!!.EventRegister("zone_alert_view", Bundle())
        Log.d("TESTING", "onCreateView: AreaAlertFragment")
        MyApplication.fragZoneAlert = this
        // Any exception aborts the rest of initialize and skips setupClickListeners, yet the view
        // is still returned.
        try {
            initialize()
            setupClickListeners()
        } catch (e: Exception) {
            Log.e("TAG", "onCreateView: " + e.message)
        }
        return binding.root
    }

    fun initialize() {

        geofencingClient = LocationServices.getGeofencingClient(requireActivity())


        // Must precede checkNetwork because fetchZone shows dialog; while dialog is still null,
        // the ?. call shows nothing.
        showProgressDialog()

        apiClient = ApiClient.getZoneClient(requireContext()).create(ApiClient.ApiService::class.java)
        reference =
            FirebaseDatabase.getInstance().reference.child("Users")

        myCode = PrefsManager.getInstance(requireContext()).getString("MY_CODE", "")

        zoneList = ArrayList()
        adapter = AreaAdapter(
            requireContext(),
            zoneList!!,
            ZoneActionsListener(this),
            this
        )
        binding.rvZoneListViewDisplay.layoutManager = LinearLayoutManager(requireContext())
        binding.rvZoneListViewDisplay.adapter = adapter


        // Runs last because fetchZone relies on dialog, apiClient, myCode and zoneList all being
        // set.
        checkNetwork()
    }

    fun setupClickListeners() {
        // Action 0 makes ZoneClickHandler retry checkNetwork; action 1 runs the create-zone flow.
        binding.btnTryAgainViewDisplayAction.setOnClickListener(
            ZoneClickHandler(
                this,
                0
            )
        )
        binding.llNoInternetDisplayView.setOnClickListener(IntroClickListener(6))
        binding.ivAddZoneViewDisplay.setOnClickListener(
            ZoneClickHandler(
                this,
                1
            )
        )
    }

    /**
     * Builds a fresh non-cancelable dialog on each call without showing it, replacing any earlier
     * instance; only dismiss calls can close it.
     */
    fun showProgressDialog() {
        if (!isAdded) return

        dialog = Dialog(requireContext())
        dialog?.setContentView(R.layout.dialog_progress_custom)
        dialog?.setCancelable(false)
        try {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wi-Fi connected but no usable network shows the no-internet view without fetching; enabled
     * mobile data fetches without an availability check; neither shows the view.
     */
    fun checkNetwork() {
        if (NetworkUtils().isWifiConnected(requireContext())) {
            //connected to wifi
            if (NetworkUtils().isNetworkAvailable(requireContext())) {
                fetchZone()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else if (NetworkUtils().isMobileDataEnabled(requireContext())) {
            fetchZone()
            binding.llNoInternetDisplayView.visibility = View.GONE

        } else {
            binding.llNoInternetDisplayView.visibility = View.VISIBLE

        }
    }

    fun fetchZone() {
        if (!isAdded) return
        // The dialog is closed in setAdapter, in SavedLocationCallback when the request fails,
        // or below if enqueueing throws.
        dialog?.show()
        try {

            // Request body is a single code field, e.g. {"code":"AB12"} when MY_CODE holds AB12;
            // the reply goes to SavedLocationCallback with this fragment.
            val json = JsonObject()
            json.addProperty("code", myCode)
            Log.e("RetrofitResponce", "jsonObject: $json")
            val call: Call<JsonObject> = apiClient!!.getZone(json)
            call.enqueue(SavedLocationCallback(this))

        } catch (e: Exception) {
            dialog?.dismiss()
            Log.e("RetrofitResponce", "fetchZoneApi: " + e.message)
        }
    }

    /**
     * Removes the geofence whose request id equals zoneId; the result arrives asynchronously and
     * is only logged, so zoneList is untouched.
     */
    internal fun deleteGeofence(zoneId: String) {
        try {
            val task = geofencingClient!!.removeGeofences(listOf(zoneId))
            task.addOnSuccessListener { Log.d("TAG", "deleteGeofence: removed $zoneId") }
            task.addOnFailureListener { Log.e("TAG", "deleteGeofence: failed to remove $zoneId") }
        } catch (e: Exception) {
            Log.e("TAG", "deleteGeofence: " + e.message)
        }
    }

    /**
     * Shows a new progress dialog, then posts {"zoneId": id} to the enable or disable endpoint
     * chosen by enable; ZoneNotificationCallback receives the same flag. Does nothing when the
     * fragment is detached.
     */
    internal fun handleZoneNotification(zone: AreaAlertModel, enable: Boolean) {
        if (isAdded) {
            showProgressDialog()
            dialog!!.show()
            try {
                val json = JsonObject()
                json.addProperty("zoneId", zone.zoneId)
                Log.e("RetrofitResponce", "handleZoneNotification: $json")
                val call: Call<JsonObject> = if (enable) {
                    apiClient!!.enableZoneNotification(json)
                } else {
                    apiClient!!.disableZoneNotification(json)
                }
                call.enqueue(ZoneNotificationCallback(enable, this))
            } catch (e: Exception) {
                Log.e("RetrofitResponce", "handleZoneNotification: " + e.message)
            }
        }
    }

    /**
     * Posts {"zoneId": id} to the delete endpoint without a progress dialog; ZoneDeleteCallback
     * gets the zone and its list position to act on the reply.
     */
    internal fun removeZone(zone: AreaAlertModel, position: Int) {
        try {
            if (isAdded) {
                val json = JsonObject()
                json.addProperty("zoneId", zone.zoneId)
                apiClient!!.deleteZone(json).enqueue(ZoneDeleteCallback(this, zone, position))
            }
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "removeZone: " + e.message)
        }
    }

    /**
     * Appends one AreaAlertModel per zones entry without clearing zoneList first. Example:
     * {"success":true,"zones":[{"_id":"z1","zoneName":"Home","location":{"latitude":1.5,"longitude":2.5},"zoneRadius":100,"isNotificationOn":true}]}
     * adds zone z1 named Home at 1.5, 2.5 with radius 100 and notifications on.
     */
    internal fun setAdapter(response: JSONObject) {
        if (isAdded) {
            Log.e("RetrofitResponce", "setAdapter: $response")
            Log.e("RetrofitResponce", "setAdapter: " + response.optBoolean("success"))
            // When success is false, the list is left unchanged and the progress dialog closes.
            if (response.optBoolean("success")) {
                // Requires a zones array whose entries each hold a location object; otherwise a !!
                // throws, and this method does not catch it.
                val zones = response.optJSONArray("zones")!!
                val length = zones.length()
                for (i in 0 until length) {
                    val zoneJson = zones.optJSONObject(i)!!
                    val location = zoneJson.optJSONObject("location")!!
                    // The timestamp field gets the load time, not a value from the reply.
                    val zone = AreaAlertModel(
                        zoneJson.optString("_id"),
                        zoneJson.optString("zoneName"),
                        location.optDouble("latitude"),
                        location.optDouble("longitude"),
                        zoneJson.optDouble("zoneRadius"),
                        System.currentTimeMillis(),
                        zoneJson.optBoolean("isNotificationOn")
                    )
                    zoneList!!.add(zone)
                }
                dialog?.dismiss()
                adapter!!.notifyDataSetChanged()
            } else dialog?.dismiss()
        }
    }

    /**
     * Appends one zone, hides the no-saved-location view and refreshes the list; returns early
     * when detached, and any exception is swallowed without logging.
     */
    fun addZone(zone: AreaAlertModel) {
        try {
            if (!isAdded)
                return
            zoneList!!.add(zone)
            binding.llNotSavedLocationViewDisplay!!.visibility = View.GONE
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }
}
