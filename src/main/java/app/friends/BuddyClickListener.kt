/*
 * Handles taps on a friend's entry in a bottom sheet over the live location map. The action code
 * is set by which public constructor is called: the (fragment, friend, sheet) order gives 1, and
 * the (friend, sheet, fragment) order gives 0. Code 0 centres the shared map on a tracking friend,
 * shows the straight-line distance from the user in km and stores that friend as the app-wide
 * selection. Other codes preload a native ad and open the tracking screen for that friend.
 */
package app.friends

import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import ads2.AdHelper
import java.text.DecimalFormat

class BuddyClickListener private constructor(
    private val actionType: Int,
    private val fragment: LiveLocationFragment,
    private val friend: FetchBuddy,
    private val sheetDialog: BottomSheetDialog
) : View.OnClickListener {

    constructor(
        fragment: LiveLocationFragment,
        friend: FetchBuddy,
        sheetDialog: BottomSheetDialog
    ) : this(1, fragment, friend, sheetDialog)

    constructor(
        friend: FetchBuddy,
        sheetDialog: BottomSheetDialog,
        fragment: LiveLocationFragment
    ) : this(0, fragment, friend, sheetDialog)

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val minify = 14f
                // Only friends who share their location get the camera move; otherwise a toast
                // says sharing is off. This branch needs the friend's activeLocation and the
                // fragment's currentLocation to be non-null, because the !! operators throw on
                // null.
                if (friend.isTracking) {
                    sheetDialog.dismiss()
                    val userLocationLatLang =
                        LatLng(
                            friend.activeLocation!!.latitude,
                            friend.activeLocation!!.longitude
                        )
                    // Bounds built from one point have that point as their centre, so the camera
                    // lands exactly on the friend at zoom 14.
                    val builder = LatLngBounds.Builder()
                    builder.include(userLocationLatLang)
                    val bounds = builder.build()
                    val cameraUpdate =
                        CameraUpdateFactory.newLatLngZoom(bounds.center, minify)
                    LiveLocationFragment.mMap!!.animateCamera(cameraUpdate)

                    val locationA = Location("")
                    locationA.latitude = (fragment.currentLocation!!.latitude)
                    locationA.longitude = (fragment.currentLocation!!.longitude)
                    val locationB = Location("")
                    locationB.latitude = (userLocationLatLang.latitude)
                    locationB.longitude = (userLocationLatLang.longitude)
                    // distanceTo returns metres as a Float, and dividing by 1000 gives km. For
                    // example, 2345.6 m becomes 2.3456, and the #.### pattern shows 2.346 km,
                    // since DecimalFormat rounds half-even by default.
                    val distance = locationA.distanceTo(locationB) / 1000
                    val df = DecimalFormat("#.###")
                    val distanceText = df.format(distance)
                    fragment.binding!!.tvKiloMeterViewDisplay.text = "$distanceText km"
                    // Storing the friend code in the application singleton marks this friend as
                    // selected, and the direction button handler reads that value to decide
                    // whether directions can start.
                    MyApplication.instance!!.selectedUserCode = friend.friendCode
                    MyApplication.instance!!.fromNavigation = true
                } else {
                      Toast.makeText(
                        fragment.context,
                        fragment.resources.getString(R.string.you_can_not_see_location_because_location_share_is_off),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // The travel history native ad is preloaded before the tracking screen opens. The
                // friend code is passed under the friendCode extra, and the sheet is dismissed
                // only after startActivity.
                IKSdkController.preloadNativeAd(AdHelper.TRAVEL_HISTORY_NATIVE, null)
                val intent =
                    Intent(fragment.context, LocationTrackingActivity::class.java).apply {
                        putExtra("friendCode", friend.friendCode)
                    }
                fragment.requireContext().startActivity(intent)
                sheetDialog.dismiss()
            }


        }
    }
}
