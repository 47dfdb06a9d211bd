/*
 * Shows a live map that follows either the user's own position or one selected friend's position,
 * with a horizontal list of friends loaded from a server. Once the map is ready, onMapReady
 * connects a GoogleApiClient, and its onConnected starts one-second, high-accuracy fused location
 * updates and asks the system to turn location on if needed. Each update then reaches
 * onLocationChanged, which branches on MyApplication.instance.selectedUserCode: when it equals
 * myCode, the own position is redrawn, throttled by GET_CURRENT_LOCATION_DELAY; otherwise
 * friendlocation socket events drive displayCurrentLocation with the friend's coordinates.
 * fetchFriends runs on every resume and fills buddies and the adapter, and displayCurrentLocation
 * reuses buddies to draw a marker for each tracking friend. The map, the two single markers and
 * the settings request code live in the companion object, so every instance of the fragment shares
 * them.
 */
package app.friends

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SocketEventListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendMapAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.ActiveLocation
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import api.ApiClient
import app.util.LocationHelper
import app.util.NetworkUtils
import app.util.PrefsManager
import app.ui.binding.LiveTrackingHomeBinding
import io.socket.emitter.Emitter

import java.sql.Timestamp
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Random

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own map-ready, API-client, location and settings-result callback, so each
 * registration below simply passes this.
 */
