/*
 * Shows the places saved for the user whose code is kept in preferences under MY_CODE. onCreate
 * sets up a progress dialog and a RecyclerView whose adapter is built over savedPlaceList, then
 * calls checkNetworkAndLoad. That method either shows the no-internet panel or calls
 * fetchSavedPlaces, which posts the code as userCode through Retrofit. The response callback turns
 * each entry of the places array into a BookmarkedPlaceModel, reformats createdAt with
 * processAndFormatDate, appends the model to savedPlaceList and notifies the adapter. The activity
 * also stores itself on MyApplication.storedPlacesActivity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BookmarkedPlacesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel
import app.ui.binding.ActivityBookmarkedPlacesBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import api.ApiClient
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

class StoredPlacesActivity : BaseActivity() {
    lateinit var binding: ActivityBookmarkedPlacesBinding
    var savedPlacesReference: DatabaseReference? = null
    var dialog: Dialog? = null
    /**
     * Read from preferences in onCreate and sent as userCode in each fetch request.
     */
    var myCode: String? = null
    /**
     * Created in onCreate before the adapter, which receives this list object; fetchSavedPlaces
     * adds parsed places to it.
     */
    var savedPlaceList: ArrayList<BookmarkedPlaceModel>? = null
    var favoritesAdapter: BookmarkedPlacesAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookmarkedPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.getInstance()!!.EventRegister("saved_location_view", Bundle())


        MyApplication.storedPlacesActivity = this
        savedPlaceList = ArrayList()


        savedPlacesReference = FirebaseDatabase.getInstance().getReference("SavedPlaces")
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")

        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.dialog_progress_custom)

        dialog!!.setContentView(R.layout.dialog_progress_custom)
        try {
            // A transparent window background leaves only the custom progress layout visible; any
            // exception here is printed and setup continues.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The adapter starts over the empty list. Fetched places are later added to this same list
        // object, so the adapter is never recreated.
        favoritesAdapter = BookmarkedPlacesAdapter(this, savedPlaceList!!, this, false)
        binding.rvSavedPlacesContainer.setLayoutManager(LinearLayoutManager(this))
        binding.rvSavedPlacesContainer.setAdapter(favoritesAdapter)
        // Loading starts here, before the click listeners below are attached.
        checkNetworkAndLoad()

        // Each listener gets this activity and an int code: DEFAULT_VALUE (0) for try-again, 1 for
        // back and 2 for add place. The no-internet panel uses IntroClickListener with 4.
        binding.btnTryAgainViewDisplayAction.setOnClickListener(
            StoredPlacesClickListener(
                this, DEFAULT_VALUE
            )
        )
        binding.llNoInternetDisplayView.setOnClickListener(IntroClickListener(4))
        binding.ivBackViewDisplay.setOnClickListener(StoredPlacesClickListener(this, 1))
        binding.ivAddPlaceDisplay.setOnClickListener(StoredPlacesClickListener(this, 2))
    }

    /**
     * Parses timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and reformats them as weekday,
     * dd-MMM-yyyy, using the device locale for day and month names. The 'Z' is matched as a
     * literal character, and the time is read in UTC. Returns null if
     * the text does not match.
     */
    fun processAndFormatDate(inputDateString: String?): String? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // outputFormat keeps the device's default time zone, so the shown day can differ from the
        // UTC day. For example, 23:30 UTC appears as the next day on a device at UTC+2.
        val outputFormat = SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())

        return try {
            val inputDate: Date? = inputFormat.parse(inputDateString)
            inputDate?.let {
                outputFormat.format(it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Wi-Fi alone is not enough: it must also pass isNetworkAvailable, while enabled mobile data
     * leads straight to the fetch. In both fetch cases the no-internet panel is hidden; otherwise
     * it is shown and nothing is fetched.
     */
    fun checkNetworkAndLoad() {
        if (NetworkUtils().isWifiConnected(this)) {
            if (NetworkUtils().isNetworkAvailable(this)) {
                fetchSavedPlaces()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else if (NetworkUtils().isMobileDataEnabled(this)) {
            fetchSavedPlaces()
            binding.llNoInternetDisplayView.visibility = View.GONE
        } else {
            binding.llNoInternetDisplayView.visibility = View.VISIBLE
        }
    }

    fun fetchSavedPlaces() {
        // The progress dialog is shown before the request is sent. The response and failure paths
        // below dismiss it.
        dialog!!.show()
        // A new service is built from ApiClient on every fetch.
        val apiService = ApiClient.getSavedPlaceClient(this).create(
            ApiClient.ApiService::class.java
        )

        // This catch only covers building and enqueuing the call; exceptions thrown later inside
        // the callbacks do not reach it.
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userCode", myCode)
            Log.e(
                "RetrofitResponce",
                "jsonObject : " + jsonObject
            )
            // enqueue sends the request asynchronously and returns at once; the result arrives in
            // onResponse or onFailure.
            val apiCall = apiService.getSavedPlace(jsonObject)
            apiCall
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        // Log the error body
                        Log.e(
                            "RetrofitResponce",
                            "error" + Gson().toJson(
                                response.errorBody()
                            )
                        )

                        Log.e(
                            "RetrofitResponce",
                            "body" + Gson().toJson(
                                response.body()
                            )
                        )

                        // Gson serializes a null body as the text null, so this branch means no
                        // body: the dialog is dismissed and the empty-state view is shown. Any
                        // non-null body hides that view before the status is checked.
                        if (Gson().toJson(response.body()) == "null") {
                            dialog!!.dismiss()
                            binding.llNotSavedLocationViewDisplay!!.visibility = View.VISIBLE
                        } else {
                            binding.llNotSavedLocationViewDisplay!!.visibility = View.GONE
                        }
                        // isSuccessful is true only for status codes 200 to 299; other codes go no
                        // further than the empty-state check above.
                        if (response.isSuccessful) {
                            try {
                                // The Gson JsonObject is serialized back to text and reparsed as
                                // an org.json JSONObject for the lookups below.
                                val jsonObject = JSONObject(Gson().toJson(response.body()))
                                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                                dialog!!.dismiss()

                                // A missing or mistyped success, places or place field throws
                                // JSONException. This inner catch logs the message and ends the
                                // loop, so later places are not added and the adapter is not
                                // notified.
                                try {
                                    Log.d(
                                        "RetrofitResponce",
                                        "setAdapter: " + jsonObject.getBoolean(
                                            "success"
                                        )
                                    )
                                    // When success is false, the list and adapter stay as they
                                    // are.
                                    if (jsonObject.getBoolean("success")) {
                                        val placesArray =
                                            jsonObject.getJSONArray("places")
                                        // 0..<length visits indices 0 to length-1, so an empty
                                        // places array adds nothing.
                                        for (i in 0..<placesArray.length()) {
                                            val placeObject = placesArray.getJSONObject(i)
                                            val coord = placeObject.getJSONObject(
                                                "location"
                                            )


                                            // This is null when createdAt does not match the input
                                            // pattern, and the model then gets a null date.
                                            val formattedDate =
                                                processAndFormatDate(placeObject.getString("createdAt"))
                                            val bookmarkedPlaceModel: BookmarkedPlaceModel =
                                                BookmarkedPlaceModel(
                                                    placeObject.getString("userCode"),
                                                    placeObject.getString("locationName"),
                                                    placeObject.getString("address"),
                                                    placeObject.getString("phoneNumber"),
                                                    placeObject.getString("additionalNotes"),
                                                    formattedDate,
                                                    coord.getDouble("latitude"),
                                                    coord.getDouble("longitude")
                                                )
                                            savedPlaceList!!.add(bookmarkedPlaceModel)
                                        }

                                        // A single notifyDataSetChanged after the loop redraws the
                                        // list once for all added places.
                                        favoritesAdapter!!.notifyDataSetChanged()
                                    }
                                } catch (e: JSONException) {
                                    Log.d(
                                        "RetrofitResponce",
                                        "setAdapter: " + e.message
                                    )
                                }
                            } catch (e: JSONException) {
                                dialog!!.dismiss()
                                Log.e(
                                    "RetrofitResponce",
                                    "onResponse: " + e.message
                                )
                                // After dismissing the dialog, the parse error is rethrown as an
                                // unchecked RuntimeException.
                                throw RuntimeException(e)
                            }
                        }
                    }

                    // Called when no response could be obtained or processed; it only dismisses
                    // the dialog and logs, and the list stays unchanged.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        dialog!!.dismiss()
                        Log.e(
                            "RetrofitResponce",
                            "onFailure: " + t.message
                        )
                    }
                })
        } catch (e: Exception) {
            Log.e(
                "RetrofitResponce",
                "saveLocationApi: " + e.message
            )
        }
    }

    companion object {
        /**
         * Code passed to StoredPlacesClickListener by the try-again button.
         */
        const val DEFAULT_VALUE = 0
    }
}
