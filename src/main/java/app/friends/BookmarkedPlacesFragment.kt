/*
 * Shows the user's saved places in a list and opens the place editor after an interstitial ad.
 * onCreateView builds the progress dialog, reads the user code from preferences, hands
 * savedPlaceList to the adapter and calls checkConnectivity. That method either shows the
 * no-internet view or calls loadSavedPlaces. loadSavedPlaces posts the user code, and its callback
 * passes the parsed reply to setAdapter, which appends one BookmarkedPlaceModel per returned
 * place. The dialog, code, list and adapter are lateinit and set only in onCreateView, so every
 * other method needs that to have run first. The isAdAding flag is shared by initInterstitialAd
 * and openPlaceEditor.
 */
package app.friends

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
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BookmarkedPlacesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel
import api.ApiClient
import app.ui.binding.FragmentBookmarkedPlacesBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import ads2.AdHelper
import app.ads.AdsListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import dortalor.ads.interstitial.InterstitialAdManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class BookmarkedPlacesFragment : Fragment() {

    /**
     * Read from preferences under "MY_CODE" in onCreateView and sent as "userCode" in every load
     * request.
     */
    lateinit var myCode: String
    /**
     * This is the list the adapter is built with, so each change here is followed by
     * notifyDataSetChanged.
     */
    lateinit var savedPlaceList: ArrayList<BookmarkedPlaceModel>
    lateinit var dialog: Dialog
    lateinit var favoritesAdapter: BookmarkedPlacesAdapter
    lateinit var binding: FragmentBookmarkedPlacesBinding
    var isAdAding = false

    /**
     * Appends one place without any request and hides the empty view. Calling it before
     * onCreateView throws, because binding, the list and the adapter are still uninitialized.
     */
    fun addPlace(bookmarkedPlaceModel: BookmarkedPlaceModel) {
        binding.llNotSavedLocationViewDisplay.visibility = View.GONE
        savedPlaceList.add(bookmarkedPlaceModel)
        favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * Asynchronous: shows the progress dialog, posts {"userCode": myCode} and returns at once. The
     * callback later dismisses the dialog and fills the list through setAdapter.
     */
    fun loadSavedPlaces() {
        if (isAdded) {
            dialog.show()
            val create = ApiClient.getSavedPlaceClient(requireContext()).create(
                ApiClient.ApiService::class.java
            )
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("userCode", myCode)
                Log.e("RetrofitResponce", "jsonObject : $jsonObject")
                create.getSavedPlace(jsonObject)
                    .enqueue(object : Callback<JsonObject?> {
                        override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>
                        ) {
                            val gson = Gson()
                            val error = "error" + gson.toJson(response.errorBody())
                            Log.e("RetrofitResponce", "" + error)
                            Log.e("RetrofitResponce", "body" + gson.toJson(response.body()))
                            // Gson writes a null body as the text "null". A non-2xx reply has no
                            // body, so it also takes this branch: the dialog closes and the empty
                            // view shows, and the isSuccessful branch below is skipped.
                            val equals = gson.toJson(response.body()) == "null"
                            val fragment = this@BookmarkedPlacesFragment
                            if (equals) {
                                // The fragment may have been detached while the request was in
                                // flight, so it stops before touching the dialog or binding.
                                if (!fragment.isAdded) {
                                    return
                                }
                                if (fragment.dialog.isShowing) {
                                    fragment.dialog.dismiss()
                                }
                                fragment.binding.llNotSavedLocationViewDisplay.visibility =
                                    View.VISIBLE
                            } else {
                                fragment.binding.llNotSavedLocationViewDisplay.visibility =
                                    View.GONE
                            }
                            if (response.isSuccessful) {
                                try {
                                    // Gson's JsonObject is serialized and reparsed as an org.json
                                    // JSONObject, the type setAdapter reads.
                                    val responseObject = JSONObject(gson.toJson(response.body()))
                                    Log.e("RetrofitResponce    ", "error  ssaa $responseObject")
                                    if (fragment.isAdded) {
                                        if (fragment.dialog.isShowing) {
                                            fragment.dialog.dismiss()
                                        }
                                        fragment.setAdapter(responseObject)
                                    }
                                } catch (e: JSONException) {
                                    if (fragment.isAdded) {
                                        if (fragment.dialog.isShowing) {
                                            fragment.dialog.dismiss()
                                        }
                                        Log.e("RetrofitResponce", "onResponse: " + e.message)
                                        throw RuntimeException(e)
                                    }
                                }
                            }
                        }

                        // A transport failure only closes the dialog. The empty view and the
                        // no-internet view keep their current state.
                        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                            Log.e("RetrofitResponce", "onFailure: " + t.message)
                            val fragment = this@BookmarkedPlacesFragment
                            if (fragment.isAdded && fragment.dialog.isShowing) {
                                fragment.dialog.dismiss()
                            }
                        }
                    })
            } catch (e: Exception) {
                Log.e("RetrofitResponce", "saveLocationApi: " + e.message)
            }
        }
    }

    /**
     * With Wi-Fi connected, the load depends only on isNetworkAvailable, and mobile data is not
     * checked. Without Wi-Fi, the load depends on isMobileDataEnabled. A host that is not
     * LiveLocationTrackingActivity makes the cast throw, and the empty catch then ends the method
     * with no request.
     */
    fun checkConnectivity() {
        try {
            if (isAdded) {
                (activity as LiveLocationTrackingActivity).setFragmentLoading(false)
                if (NetworkUtils().isWifiConnected(requireContext())) {
                    if (NetworkUtils().isNetworkAvailable(requireContext())) {
                        loadSavedPlaces()
                        binding.llNoInternetDisplayView.visibility = View.GONE
                    } else {
                        binding.llNoInternetDisplayView.visibility = View.VISIBLE
                    }
                } else if (NetworkUtils().isMobileDataEnabled(requireContext())) {
                    loadSavedPlaces()
                    binding.llNoInternetDisplayView.visibility = View.GONE
                } else {
                    binding.llNoInternetDisplayView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Expects {"success": bool, "places": [...]}, where each place holds userCode, locationName,
     * address, phoneNumber, additionalNotes, createdAt and a "location" object with latitude and
     * longitude. When success is false the list is left unchanged.
     */
    private fun setAdapter(jsonObject: JSONObject) {
        try {
            if (isAdded) {
                Log.d(
                    "RetrofitResponce",
                    "setAdapter: " + jsonObject.getBoolean("success")
                )
                if (jsonObject.getBoolean("success")) {
                    val placesArray = jsonObject.getJSONArray("places")
                    val length = placesArray.length()
                    for (i in 0 until length) {
                        val placeObject = placesArray.getJSONObject(i)
                        val locationObject = placeObject.getJSONObject("location")
                        val createdAt = placeObject.getString("createdAt")
                        // 'Z' is quoted, so it is matched as a literal character; the time zone
                        // is set to UTC explicitly.
                        val isoFormat =
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.getDefault()
                            )
                        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // No time zone is set on this format, so the UTC instant is shown as a
                        // date in the device's default zone, with the full weekday name.
                        val displayFormat =
                            SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())
                        var createdDate: Date? = null
                        try {
                            createdDate = isoFormat.parse(createdAt)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        // When createdAt does not parse, createdDate stays null and the model gets
                        // the text "null" as its date.
                        val formattedDate = (if ((createdDate != null)) displayFormat.format(createdDate) else null).toString()
                        // A missing key throws JSONException and ends the loop. Places added
                        // before it stay in savedPlaceList and the adapter is notified in the catch.
                        val bookmarkedPlaceModel = BookmarkedPlaceModel(
                            placeObject.getString("userCode"),
                            placeObject.getString("locationName"),
                            placeObject.getString("address"),
                            placeObject.getString("phoneNumber"),
                            placeObject.getString("additionalNotes"),
                            formattedDate,
                            locationObject.getDouble("latitude"),
                            locationObject.getDouble("longitude")
                        )
                        savedPlaceList.add(bookmarkedPlaceModel)
                    }
                    favoritesAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: JSONException) {
            Log.e("RetrofitResponce", "setAdapter: " + e.message)
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Everything the load path needs is created inside the isAdded block, in this order: dialog,
     * myCode, list, adapter. Only then does checkConnectivity run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentBookmarkedPlacesBinding.inflate(
            layoutInflater
        )
        val instance = MyApplication.getInstance()
        instance!!.EventRegister("saved_location_view", Bundle())
        // Registers this instance with the application object, so other code can reach it there.
        MyApplication.setBookmarkedPlacesFragment(this)
        try {
            if (isAdded) {
                dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.dialog_progress_custom)
                // Only the custom progress layout is visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                FirebaseDatabase.getInstance().getReference("SavedPlaces")
                myCode =
                    PrefsManager.getInstance(
                        requireContext()
                    )
                        .getString("MY_CODE", "")
                savedPlaceList = ArrayList()
                favoritesAdapter = BookmarkedPlacesAdapter(
                    requireContext(),
                    savedPlaceList, this, true
                )
                val recyclerView = binding.rvSavedPlacesContainer
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = favoritesAdapter
                // This must come last, because loadSavedPlaces and its callback use the dialog,
                // myCode, the list and the adapter set up above.
                checkConnectivity()
            }
        } catch (e: Exception) {
        }
        // Retry runs the same connectivity check, so it can start another load that appends to the
        // list.
        binding.btnTryAgainViewDisplayAction.setOnClickListener { view: View? ->
            checkConnectivity()
        }
        binding.llNoInternetDisplayView
            .setOnClickListener(IntroClickListener(7))
        // Taps on "+" go through the ad flow, which opens the editor only through openPlaceEditor.
        binding.ivAddPlaceDisplay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Log.d("CheckAddingAd", "onAdDismissed")
                initInterstitialAd(adUnitId, "add_location_onClick_in")
            }
        })
        return binding.root
    }

    /** Placement of the interstitial that "+" shows before the place editor opens. */
    var adUnitId: String = AdHelper.CLICK_SAVE_LOCATION

    /**
     * "+": logs [eventName], shows the interstitial of [adUnitId] and, once it is dismissed or
     * fails to show, opens the place editor (ActionClickListener's add action). Taps while the
     * ad is up are ignored.
     */
    fun initInterstitialAd(adUnitId: String, eventName: String) {
        if (!isAdded || isAdAding) return
        // Set before the ad is requested, so a tap while it loads is rejected too. Only
        // openPlaceEditor clears it.
        isAdAding = true
        MyApplication.getInstance()!!.EventRegister(eventName, Bundle())
        InterstitialAdManager(lifecycle).showAd(requireActivity(), adUnitId, object : AdsListener {
            override fun onAdsDismiss() = openPlaceEditor()
            override fun onAdsShowFail(error: IKAdError) = openPlaceEditor()
        })
    }

    /** Runs once per ad: a dismissal after a failed show (or the reverse) opens nothing more. */
    private fun openPlaceEditor() {
        if (!isAdAding) return
        isAdAding = false
        // The ad callback may arrive after the fragment is detached. The flag is still reset, but
        // the editor opens only while the fragment is attached.
        if (isAdded) ActionClickListener(this, 1).onClick(binding.ivAddPlaceDisplay)
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from preferences and the network in
         * onCreateView.
         */
        fun newInstance(): BookmarkedPlacesFragment {
            return BookmarkedPlacesFragment()
        }
    }
}
