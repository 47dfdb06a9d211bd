/*
 * Shows a friend's location history. onCreate shows a progress dialog and posts the friend code
 * from the launching intent to the history endpoint. On a successful reply it hands the parsed
 * JSON to setAdapter, which fills the list shared with the RecyclerView adapter, chooses between
 * the list and the empty view, and closes the dialog; every failure path cancels the dialog
 * instead. Separately from the request, a native ad is built into the ads container, and the back
 * button may show a fullscreen ad before the activity finishes.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdHelper
import com.applovin.impl.mediation.ads.EventLog
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.LocationHistoryAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.LocationLogModel
import app.ui.binding.LocationLogBinding
import helpers.MessageBuilder
import api.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.util.PrefsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LocationTrackingActivity : BaseActivity() {

    lateinit var binding: LocationLogBinding
    /**
     * The same list instance is handed to the adapter in onCreate, so items added in setAdapter
     * appear once notifyDataSetChanged runs. It is created before the request is sent.
     */
    lateinit var historyList: ArrayList<LocationLogModel>
    lateinit var adapter: LocationHistoryAdapter
    /**
     * Progress dialog shown before the history request. setAdapter closes it with dismiss on
     * success, and each failure path closes it with cancel.
     */
    lateinit var dialog: Dialog
    lateinit var friendCode: String

    // Fills the history list from the "userHistory" array and shows either the list or the empty view
    @Throws(JSONException::class)
    fun setAdapter(jsonObject: JSONObject) {
        // Throws JSONException if the key is missing or is not an array. The caller catches it and
        // cancels the dialog.
        val jsonArray = jsonObject.getJSONArray("userHistory")
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            val timestamp = item.getString("timestamp")
            val cityStateCountry = item.getString("cityStateCountry")
            val address = item.getString("address")
            // Timestamps are read as UTC strings with milliseconds and a literal Z, then
            // reformatted in the device zone. For example, a UTC time of 14:05 shows as 07:35 PM
            // for a zone five and a half hours ahead, followed by the day and the short month
            // name.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A timestamp that does not match the pattern throws ParseException, which also lands
            // in the caller's catch. Items already added stay in the list, but the adapter is not
            // notified.
            val date = inputFormat.parse(timestamp)
            val outputFormat = SimpleDateFormat("hh:mm a  dd MMM", Locale.getDefault())
            outputFormat.timeZone = TimeZone.getDefault()
            val time: String = outputFormat.format(date)
            historyList.add(LocationLogModel(cityStateCountry, address, time))
        }
        // This check runs after the loop, so an empty array shows the empty view.
        if (historyList.isEmpty()) {
            binding.llHistoryNotFoundViewDisplay.visibility = View.VISIBLE
            binding.rvLocationHistoryViewDisplay.visibility = View.GONE
        } else {
            binding.llHistoryNotFoundViewDisplay.visibility = View.GONE
            binding.rvLocationHistoryViewDisplay.visibility = View.VISIBLE
        }
        // Reached only after every item parsed; an exception above skips it, and the caller
        // cancels the dialog instead.
        dialog.dismiss()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBackViewDisplay.setOnClickListener {
            // When a fullscreen ad is allowed, finishing waits for onAdProcessFinished; otherwise
            // the activity closes at once.
            if (AdHelper.canShowhomeFullscreenAd) {
                AdHelper.showAd(
                    this@LocationTrackingActivity,
                    object : AdHelper.OnAdProcessListener {
                        override fun onAdProcessStarted() {
                            val progress = ProgressDialog(this@LocationTrackingActivity)
                            progress.show()
                            // The progress dialog covers the start of the ad process and is
                            // cancelled after 500 ms on the main thread.
                            Handler(Looper.getMainLooper()).postDelayed({ progress.cancel() }, 500)
                        }

                        override fun onAdProcessFinished() {
                            finish()
                        }
                    },
                    AdHelper.EXIT_INTRO_FULLSCREEN
                )
            } else {
                finish()
            }
            // Recorded on every back click, whether or not an ad was requested.
            AdHelper.lastAdTime = System.currentTimeMillis()
        }
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        dialog = Dialog(this@LocationTrackingActivity)
        dialog.setContentView(R.layout.dialog_progress_custom)
        // A transparent window background leaves only the custom progress layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val mDatabase = FirebaseDatabase.getInstance().reference
        val prefsManager = PrefsManager.getInstance(this@LocationTrackingActivity)
        prefsManager.getString("MY_CODE", "")
        friendCode = intent.getStringExtra("friendCode").toString()
        historyList = ArrayList()
        binding.rvLocationHistoryViewDisplay.layoutManager =
            LinearLayoutManager(this@LocationTrackingActivity)
        adapter = LocationHistoryAdapter(this, historyList)
        binding.rvLocationHistoryViewDisplay.adapter = adapter
        // Shown before the request so that it stays up until onResponse or onFailure closes it.
        dialog.show()

        val apiSecvice = ApiClient.getClient(this).create(ApiClient.ApiService::class.java)
        try {
            val `object` = JsonObject()
            `object`.addProperty("code", friendCode)
            apiSecvice.getHistory(`object`).enqueue(object :
                Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // A non-success status or an empty body cancels the dialog without calling
                    // setAdapter, so neither the list nor the empty view is switched.
                    if (response.isSuccessful && response.body() != null) {
                        try {
                            // The Gson body is turned into text and parsed again as an org.json
                            // object for setAdapter.
                            setAdapter(JSONObject(response.body().toString()))
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            dialog.cancel()
                        }
                    } else {
                        dialog.cancel()
                    }
                }

                override fun onFailure(
                    call: Call<JsonObject?>,
                    t: Throwable
                ) {
                    dialog.cancel()
                    Toast.makeText(
                        this@LocationTrackingActivity,
                        "Please Try Again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: java.lang.Exception) {
            // Catches errors raised while building or enqueuing the call; failures during the
            // request itself arrive in onFailure.
            EventLog.logError(e, MessageBuilder.build(dialog, "fetchHistory: "), "RetrofitResponce")
        }


        try {
            val adsView =
                binding.adsView
            val inflater = LayoutInflater.from(this)
            // MyApplication supplies the layout id for this screen. If the inflated root is not an
            // ad layout, the safe cast yields null.
            val adLayout =
                inflater.inflate(
                    MyApplication.instance!!.layoutget(
                        MyApplication.instance!!.native_travel_history_layout
                    ), null, false
                ) as? IkmWidgetAdLayout
            manageBtnPosition(
                adLayout?.findViewById<TextView>(R.id.custom_call_to_action_top),
                adLayout?.findViewById<TextView>(R.id.custom_call_to_action),
                AdHelper.TRAVEL_HISTORY_NATIVE
            )
            adLayout?.setTitleView(adLayout?.findViewById<TextView>(R.id.custom_headline))
            adLayout?.setBodyView(adLayout?.findViewById<TextView>(R.id.custom_body))
            // Only the button that matches ctaPositionForScreen for this screen is registered as
            // the call-to-action view.
            adLayout?.setCallToActionView(
                if (ctaPositionForScreen(AdHelper.TRAVEL_HISTORY_NATIVE) == "top")
                    adLayout?.findViewById<TextView>(R.id.custom_call_to_action_top)
                else
                    adLayout?.findViewById<TextView>(R.id.custom_call_to_action)
            )
            adLayout?.setIconView(adLayout?.findViewById<ImageView>(R.id.custom_app_icon))
            adLayout?.setMediaView(adLayout?.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            // A null adLayout throws here and lands in the empty catch, so no ad is shown and the
            // rest of the screen still works.
            setButtonColor(adLayout!!, AdHelper.TRAVEL_HISTORY_NATIVE)
            showWidgetAd(
                adsView,
                MyApplication.instance!!.layoutgetShimer(
                    MyApplication.instance!!.native_travel_history_layout
                ), adLayout, AdHelper.TRAVEL_HISTORY_NATIVE
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
