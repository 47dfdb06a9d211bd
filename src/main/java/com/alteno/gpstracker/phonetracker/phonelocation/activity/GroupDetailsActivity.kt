/*
 * Shows one group's members as markers on a Google Map and as a horizontal list. onCreate decodes
 * the group from the "CIRCLE" intent extra, shows a progress dialog and requests the members by
 * group code, while the map loads asynchronously. updateMemberLocation fills memberList and places
 * markers keyed by member code; markers built before the map exists wait in pendingMarkers until
 * onMapReady adds them. intiMapData later moves an existing marker from a socket payload.
 * MyApplication.groupDetailsActivity points at this instance until onDestroy clears it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityMyCircleBinding
import api.ApiClient
import app.util.PrefsManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.auth.c_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.ParticipantAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel
import org.json.JSONObject
import java.sql.Timestamp

class GroupDetailsActivity : BaseActivity(), OnMapReadyCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        acCircleBinding = ActivityMyCircleBinding.inflate(layoutInflater)
        val view = acCircleBinding.root
        setContentView(view)
        // Registers this instance globally; onDestroy clears it only while it still points here.
        MyApplication.groupDetailsActivity = this
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        val builder = Dialog(this)
        builder.setContentView(R.layout.dialog_progress_custom)
        // The transparent window background lets the custom progress layout show without the
        // default dialog frame.
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = builder
        // onMapReady runs later, so googleMap stays null until then and every map call below is
        // null-guarded.
        val map = supportFragmentManager.findFragmentById(R.id.map_fragment_layout_view_display) as SupportMapFragment
        map.getMapAsync(this)
        FirebaseDatabase.getInstance().reference.child("Circle")
        FirebaseDatabase.getInstance().reference.child("Users")
        val circleJson = intent.getStringExtra("CIRCLE")
        // The decoded group supplies the toolbar title, the group code used in the request body
        // and the admin code passed to the adapter.
        circle = Gson().fromJson(circleJson, FetchAllGroups::class.java)
        acCircleBinding.tvToolbarTitleViewDisplay.text = circle.getGroupName()
        acCircleBinding.recyclerviewDisplay.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        memberList = ArrayList()
        // The adapter is given the same memberList instance that updateMemberLocation appends to,
        // so those additions show up once notifyDataSetChanged is called.
        adapter = ParticipantAdapter(memberList, circle.getAdminCode(), circle.getCode(), this, GroupMemberActionListener(this))
        acCircleBinding.recyclerviewDisplay.adapter = adapter
        // The progress dialog stays up until updateMemberLocation dismisses it, or the catch below
        // does if building or enqueueing the request throws.
        dialog.show()

        val retrofitWithToken = ApiClient.getGroupClient(this).create(ApiClient.ApiService::class.java)
        try {
            val jsonObject = JsonObject().apply {
                // Request body is {"groupCode": <group code>}.
                addProperty("groupCode", circle.getCode())
            }
            Log.e("RetrofitResponce", "fetchGroupMember: $jsonObject")
            retrofitWithToken.getGroupMemberInfo(jsonObject).enqueue(GroupDetailsUpdateCallback(this))
        } catch (e: Exception) {
            dialog.dismiss()
            Log.e("RetrofitResponce", "fetchGroupMember: ${e.message}")
        }

        acCircleBinding.ivBackViewDisplay.setOnClickListener(GroupDetailsClickListener(this, 3))
        acCircleBinding.imageViewFabAddMember.setOnClickListener(GroupDetailsClickListener(this, 4))
        acCircleBinding.imgMapTypeViewDisplay.setOnClickListener(GroupDetailsClickListener(this, 5))
        acCircleBinding.imgViewCurrentLocationViewDisplay.setOnClickListener(IntroClickListener(0))
    }

    lateinit var acCircleBinding: ActivityMyCircleBinding
    lateinit var dialog: Dialog
    var confirmDialog:Dialog ?=null
    /**
     * Throws if read before confirmDeleteDialog has assigned confirmDialog.
     */
    val deleteDialog get() = confirmDialog!!
    var fixedTimeStamps: Timestamp? = null
    lateinit var circle: FetchAllGroups
    lateinit var memberList: ArrayList<ParticipantModel>
    lateinit var adapter: ParticipantAdapter
    /**
     * One marker per member code; updateMemberLocation and intiMapData find markers here to move
     * them.
     */
    val markersMap: MutableMap<String, Marker> = mutableMapOf()
    /**
     * Marker options for members received while googleMap was still null; onMapReady drains this
     * map.
     */
    private val pendingMarkers: MutableMap<String, MarkerOptions> = mutableMapOf()
    /**
     * Every member position ever included stays in this builder, so later camera fits also cover
     * earlier positions.
     */
    private val boundsBuilder = LatLngBounds.Builder()
    /**
     * isFirstTime and firstTime are the same field; firstTime only wraps it, and intiMapData
     * resets it to false after the first camera move.
     */
    @JvmField
    var isFirstTime = true
    var firstTime: Boolean
        get() = isFirstTime
        set(value) { isFirstTime = value }

    var googleMap: GoogleMap? = null
    val myMap get() = googleMap
    fun fetchMMap(): GoogleMap?{
            return  googleMap
    }
    fun fetchMyLocationMarker(): Marker?{
        return  null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The stored preference picks the map type; "satellite" gives MAP_TYPE_SATELLITE, while
        // "default" or any unknown value gives MAP_TYPE_NORMAL.
        val savedMap = PrefsManager.getInstance(this).getString("MAP_TYPE", "default")
        this.googleMap?.mapType = when(savedMap){
            "terrain" -> GoogleMap.MAP_TYPE_TERRAIN
            "satellite" -> GoogleMap.MAP_TYPE_SATELLITE
            "hybrid" -> GoogleMap.MAP_TYPE_HYBRID
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        this.googleMap!!.setOnCameraMoveListener(c_2(this, 8))
        // Markers for members received before the map was ready are added now.
        pendingMarkers.forEach { (code, options) -> googleMap.addMarker(options)?.let { markersMap[code] = it } }
        // Clearing keeps a later onMapReady call from adding the same markers twice.
        pendingMarkers.clear()

        acCircleBinding.zoomIn.setOnClickListener(GroupDetailsClickListener(this, 0))
        acCircleBinding.zoomOut.setOnClickListener(GroupDetailsClickListener(this, 1))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.instance!!.socketRepository!!.terminateSocketConnection(this)
    }

    override fun onDestroy() {
        // The identity check stops an older instance that is being destroyed from clearing a newer
        // one that has already registered.
        if (MyApplication.groupDetailsActivity === this) {
            MyApplication.groupDetailsActivity = null
        }
        super.onDestroy()
    }

    // Asks for confirmation before removing a member from the group
    fun confirmDeleteDialog(memberName: String, memberCode: String, position: Int) {
        val deleteDialog = Dialog(this, R.style.DialogWithRoundedCorners)
        // Stored so deleteDialog can reach this dialog from outside the method.
        confirmDialog = deleteDialog
        deleteDialog.setContentView(R.layout.dialog_layout_confirm_delete)
        // Back presses and touches outside the dialog do not dismiss it; only its buttons'
        // listeners can act.
        deleteDialog.setCancelable(false)
        val tvTitle: TextView = deleteDialog.findViewById(R.id.tvTitleViewDisplay)
        val tvDesc: TextView = deleteDialog.findViewById(R.id.tvDescViewDisplay)
        val btnYes: Button = deleteDialog.findViewById(R.id.btnYesViewDisplay)
        val btnNo: Button = deleteDialog.findViewById(R.id.btnNoViewDisplay)
        btnYes.text = getString(R.string.yes_remove)
        btnNo.text = getString(com.ironsource.sdk.mediation.R.string.cancel)
        tvTitle.text = getString(R.string.remove_member)
        tvDesc.text = getString(R.string.are_you_sure_you_want_to_remove_member, memberName)
        btnYes.setOnClickListener(RowClickListener(this, memberName, memberCode, position))
        btnNo.setOnClickListener(GroupDetailsClickListener(this, 2))
        deleteDialog.show()
    }

    /**
     * A member's live position from the socket's friendlocation event ({location{latitude, longitude}}):
     * moves that member's marker, and on the first fix after a tap brings the camera to it.
     */
    fun intiMapData(args: Array<out Any>, member: ParticipantModel) {
        // args[0] must be a JSON string containing a "location" object with numeric latitude and
        // longitude, or a JSONException is thrown.
        val location = JSONObject(args[0].toString()).getJSONObject("location")
        val position = LatLng(location.getDouble("latitude"), location.getDouble("longitude"))
        // Only a marker already in markersMap moves; a member whose marker is still pending, or
        // unknown, is left unchanged.
        markersMap[member.memberCode]?.position = position
        // Only the first call while the flag is true zooms the camera, to level 14 on that
        // position; later calls only move the marker.
        if (firstTime) {
            firstTime = false
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
        }
    }

    // Adds the received members to the list and places or moves their markers on the map
    fun updateMemberLocation(response: JSONObject) {
        // A response without "members" only dismisses the dialog and refreshes the list.
        if (response.has("members")) {
            val members = response.getJSONArray("members")
            val length = members.length()
            for (i in 0 until length) {
                val member = members.getJSONObject(i)
                val currentLocation = member.getJSONObject("currentLocation")
                // Each entry needs "code", "userName" and a "currentLocation" object with latitude
                // and longitude, or getString or getJSONObject throws.
                val participant = ParticipantModel(
                    member.getString("code"),
                    member.getString("userName"),
                    currentLocation.getDouble("latitude"),
                    currentLocation.getDouble("longitude")
                )
                // Appended without any duplicate check on code, while markers below are keyed by
                // code, so a repeated code moves its existing marker instead of adding another.
                memberList.add(participant)
                val position = LatLng(currentLocation.getDouble("latitude"), currentLocation.getDouble("longitude"))
                boundsBuilder.include(position)
                val drawable = ContextCompat.getDrawable(this, R.drawable.icon_explore_highlighted)
                // The drawable is rendered at its intrinsic size into an ARGB_8888 bitmap;
                // setBounds is required for draw to fill it. With no drawable, the icon is null
                // and the map's default marker is used.
                val bitmap = if (drawable == null) {
                    null
                } else {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val markerBitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    drawable.draw(Canvas(markerBitmap))
                    markerBitmap
                }
                val markerOptions = MarkerOptions().position(position).title(member.getString("userName"))
                    .icon(if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null)
                // A known code moves its marker; otherwise a new marker is added, or parked in
                // pendingMarkers while the map is not ready.
                if (markersMap.containsKey(participant.memberCode)) {
                    markersMap[participant.memberCode]?.position = position
                } else {
                    // A member code not yet in markersMap gets a new marker added to the map;
                    // before onMapReady has set googleMap, onMapReady adds it.
                    val map = googleMap
                    if (map == null) pendingMarkers[participant.memberCode] = markerOptions
                    else map.addMarker(markerOptions)?.let { markersMap[participant.memberCode] = it }
                }
                // Rebuilt after each member, so the camera refits once per member. For members at
                // (10, 20) and (12, 22), the bounds span southwest (10, 20) to northeast (12, 22),
                // drawn with 300 px padding.
                val bounds = boundsBuilder.build()
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 300)
                googleMap?.animateCamera(cameraUpdate)
            }
        }
        // Closes the progress dialog that onCreate showed before the member request.
        dialog.dismiss()
        // A full refresh, because any number of rows may have been appended above.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