class LiveLocationFragment : BaseFragment(),
    OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<Result> {
    /**
     * Pulse animation created by OverlayView; only one reference is kept, so a second call
     * replaces the stored animator.
     */
    private var animator: ValueAnimator? = null
    /**
     * Points at the Users node of the Firebase database; assigned in onViewCreated.
     */
    var reference: DatabaseReference? = null
    /**
     * Built in onConnected with high accuracy and a 1000 ms interval; the same request object is
     * reused for the location-settings check.
     */
    var request: LocationRequest? = null
    /**
     * Copied from getActivity in onCreateView; the null checks in onMapReady, onConnected and
     * onResult read this copy rather than the live host.
     */
    var activity: Activity? = null
    /**
     * Read from the ENTERED_CODE preference, with an empty string when the key is missing.
     */
    var enteredCode: String? = null
    @JvmField
    var myCode: String? = null
    fun getMyCode() = myCode
    /**
     * Progress dialog that the user cannot cancel; shown while waiting for the first position and
     * around openDirections.
     */
    var progressDialog: Dialog? = null
    var imgMapType: ImageView? = null
    var imgCompass: ImageView? = null
    var imgCurrentLocation: ImageView? = null
    var imgZoneAlert: ImageView? = null
    var btnDirect: LinearLayout? = null
    /**
     * Destination used by updateDistance and openDirections; set by the bottom sheet's navigate
     * action or through setFriendLocation.
     */
    @JvmField
    var friendLocation: Location? = null
    fun getFriendLocation() = friendLocation
    fun setFriendLocation(location: Location?) { friendLocation = location }
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * In self mode this holds the latest own position. In friend mode onLocationChanged writes the
     * own position here, and the socket listener then overwrites it with the friend's position.
     */
    @JvmField
    var currentLocation: LatLng? = null
    fun getCurrentLocation() = currentLocation
    /**
     * Time of the last self-mode redraw; onLocationChanged measures each new update against it to
     * throttle displayCurrentLocation.
     */
    var fixedTimeStamps: Timestamp? = null
    /**
     * Set in onCreateView; most methods dereference it with !!, so they must only run while the
     * view exists.
     */
    @JvmField
    var binding: LiveTrackingHomeBinding? = null
    fun getBinding() = binding
    var mLastClickTime: Long = 0
    /**
     * Registered in onViewCreated and launched by onConnected when the location settings need the
     * user's consent.
     */
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Stays true until the first self-mode update, which is drawn at once without waiting for the
     * throttle delay.
     */
    var firstTime = true

    /**
     * Friends parsed by setAdapter; the adapter is given this same list instance, so changes here
     * appear in the list once the adapter is notified.
     */
    var buddies: ArrayList<FetchBuddy> = ArrayList()
    /**
     * Markers for tracking friends; each displayCurrentLocation call removes them all and rebuilds
     * the list.
     */
    @JvmField
    var markers: ArrayList<Marker> = ArrayList()
    fun getMarkers() = markers
    /**
     * Retrofit service created in onViewCreated; being lateinit, it throws if fetchFriends runs
     * before that.
     */
    private lateinit var networkClient: ApiClient.ApiService
    lateinit var adapter: FriendMapAdapter
    /**
     * Set on the first addFriendMarker call; once it is non-null, no further circles are added
     * there.
     */
    var myCircleOptions: CircleOptions? = null
    /**
     * Self-mode circle with a 500 m radius; displayCurrentLocation removes it and redraws it on
     * each call.
     */
    private var myCircle: Circle? = null
    /**
     * The two friendlocation socket listeners attached by the last fetchBuddyLocation call, kept
     * so they can be detached again.
     */
    private val friendLocationListeners = ArrayList<Emitter.Listener>()

    /**
     * Inflates the binding, registers the real_time_location_view event, publishes this instance
     * and creates the fused client that onMapReady later reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveTrackingHomeBinding.inflate(layoutInflater, container, false)
        MyApplication.instance!!.EventRegister("real_time_location_view", Bundle())
        // Static handle that lets code elsewhere reach this fragment; onDestroy clears it only if
        // it still points at this instance.
        MyApplication.liveLocationFragment = this
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        activity = getActivity()
        return binding!!.root
    }

    /**
     * Wires the map, the progress dialog, the friend list and every toolbar button; map setup
     * continues asynchronously in onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        reference = FirebaseDatabase.getInstance().reference.child("Users")
        var mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment_layout_view_display) as SupportMapFragment
        // onMapReady receives the map later; until then mMap holds whatever value was last
        // assigned to the shared field.
        mapFragment.getMapAsync(this)
        progressDialog = Dialog(requireContext())
        progressDialog!!.setContentView(R.layout.dialog_progress_custom)
        progressDialog?.setCancelable(false)
        // A transparent window background lets the custom progress layout show without the default
        // dialog frame; any failure is only printed.
        try {
            progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // isAdded guards the requireContext calls in this block, which throw when the fragment is
        // detached.
        if (isAdded) {
            networkClient =
                ApiClient.getFriendsClient(requireContext()).create(ApiClient.ApiService::class.java)

            // Registration has to happen here because registerForActivityResult throws once the
            // fragment has reached STARTED. When the prompt is declined, the dialog is dismissed
            // so the screen does not stay blocked.
            activityResultLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        Log.e("TAG", "onViewCreated: GPS OK")
                    } else {
                        Log.e("TAG", "onViewCreated: NOt ok")
                        if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
                    }
                }

            // The dialog stays up until the first location is drawn in displayCurrentLocation, an
            // error in onLocationChanged dismisses it, or the location-settings prompt is declined.
            progressDialog?.show()
            // Starts the throttle clock; the first update ignores it anyway, because firstTime is
            // reset to true below.
            val currentTime = System.currentTimeMillis()
            fixedTimeStamps = Timestamp(currentTime)
            buddies = ArrayList()
            markers = ArrayList()
            // The adapter receives the buddies list created just above, so later changes to
            // buddies reach it.
            adapter = FriendMapAdapter(
                requireContext(), buddies, false, FriendItemClickListener(this)
            )
            binding?.rvFriendsListViewDisplay?.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding?.rvFriendsListViewDisplay?.adapter = adapter
            firstTime = true
            enteredCode =
                PrefsManager.getInstance(context).getString("ENTERED_CODE", "")
            myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
        }

        binding?.imgCompassViewDisplay?.setOnClickListener {
        }

        // Bounds built from a single point are centred on that point, so this centres the camera
        // on currentLocation at zoom 14; the click does nothing before the first position arrives.
        binding?.imgViewCurrentLocationViewDisplay?.setOnClickListener {
            if (currentLocation != null) {
                val builder = LatLngBounds.Builder()
                builder.include(currentLocation!!)
                val bounds = builder.build()
                val update = CameraUpdateFactory.newLatLngZoom(bounds.center, 14.0f)
                mMap?.animateCamera(update)
            }
        }

        // Opens a fresh AddFriendFragment only when online. On Wi-Fi the network must also be
        // reported as available; off Wi-Fi, mobile data must be enabled. Either failing case shows
        // the no-internet dialog instead.
        binding!!.ivAddFriendViewDisplay.setOnClickListener {
            if (isAdded) {
                if (NetworkUtils().isWifiConnected(requireContext())) {
                    if (NetworkUtils().isNetworkAvailable(requireContext())) {
                        GeneralUtills.showDialogFragment(
                            childFragmentManager,
                            "addFriendFragment",
                            addFriendFragment
                        )
                    } else {
                        GeneralUtills.noInternetDialog(requireActivity())
                    }
                } else {
                    if (NetworkUtils().isMobileDataEnabled(requireContext())) {
                        GeneralUtills.showDialogFragment(
                            childFragmentManager,
                            "addFriendFragment",
                            addFriendFragment
                        )
                    } else {
                        GeneralUtills.noInternetDialog(requireActivity())
                    }
                }
            }
        }

        binding!!.imgMapTypeViewDisplay.setOnClickListener {
            val mapTypeFragment = MapTypeFragment()
            GeneralUtills.showDialogFragment(
                childFragmentManager,
                "mapTypeFragment",
                mapTypeFragment
            )
        }

        // Hands the current position, the own code and the API client to the safe-zone dialog at
        // click time; the position is null before the first update, and the client is left unset
        // while it is still null.
        binding!!.imgZoneAlertViewDisplay.setOnClickListener {
            val safeZoneAlertFragment = SafeZoneAlertFragment()
            safeZoneAlertFragment.setCurrentLocation(currentLocation)
            safeZoneAlertFragment.setMyCode(myCode)
            client?.let { safeZoneAlertFragment.setClient(it) }
            GeneralUtills.showDialogFragment(
                childFragmentManager,
                "safeZoneAlertFragment",
                safeZoneAlertFragment
            )
        }

        binding!!.llDirectViewDisplay.setOnClickListener(MapActionClickListener(this, 4))
    }

    /**
     * Applies the stored map type and UI settings, then, if a location permission is granted,
     * builds and connects the GoogleApiClient whose onConnected starts location updates. The zoom
     * buttons are wired here because they need the map instance.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // MAP_TYPE values satellite, terrain and hybrid select those map types; any other value,
        // including the default string, gives the normal map.
        when {
            PrefsManager.getInstance(context)
                .getString("MAP_TYPE", "default") == "satellite" -> {
                googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            }

            PrefsManager.getInstance(context)
                .getString("MAP_TYPE", "default") == "terrain" -> {
                googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
            }

            PrefsManager.getInstance(context)
                .getString("MAP_TYPE", "default") == "hybrid" -> {
                googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            }

            else -> {
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }

        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true


        // Returns only when both fine and coarse permission are missing, since either one is
        // enough to continue; the dialog is dismissed because no update will arrive.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            progressDialog?.dismiss()
            return
        }
        fusedLocationClient!!.lastLocation
            .addOnSuccessListener { location: Location? -> }
        // Without an activity no client is built, so no location updates start.
        if (activity != null) {
            client = GoogleApiClient.Builder(requireActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
            client!!.connect()
        }

        // Below zoom 17 both buttons are fully opaque; at 17 or above, zoom-out is dimmed to half
        // opacity. For example, zoom 18.2 gives zoomOut an alpha of 0.5.
        googleMap.setOnCameraMoveListener {
            val zoom = googleMap.cameraPosition.zoom
            if (zoom < 17) {
                binding!!.zoomIn.alpha = 1f
                binding!!.zoomOut.alpha = 1f
            } else {
                binding!!.zoomIn.alpha = 1f
                binding!!.zoomOut.alpha = 0.5f
            }
        }

        // Each button steps one level from the current camera zoom over 200 ms; for example, 14.0
        // becomes 15.0 for zoom-in and 13.0 for zoom-out.
        binding!!.zoomIn.setOnClickListener {
            val zoom = googleMap.cameraPosition.zoom
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom + 1), 200, null)
        }

        binding!!.zoomOut.setOnClickListener {
            val zoom = googleMap.cameraPosition.zoom
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom - 1), 200, null)
        }
    }

    /**
     * This getter builds a new fragment on every access. client is handed over only once it is set.
     */
    private val addFriendFragment: AddFriendFragment
        get() {
            val fragment: AddFriendFragment = AddFriendFragment()
            client?.let { fragment.setClient(it) }
            return fragment
        }

    /**
     * Runs once the GoogleApiClient connects. It starts updates on client with this fragment as
     * the listener, then checks whether the device settings satisfy the request;
     * setAlwaysShow(true) asks for the enable-location dialog to be shown whenever a change is
     * needed.
     */
    override fun onConnected(bundle: Bundle?) {
        LocationRequest()
        if (!isAdded) return
        request = LocationRequest.create()
        request!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request!!.interval = 1000
        if (!isAdded) return
        if (activity != null) {
            Log.d("TAG", "onConnected: activity != null")
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Updates are requested before the settings check below and do not depend on its
                // outcome.
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    client!!,
                    request!!,
                    this
                )
                val builder = LocationSettingsRequest.Builder().addLocationRequest(request!!)
                builder.setAlwaysShow(true)
                val result = LocationServices.getSettingsClient(requireActivity())
                    .checkLocationSettings(
                        builder.build()
                    )
                result.addOnCompleteListener { task ->
                    try {
                        // getResult rethrows a failed check as ApiException, so unsatisfied
                        // settings are handled in the catch.
                        task.getResult<ApiException?>(ApiException::class.java)
                    } catch (e: ApiException) {
                        when (e.statusCode) {
                            // location is turned off, ask the user to enable it
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                                try {
                                    // The resolution is launched through the launcher registered
                                    // in onViewCreated, and that launcher's callback dismisses the
                                    // dialog if the user declines.
                                    val rae = e as ResolvableApiException
                                    activityResultLauncher!!.launch(
                                        IntentSenderRequest.Builder(rae.resolution).build()
                                    )
                                } catch (sie: IntentSender.SendIntentException) {
                                    Log.e("TAG", "Unable to execute request.")
                                }

                            // When the settings cannot be changed from the app, the case is only
                            // logged.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.e(
                                "TAG",
                                "Location setting is not satisfied."
                            )
                        }
                    }
                }
            }
        } else {
            Log.d("TAG", "onConnected: activity == null")
        }
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }


    /**
     * Handles a settings Result delivered through the ResultCallback interface.
     * RESOLUTION_REQUIRED starts the system prompt with REQUEST_CHECK_SETTINGS, and the user's
     * answer arrives in onActivityResult.
     */
    override fun onResult(result: Result) {
        val status = result.status
        if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                if (activity != null) {
                    status.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the socket and resets the selection to the user's own code, so the next updates are
     * treated as self mode; the distance label is cleared because no friend is shown.
     */
    override fun onStop() {
        super.onStop()
        MyApplication.instance!!.socketRepository!!.terminateSocketConnection(requireContext())
        MyApplication.instance!!.selectedUserCode = myCode
        MyApplication.instance!!.fromNavigation = false
        binding!!.tvKiloMeterViewDisplay.text = ""
    }

    /**
     * Clears the stored SELECTED_USER_CODE. It also clears the shared mMap and the static handle,
     * but only if MyApplication still points at this instance, so a newer instance keeps its map.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onDestroy: call")
        PrefsManager.getInstance(context).clearKey("SELECTED_USER_CODE")
        if (MyApplication.liveLocationFragment === this) {
            MyApplication.liveLocationFragment = null
            mMap = null
        }
        // Location updates are removed and the client is disconnected only when it is currently
        // connected.
        if (client != null) {
            if (client!!.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(client!!, this)
                client!!.disconnect()
            }
        }
    }

    /**
     * Refetches friends on every resume, using the same connectivity test as the add-friend
     * button.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            if (NetworkUtils().isWifiConnected(requireContext())) {
                if (NetworkUtils().isNetworkAvailable(requireContext())) {
                    fetchFriends()
                }
            } else {
                if (NetworkUtils().isMobileDataEnabled(requireContext())) {
                    fetchFriends()
                }
            }
        }
    }

    /**
     * Empties the list and the adapter at once, then loads the friends of myCode asynchronously.
     * On Android, Retrofit delivers the callback on the main thread, so views are touched directly
     * there.
     */
    fun fetchFriends() {
        if (!isAdded) return
        buddies.clear()
        adapter.notifyDataSetChanged()
        try {
            networkClient.getFriends(myCode)
                .enqueue(object : Callback<JsonObject?> {
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        Log.e("RetrofitResponce", t.message ?: t.toString())
                    }

                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        Log.e("RetrofitResponce", "error" + response.errorBody())
                        Log.e("RetrofitResponce", Gson().toJson(response.body()))
                        // List visibility first follows whether a body exists; setAdapter later
                        // adjusts it by whether any friends were parsed.
                        if (response.body() == null) {
                            binding!!.rvFriendsListViewDisplay.visibility = View.GONE
                        } else {
                            binding!!.rvFriendsListViewDisplay.visibility = View.VISIBLE
                        }
                        if (response.isSuccessful) {
                            try {
                                // Converts the Gson JsonObject to an org.json JSONObject by going
                                // through a JSON string; any failure is logged and leaves the list
                                // as cleared.
                                val jsonObject = JSONObject(Gson().toJson(response.body()))
                                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                                setAdapter(jsonObject)
                            } catch (e: Exception) {
                                Log.e("RetrofitResponce", "onResponse: " + e.message)
                            }
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            Log.e("RetrofitResponce", "getFriend: " + e.message)
        }
    }

    /**
     * Parses the friends array into buddies, restores the previously selected friend and, when one
     * is selected, shows the distance to it. friendCode, friendName, firebaseToken, isTracking and
     * myTracking are required; a missing one throws, and the catch keeps only the friends parsed
     * before it.
     */
    fun setAdapter(jsonObject: JSONObject) {
        if (!isAdded) return
        try {
            val friendsArray = jsonObject.getJSONArray("friends")
            for (i in 0 until friendsArray.length()) {
                val friendObject = friendsArray.getJSONObject(i)
                val buddy = friendObject.getString("friendCode")
                var lastMessage = ""
                if (friendObject.has("lastMessage")) {
                    lastMessage = friendObject.getString("lastMessage")
                }
                // senderReceiver is myCode only when sendBySender is present and true, and the
                // friend's code otherwise; for example, friend ABC with sendBySender false gives
                // ABC.
                val senderReceiver =
                    if (friendObject.has("sendBySender") && friendObject.getBoolean("sendBySender")) myCode else buddy
                Log.e("RetrofitResponce", "setAdapter: $lastMessage")
                val buddyName = friendObject.getString("friendName")
                val firebaseToken = friendObject.getString("firebaseToken")
                val isTracking = friendObject.getBoolean("isTracking")
                val myTracking = friendObject.getBoolean("myTracking")
                val fetchBuddy = FetchBuddy(
                    buddy,
                    buddyName,
                    firebaseToken,
                    isTracking,
                    myTracking,
                    lastMessage,
                    senderReceiver!!,
                    ""
                )
                // A missing nickName stays null, and every display in this class then falls back
                // to friendName.
                if (friendObject.has("nickName")) {
                    fetchBuddy.nickName = friendObject.getString("nickName")
                } else {
                    fetchBuddy.nickName = null
                }
                // Without currentLocation the friend has no activeLocation, and
                // displayCurrentLocation draws no marker for it.
                if (friendObject.has("currentLocation")) {
                    val latitude = friendObject.getJSONObject("currentLocation").getDouble("latitude")
                    val longitude =
                        friendObject.getJSONObject("currentLocation").getDouble("longitude")
                    fetchBuddy.activeLocation = ActiveLocation(latitude, longitude)
                } else {
                    fetchBuddy.activeLocation = null
                }
                buddies.add(fetchBuddy)
            }


            if (buddies.isEmpty()) {
                binding!!.rvFriendsListViewDisplay.visibility = View.GONE
            } else {
                binding!!.rvFriendsListViewDisplay.visibility = View.VISIBLE
            }

            // When a friend is selected, selectedPos becomes that friend's index, or -1 when the
            // code is not in the new list, which skips the distance block below.
            if (MyApplication.instance!!.selectedUserCode != myCode && buddies.isNotEmpty()) {
                adapter.selectedPos =
                    buddies.indexOfFirst { it.friendCode == MyApplication.instance!!.selectedUserCode }
            }
            adapter.notifyDataSetChanged()

            // Needs both currentLocation and the friend's activeLocation; a null in either throws
            // into the catch. distanceTo returns metres, and dividing by 1000 and formatting with
            // #.### gives kilometres with up to three decimals: 2534.7 m gives 2.5347, shown as
            // 2.535 km.
            if (adapter.selectedPos >= 0) {
                val myLocation = Location("")
                myLocation.latitude = currentLocation!!.latitude
                myLocation.longitude = currentLocation!!.longitude
                val destinationLocation = Location("")
                destinationLocation.latitude = buddies[adapter.selectedPos].activeLocation!!.latitude
                destinationLocation.longitude =
                    buddies[adapter.selectedPos].activeLocation!!.longitude
                val distanceInMeters = myLocation.distanceTo(destinationLocation) / 1000
                val df = DecimalFormat("#.###")
                val kms: String = df.format(distanceInMeters)
                binding!!.tvKiloMeterViewDisplay.text = "$kms km"
                MyApplication.instance!!.selectedUserCode = buddies[adapter.selectedPos].friendCode
                // selectedPos also serves as the index into markers for renaming a marker with the
                // nickname or the name.
                if (markers.isNotEmpty()) {
                    markers[adapter.selectedPos].title =
                        if (buddies[adapter.selectedPos].nickName != null) buddies[adapter.selectedPos].nickName else buddies[adapter.selectedPos].friendName
                }
            }

        } catch (e: Exception) {
            // On any failure, the list is shown if at least one friend was parsed before it.
            binding!!.rvFriendsListViewDisplay.visibility = if (buddies.isEmpty()) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Every fused location update arrives here. In self mode the update becomes currentLocation
     * and is drawn at once the first time, and afterwards only when GET_CURRENT_LOCATION_DELAY ms
     * have passed since the last drawing. In friend mode the own position is drawn as
     * myLocationMarker and the socket listeners are attached again.
     */
    override fun onLocationChanged(location: Location) {
        Log.e("TAG", "onLocationChanged: callllllll =======")
        try {
            val isMyLocation = MyApplication.instance!!.selectedUserCode == myCode
            val isFromNavigation = MyApplication.instance!!.fromNavigation
            if (isMyLocation) {
                Log.e("TAG", "onLocationChanged: this is my location")
                currentLocation = LatLng(location.latitude, location.longitude)
                val newTimeStamp = Timestamp(System.currentTimeMillis())
                if (firstTime) {
                    Log.e("TIME", "onLocationChanged: isFirstTime call")
                    firstTime = false
                    fixedTimeStamps = newTimeStamp
                    displayCurrentLocation(currentLocation!!)
                } else {
                    // Example: if the last drawing was at t=10000 and this update is one
                    // millisecond short of 10000 plus the delay, nothing is redrawn; the next
                    // update at or after the delay redraws and restarts the clock.
                    val diff = (newTimeStamp.time - fixedTimeStamps!!.time)
                    if (diff >= MyApplication.GET_CURRENT_LOCATION_DELAY) {
                        Log.e("TIME", "1 min: call")
                        fixedTimeStamps = newTimeStamp
                        displayCurrentLocation(currentLocation!!)
                    } else {
                        Log.e("TIME", "1 min: not call")
                    }
                }

            } else {
                Log.e("TAG", "onLocationChanged: this is friend location")
                val latLang = LatLng(location.latitude, location.longitude)
                // Here currentLocation briefly holds the own position until a friend event
                // replaces it.
                currentLocation = latLang
                addFriendMarker(currentLocation!!)
                fetchBuddyLocation()
            }
        } catch (e: Exception) {
            Log.e("TAG", "onLocationChanged catch: ${e.message}")
            // Any failure also dismisses the progress dialog so it does not stay up.
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * Runs on every friend-mode update and dereferences socketRepository and its mSocket with !!,
     * so both must exist by then.
     */
    fun fetchBuddyLocation() {
        if (!isAdded) return
        Log.d("TAG", "fetchBuddyLocation: call${MyApplication.instance!!.selectedUserCode}")
        // Each fix sets the directions' destination and the distance (DispatchRunnable 22); joined first, as the listener
        // below moves currentLocation onto the friend.
        // The two listeners of the previous call are replaced, so each event is handled once.
        friendLocationListeners.forEach { MyApplication.instance!!.socketRepository!!.mSocket!!.off("friendlocation", it) }
        friendLocationListeners.clear()
        MyApplication.instance!!.socketRepository!!.mSocket!!.on("friendlocation", SocketEventListener(this, 2).also { friendLocationListeners += it })
        MyApplication.instance!!.socketRepository!!.mSocket!!.on("friendlocation", Emitter.Listener { args ->
            try {
                // Expects a JSONObject payload whose location object holds latitude, longitude and
                // friendCode; any other shape throws and is only logged.
                val data = args[0] as JSONObject
                val latitude = data.getJSONObject("location").getDouble("latitude")
                val longitude =
                    data.getJSONObject("location").getDouble("longitude")
                val newLocation = LatLng(latitude, longitude)
                val receivedFriendCode = data.getJSONObject("location").getString("friendCode")
                Log.d(
                    "TAG",
                    "fetchBuddyLocation: receivedReceiver ${receivedFriendCode} == selectedUserCode ${MyApplication.instance!!.selectedUserCode} ${receivedFriendCode == MyApplication.instance!!.selectedUserCode} $newLocation"
                )
                // Map work is posted to the UI thread, and events for any friend other than the
                // current selection are dropped there, so a late event after switching friends
                // does not move the map.
                activity?.runOnUiThread {
                    if (receivedFriendCode == MyApplication.instance!!.selectedUserCode) {
                        if (friendLocationMarker != null) {
                            friendLocationMarker!!.remove()
                        }
                        currentLocation = newLocation
                        displayCurrentLocation(currentLocation!!)
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.d("TAG", "fetchBuddyLocation: e.message ${e.message}")
            }
        }.also { friendLocationListeners += it })
    }

    /**
     * Redraws the map around one point: the main marker, the self-mode circle, the camera and one
     * marker per tracking friend. It also ends the loading state by dismissing the dialog and
     * calling setFragmentLoading(false) on the host, which must be a LiveLocationTrackingActivity
     * for the cast to succeed.
     */
    fun displayCurrentLocation(lng: LatLng) {
        Log.e("TAG", "displayCurrentLocation: callll")
        if (!isAdded) return
        if (friendLocationMarker != null) {
            friendLocationMarker!!.remove()
        }
        // getAddress runs the geocoder synchronously on this thread; its result becomes the self
        // marker's title or the friend marker's snippet.
        val address = getAddress(lng.latitude, lng.longitude)
        var bitmap = createMarkerBitmap(true)
        // Self mode titles the marker with the address; friend mode uses the selected friend's
        // nickname or name as the title and puts the address in the snippet. In friend mode with
        // an empty buddies list, no main marker is drawn.
        if (MyApplication.instance!!.selectedUserCode == myCode) {
            friendLocationMarker = mMap!!.addMarker(
                MarkerOptions()
                    .position(lng)
                    .title(address)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
            )
        } else if (buddies.isNotEmpty()) {
            val indexOf =
                buddies.indexOfFirst { it.friendCode == MyApplication.instance!!.selectedUserCode }
            val name =
                if (buddies[indexOf].nickName != null) buddies[indexOf].nickName else buddies[indexOf].friendName
            friendLocationMarker = mMap!!.addMarker(
                MarkerOptions()
                    .position(lng)
                    .title(name)
                    .snippet(address)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
            )
        }

        if (friendLocationMarker != null) {
            friendLocationMarker!!.showInfoWindow()
        }
        // A single-point bounds is centred on lng, so the camera update below centres on the drawn
        // position at zoom 14.
        val builder = LatLngBounds.Builder()
        builder.include(lng)
        val bounds = builder.build()
        if (progressDialog != null && progressDialog!!.isShowing) {
            Log.e("TAG", "displayCurrentLocation: progressDialog?.isShowing")
            progressDialog?.dismiss()
        } else Log.e("TAG", "displayCurrentLocation: progressDialog?.isShowing nulll")

        (activity as LiveLocationTrackingActivity).setFragmentLoading(false)

        val circleOptions = CircleOptions()
            .center(lng)
            .radius(500.0)
            .fillColor(requireActivity().getColor(R.color.safe_zone_color))
            .strokeColor(requireActivity().getColor(R.color.fully_transparent_color))

        // The old circle is always removed, but a new one is added only in self mode, so showing a
        // friend leaves no circle from this method.
        myCircle?.remove()
        if (MyApplication.instance!!.selectedUserCode == myCode) myCircle = mMap!!.addCircle(circleOptions)

        val update = CameraUpdateFactory.newLatLngZoom(bounds.center, 14.0f)
        mMap!!.animateCamera(update)

        // Friend markers are rebuilt from scratch, one for each friend with isTracking true and an
        // activeLocation; three friends of whom two qualify give two markers, each with a new
        // random tint.
        for (m in markers) m.remove()
        markers.clear()
        if (buddies.isNotEmpty()) {
            for (buddy in buddies) {
                if (buddy.isTracking && buddy.activeLocation != null) {
                    var latLang =
                        LatLng(buddy.activeLocation!!.latitude, buddy.activeLocation!!.longitude)
                    var address = getAddress(
                        buddy.activeLocation!!.latitude,
                        buddy.activeLocation!!.longitude
                    )
                    var bitmap = createMarkerBitmap(false)
                    val marker = mMap!!.addMarker(
                        MarkerOptions()
                            .position(latLang)
                            .title(if (buddy.nickName != null) buddy.nickName!! else buddy.friendName)
                            .snippet(address)
                            .draggable(false)
                            .icon(if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null)
                    )
                    if (marker != null) markers.add(marker)
                }
            }
        }
    }


    /**
     * Built and connected in onMapReady, and null until then, so dialogs opened earlier are not
     * given a client.
     */
    var client: GoogleApiClient? = null


    /**
     * Returns the first address line of the first geocoder match, null when there is no match, or
     * an empty string when the lookup throws. The lookup blocks and runs on the caller's thread.
     */
    fun getAddress(lat: Double, lang: Double): String? {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            var addresses: List<Address>? = null
            addresses = geocoder.getFromLocation(lat, lang, 1)
            return if (addresses != null && addresses.isNotEmpty()) {
                addresses[0].getAddressLine(0)
            } else {
                null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return ""
    }

    /**
     * Renders the marker drawable at its intrinsic size into an ARGB_8888 bitmap, tinting friend
     * markers with a random opaque colour first. Returns null only when the drawable cannot be
     * loaded.
     */
    private fun createMarkerBitmap(isMine: Boolean): Bitmap? {
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_explore_highlighted)
        if (drawable == null) return null

        if (!isMine) drawable.setTint(fetchRandomColor())

        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return bitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user declines the location-settings prompt started in onResult, the progress
        // dialog is dismissed and the activity is closed.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_CANCELED) {
            if (progressDialog != null && progressDialog!!.isShowing)
                progressDialog?.dismiss()
            // finish closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

    }


    /**
     * Each colour channel comes from nextInt(256), so it ranges from 0 to 255, and alpha is fixed
     * at 255, so every colour is fully opaque.
     */
    fun fetchRandomColor(): Int {
        val random = Random()
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }

    /**
     * Acts only in friend mode, showing the distance from currentLocation to friendLocation in
     * kilometres with up to three decimals; for example, 1500 m shows as 1.5 km. Both positions
     * must already be set.
     */
    fun updateDistance() {
        if (!isAdded) return
        if (MyApplication.instance!!.selectedUserCode != myCode) {
            val myLocation: Location = Location("")
            myLocation.latitude = currentLocation!!.latitude
            myLocation.longitude = currentLocation!!.longitude
            val distanceInMeters = myLocation.distanceTo(friendLocation!!) / 1000
            val df = DecimalFormat("#.###")
            val kms: String = df.format(distanceInMeters)
            binding!!.tvKiloMeterViewDisplay.text = "$kms km"
        }
    }

    /**
     * Builds a maps directions URL from currentLocation to friendLocation and starts any app that
     * handles ACTION_VIEW for it, showing a toast when none does. The progress dialog is shown and
     * dismissed within this same call.
     */
    fun openDirections() {
        if (!isAdded) return
        if (progressDialog != null) progressDialog!!.show()
        val uri =
            "https://www.google.com/maps/dir/?api=1&origin=" + currentLocation!!.latitude + "," + currentLocation!!.longitude + "&destination=" + friendLocation!!.latitude + "," + friendLocation!!.longitude

        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(activity, "Please Install the Google Map", Toast.LENGTH_SHORT).show()
        }

        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * Public wrapper so callers outside the class can open the private friend sheet.
     */
    fun showFriendBottomSheet(buddy: FetchBuddy, position: Int) = displayBottomSheetDialog(buddy, position)

    /**
     * Fills the friend sheet with the nickname (or the name), the code, the initial letter and the
     * friend's address when it is known. Any exception is swallowed: an empty name makes first()
     * throw, for example, and the sheet is then never shown.
     */
    private fun displayBottomSheetDialog(buddy: FetchBuddy, position: Int) {
        if (isAdded) {
            try {
                val dialog = BottomSheetDialog(requireActivity(), R.style.DialogBottomSheetStyle)
                dialog.setContentView(R.layout.bottom_sheet_friend_info)
                val tvFriendName = dialog.findViewById<TextView>(R.id.tvFriendNameViewDisplay)
                val tvCode = dialog.findViewById<TextView>(R.id.tvCodeViewDisplay)
                val tvProfileText = dialog.findViewById<TextView>(R.id.tvProfileTextDisplayView)
                val tvAddress = dialog.findViewById<TextView>(R.id.tvAddressViewDisplay)
                val ivHistory = dialog.findViewById<ImageView>(R.id.ivHistoryViewDisplay)
                val ivEditName = dialog.findViewById<ImageView>(R.id.ivEditNameViewDisplay)
                val llNavigate = dialog.findViewById<LinearLayout>(R.id.llNavigateViewDisplay)
                val llChatNow = dialog.findViewById<LinearLayout>(R.id.llChatNowViewDisplay)
                if (buddy.nickName != null) {
                    tvFriendName!!.text = buddy.nickName
                } else {
                    tvFriendName!!.text = buddy.friendName
                }
                tvCode!!.text = buddy.friendCode
                // first letter of the shown name as profile placeholder
                tvProfileText!!.text =
                    tvFriendName.text.toString().first().toString().uppercase(Locale.getDefault())
                if (buddy.activeLocation != null) {
                    tvAddress!!.text = LocationHelper.getLocationAddress(
                        requireContext(),
                        buddy.activeLocation!!.latitude,
                        buddy.activeLocation!!.longitude
                    )
                }
                // Navigation needs a known position; without an activeLocation, the click only
                // closes the sheet.
                llNavigate?.setOnClickListener {
                    dialog.dismiss()
                    if (buddy.activeLocation != null) {
                        val location = Location("")
                        location.latitude = buddy.activeLocation!!.latitude
                        location.longitude = buddy.activeLocation!!.longitude
                        friendLocation = location
                        openDirections()
                    }
                }
                // Chat and name editing both refresh the list item and then delegate to
                // FriendSheetClickListener; the two calls pass the arguments in different orders,
                // which selects different constructors.
                llChatNow!!.setOnClickListener {
                    adapter.notifyItemChanged(position)
                    FriendSheetClickListener(this, buddy, position, dialog).onClick(it)
                }
                ivHistory!!.setOnClickListener(BuddyClickListener(this, buddy, dialog))
                ivEditName!!.setOnClickListener {
                    adapter.notifyItemChanged(position)
                    FriendSheetClickListener(buddy, this, position, dialog).onClick(it)
                }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Animates the overlay's width from 0 to 1500 metres and then restarts from 0, with the height
     * following the image's aspect ratio. diameter is used as the cycle duration in ms, so a
     * diameter of 2000 gives a two-second pulse, and repeatCount 99999 keeps it repeating.
     */
    fun OverlayView(groundOverlay: GroundOverlay, diameter: Int) {
        animator = ValueAnimator.ofInt(0, 1500)
        animator!!.repeatCount = 99999
        animator!!.setDuration(diameter.toLong())
        animator!!.setEvaluator(IntEvaluator())
        animator!!.setInterpolator(LinearInterpolator())
        animator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            groundOverlay.setDimensions(animatedValue.toFloat())
        })
        animator!!.start()
    }

    /**
     * Draws the user's own position as myLocationMarker, replacing the previous marker and using
     * the geocoded address as its title. The circle is added only on the first call, so it stays
     * at the first position passed in.
     */
    fun addFriendMarker(currentLocation: LatLng) {
        val bitmap = createMarkerBitmap(true)
        val address = getAddress(currentLocation.latitude, currentLocation.longitude)
        val marker = MarkerOptions()
            .position(currentLocation)
            .title(address)
            .draggable(false)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
        myLocationMarker?.remove()
        myLocationMarker = mMap!!.addMarker(marker)

        if (myCircleOptions == null) {
            myCircleOptions = CircleOptions()
                .center(currentLocation)
                .radius(500.0)
                .fillColor(requireActivity().getColor(R.color.safe_zone_color))
                .strokeColor(requireActivity().getColor(R.color.safe_zone_color))
            mMap!!.addCircle(myCircleOptions!!)
        }
    }

    /**
     * These fields are static, so every instance of the fragment reads and writes the same map and
     * markers.
     */
    companion object {
        var friendLocationMarker: Marker? = null
        var myLocationMarker: Marker? = null
        var onceCallFriendLocation = false

        @JvmField
        var mMap: GoogleMap? = null

        /**
         * Request code shared by onResult and onActivityResult to recognise the answer to the
         * location-settings prompt.
         */
        var REQUEST_CHECK_SETTINGS = 100

        fun newInstance(): LiveLocationFragment {
            return LiveLocationFragment()
        }
    }
}
