/*
 * Screen for saving the current location as a bookmarked place. onCreate reads the address,
 * coordinates and a JSON list of saved places from intent extras, wires the form fields and
 * buttons to listeners, and tries to build an optional native ad. storeLocation posts the place as
 * JSON through Retrofit behind a non-cancelable progress dialog. On success,
 * insertPlaceIntoSavedPlaceFragment turns the server's reply into a BookmarkedPlaceModel and adds
 * it to MyApplication.bookmarkedPlacesFragment when that fragment exists, then an interstitial
 * runs with action code 3. storeLocation uses progressDialog and myCode, so it must only be called
 * after onCreate has run.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel
import ads2.AdHelper
import app.ui.binding.SaveLiveLocationBinding
import app.util.PrefsManager
import api.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class SaveLocationSetupActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SaveLiveLocationBinding
    /**
     * Holds the list decoded from the "savedPlacesList" extra. If that extra is absent, toString()
     * gives the text null, which Gson reads as a JSON null and leaves the list null.
     */
    var savedPlaceList: java.util.ArrayList<BookmarkedPlaceModel>? = null
    private var savedPlacesJson: String = ""
    /**
     * Built once in onCreate and shown or dismissed with !!, so every use depends on onCreate
     * having run.
     */
    var progressDialog: Dialog? = null
    var currentLatitude: String? = null
    var currentLongitude: String? = null
    /**
     * Read from preferences under "MY_CODE" with an empty default, and sent as userCode in place
     * of the model's own userCode.
     */
    var myCode: String? = null
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveLiveLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this,R.color.card_mid_night_blue_color)
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")

        // The dialog cannot be cancelled, so the user cannot dismiss it while a save is pending;
        // every exit path of storeLocation dismisses it.
        progressDialog = Dialog(this@SaveLocationSetupActivity)
        progressDialog!!.setContentView(R.layout.dialog_progress_custom)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setCancelable(false)

        val curlocation = intent.getStringExtra("CurrantLocation")
        currentLatitude = intent.getStringExtra("CurrantLocationGetLatitude")
        currentLongitude = intent.getStringExtra("CurrantLocationGetLongitude")
        Log.d("LocationGet", "init: " + "CurrantLocationGetLongitude--->" + currentLongitude)
        Log.d("LocationGet", "init: " + "CurrantLocationGetLongitude--->" + currentLatitude)
        binding.tvAddressViewDisplay.text = curlocation
        savedPlaceList = java.util.ArrayList()
        savedPlacesJson = intent.getStringExtra("savedPlacesList").toString()
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose, so Gson builds BookmarkedPlaceModel items instead of maps.
        val type = object : TypeToken<java.util.ArrayList<BookmarkedPlaceModel?>?>() {}.type
        savedPlaceList =
            Gson().fromJson<java.util.ArrayList<BookmarkedPlaceModel>>(savedPlacesJson, type)

        binding.ccpViewDisplay.registerCarrierNumberEditText(binding.etPhoneNumberInputViewDisplay)
        binding.ccpViewDisplay.setOnCountryChangeListener {
            Log.d("LocationGet", "onCountrySelected: " + binding.ccpViewDisplay.selectedCountryCodeWithPlus)
        }
        val tf = Typeface.createFromAsset(
            assets,
            "inter.ttf"
        )
        binding.ccpViewDisplay.setTypeFace(tf)
        // The back, cancel and save buttons share one listener class and are told apart by the
        // codes 0, 1 and 2.
        binding.ivBackViewDisplay.setOnClickListener(SaveLocationClickListener(this,0))
        binding.tvAddressViewDisplay.text = binding.tvAddressViewDisplay.text.toString()
        binding.etLocationNameInputViewDisplay.addTextChangedListener(LocationNameWatcher())
        binding.etPhoneNumberInputViewDisplay.addTextChangedListener(PhoneNumberWatcher())
        binding.etNoteInputViewDisplay.addTextChangedListener(NoteTextWatcher())
        binding.btnCancelViewDisplayAction.setOnClickListener(SaveLocationClickListener(this,1))
        binding.btnSaveViewDisplayAction.setOnClickListener(SaveLocationClickListener(this,2))

        // Any exception in the ad setup is swallowed, so ad problems never stop the screen from
        // opening.
        try {
            val inflater = LayoutInflater.from(this)
            // The safe cast gives null when the inflated root is not an IkmWidgetAdLayout. The
            // null checks below then skip each step until setButtonColor's !! throws, and the
            // catch skips showWidgetAd.
            val ikmWidgetAdLayout: IkmWidgetAdLayout? =
                inflater.inflate(MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_place_details_layout), null, false) as? IkmWidgetAdLayout

            var ctaTop: TextView? = null
            if (ikmWidgetAdLayout != null) {
                ctaTop = ikmWidgetAdLayout.findViewById(R.id.custom_call_to_action_top)
            }
            var ctaBottom: TextView? = null
            if (ikmWidgetAdLayout != null) {
                ctaBottom = ikmWidgetAdLayout.findViewById(R.id.custom_call_to_action)
            }
            manageBtnPosition(ctaTop, ctaBottom, AdHelper.PLACE_DETAILS_NATIVE)
            if (ikmWidgetAdLayout != null) {
                ikmWidgetAdLayout.titleView = ikmWidgetAdLayout.findViewById(R.id.custom_headline)
            }
            if (ikmWidgetAdLayout != null) {
                ikmWidgetAdLayout.bodyView = ikmWidgetAdLayout.findViewById(R.id.custom_body)
            }
            if (ikmWidgetAdLayout != null) {
                // A value of exactly "top" selects the upper call-to-action view; any other value
                // falls back to the lower one.
                val ctaStyle = ctaPositionForScreen(AdHelper.PLACE_DETAILS_NATIVE)
                ikmWidgetAdLayout.callToActionView =
                    if (ctaStyle == "top") ikmWidgetAdLayout.findViewById<TextView>(R.id.custom_call_to_action_top)
                    else ikmWidgetAdLayout.findViewById<TextView>(R.id.custom_call_to_action)
            }
            if (ikmWidgetAdLayout != null) {
                ikmWidgetAdLayout.iconView = ikmWidgetAdLayout.findViewById(R.id.custom_app_icon)
            }
            if (ikmWidgetAdLayout != null) {
                ikmWidgetAdLayout.mediaView = ikmWidgetAdLayout.findViewById(R.id.custom_media)
            }
            setButtonColor(ikmWidgetAdLayout!!, AdHelper.PLACE_DETAILS_NATIVE)
            showWidgetAd(binding.adsView, MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_place_details_layout),
                ikmWidgetAdLayout as IkmWidgetAdLayout?, AdHelper.PLACE_DETAILS_NATIVE
            )
        } catch (e: Exception) {
            // the native ad is optional, so any failure while building it is ignored
        }
    }

    private companion object {
        const val defaultValue = 0
    }


    /**
     * Parses strings shaped like yyyy-MM-ddTHH:mm:ss.SSSZ into "weekday, dd-Mon-yyyy". The 'Z' is
     * a quoted literal, and the time is read as UTC. Day and month
     * names follow the default locale. Returns null when parsing fails.
     */
    fun convertAndFormatDate(dateString: String): String? {
        // Both formats are created on each call rather than shared.
        val inputFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // No time zone is set on the output format, so the result uses the device zone. A
        // timestamp late in the UTC day can therefore print as the next weekday and date on a
        // device ahead of UTC.
        val outputFormat: DateFormat = SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())
        try {
            // parse returns the first date it can read. A ParseException is logged and leads to
            // the null return below.
            val date: Date? = inputFormat.parse(dateString)
            if (date != null) {
                return outputFormat.format(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Expects
     * {"place":{"location":{"latitude","longitude"},"locationName","address","phoneNumber","additionalNotes","userCode","_id","createdAt","updatedAt"}}.
     * Any missing key throws JSONException, which is logged, and nothing is added.
     */
    private fun insertPlaceIntoSavedPlaceFragment(response: JSONObject) {
        try {
            val place = response.getJSONObject("place")
            val location = place.getJSONObject("location")
            val latitude = location.getDouble("latitude")
            val longitude = location.getDouble("longitude")
            val locationName = place.getString("locationName")
            val address = place.getString("address")
            val phoneNumber = place.getString("phoneNumber")
            val additionalNotes = place.getString("additionalNotes")
            val userCode = place.getString("userCode")
            // The value is discarded, but the read still makes a reply without "_id" or
            // "updatedAt" fail the whole insert.
            place.getString("_id")
            val createdAt = place.getString("createdAt")
            place.getString("updatedAt")
            // A createdAt that cannot be parsed produces a null date in the model rather than an
            // error.
            val formattedDate = convertAndFormatDate(createdAt!!)
            val model = BookmarkedPlaceModel(
                userCode,
                locationName,
                address,
                phoneNumber,
                additionalNotes,
                formattedDate,
                latitude,
                longitude
            )
            // The only caller checks this fragment for null first, so the !! holds on that path.
            MyApplication.bookmarkedPlacesFragment!!.addPlace(model)
        } catch (e: JSONException) {
            Log.e("RetrofitResponse", "insertPlaceIntoSavedPlaceFragment: " + e.message)
        }
    }

    /**
     * Sends the place to the server; the id and creation time come from the reply, not from the
     * model.
     */
    fun storeLocation(model: BookmarkedPlaceModel) {

        progressDialog!!.show()
        val apiService: ApiClient.ApiService =
            ApiClient.getSavedPlaceClient(this).create(ApiClient.ApiService::class.java)
            try {
                val jsonObject = JsonObject()


                // Coordinates are nested under "location", the same shape
                // insertPlaceIntoSavedPlaceFragment reads back.
                val location = JsonObject()
                location.addProperty("latitude", model.locationLat)
                location.addProperty("longitude", model.locationLng)


                jsonObject.add("location", location)
                jsonObject.addProperty("locationName", model.locationName)
                jsonObject.addProperty("address", model.locationAddress)
                jsonObject.addProperty("phoneNumber", model.phoneNumber)
                jsonObject.addProperty("additionalNotes", model.locationNote)
                jsonObject.addProperty("userCode", myCode)
                Log.e("RetrofitResponce", "jsonObject : $jsonObject")

                // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure
                // on the main thread, so the UI calls inside them are made on that thread.
                apiService.addSavedPlace(jsonObject).enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        Log.e(
                            "RetrofitResponce", "error" + Gson().toJson(response.errorBody())
                        )
                        Log.e("RetrofitResponce", "body" + Gson().toJson(response.body()))
                        // Any reply without a body shows this toast, including every non-2xx
                        // status, because Retrofit leaves body() null for those.
                        if (response.body() == null) {
                            Toast.makeText(
                                this@SaveLocationSetupActivity,
                                this@SaveLocationSetupActivity.getResources().getString(R.string.something_want_wrong_please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        if (response.isSuccessful) {
                            try {
                                // Converts Gson's JsonObject to org.json by serialising it to
                                // text. A 2xx reply with no body serialises to "null", which makes
                                // JSONObject throw; the catch below then dismisses the dialog.
                                val responseObject = JSONObject(Gson().toJson(response.body()))
                                Log.e("RetrofitResponce    ", "error  ssaa $responseObject")

                                if (MyApplication.bookmarkedPlacesFragment != null) {
                                    insertPlaceIntoSavedPlaceFragment(responseObject)
                                }

                                progressDialog!!.dismiss()
                                Intent(this@SaveLocationSetupActivity, StoredPlacesActivity::class.java)
                                // What happens after the save is handed to the interstitial flow
                                // as action code 3, so it runs only after the ad logic calls back.
                                showInterAds(
                                    interAd,
                                    AdHelper.CLICK_SAVE_LOCATION,
                                    ActivityActionFunction(this@SaveLocationSetupActivity,3)
                                )

                            } catch (e: JSONException) {
                                progressDialog!!.dismiss()
                                Log.e("RetrofitResponce", "onResponse: $e")
                            }
                        } else {
                            // Non-2xx replies only dismiss the dialog; their toast was already
                            // shown above.
                            progressDialog!!.dismiss()
                        }
                    }

                    // Network or conversion failures only dismiss the dialog and log, with no
                    // message to the user.
                    override fun onFailure( call: Call<JsonObject?>,t: Throwable) {
                        progressDialog!!.dismiss()
                        Log.e("RetrofitResponce", "onFailure: " + t.message)
                    }
                })
            } catch (e: Exception) {
                progressDialog!!.dismiss()
                Log.e("RetrofitResponce", "storeLocationApi: $e")
            }

    }
}
