package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.gps.locationtracker.phonetracker.phonefinder.location.R

/**
 * The map tab's zone button: the zone-alert list (ZoneAlertFragment) in a dialog. The list reads the
 * user's code itself, and creating a zone finds the location on its own screen.
 */
class SafeZoneAlertFragment : DialogFragment() {
    private var currentLocation: LatLng? = null
    private var myCode: String? = null
    private var client: GoogleApiClient? = null

    fun setCurrentLocation(location: LatLng?) {
        currentLocation = location
    }

    fun setMyCode(code: String?) {
        myCode = code
    }

    fun setClient(client: GoogleApiClient) {
        this.client = client
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.flFragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.flFragment, ZoneAlertFragment()).commit()
        }
    }
}
