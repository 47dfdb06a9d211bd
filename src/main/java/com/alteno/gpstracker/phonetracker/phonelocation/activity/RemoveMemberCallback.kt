/*
 * Retrofit callback for removing one member from the group shown in GroupDetailsActivity. It
 * carries the member's userId and list position. On success it removes that member's map marker
 * and list entry, closes the progress dialog, ends the shared socket connection and refreshes the
 * adapter. On failure it only closes the dialog and logs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveMemberCallback(
    private val activity: GroupDetailsActivity,
    private val userId: String,
    private val position: Int
) : Callback<JsonObject> {

    /**
     * Network or conversion failure: dismisses the progress dialog so the screen is usable again.
     * Only the message is logged.
     */
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        activity.dialog.dismiss()
        Log.e("RetrofitResponce", t.message.toString())

    }

    override fun onResponse(
        call: Call<JsonObject?>,
        response: Response<JsonObject?>
    ) {
        Log.e(
            "RetrofitResponce",
            "error" + Gson().toJson(response.errorBody())
        )
        Log.e(
            "RetrofitResponce",
            Gson().toJson(
                response.body()
            ).toString()
        )

        // This null-body check and the isSuccessful check below are independent, so one response
        // can pass through both blocks.
        if (response.body() == null) {
            activity.dialog.dismiss()
            Toast.makeText(
                activity,
                activity.getString(R.string.something_want_wrong_please_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
        if (response.isSuccessful) {
            // Building the JSONObject for the log line is what can throw JSONException. In that
            // case the dialog is still dismissed.
            try {
                Log.e(
                    "RetrofitResponce    ",
                    "error  ssaa " + JSONObject(Gson().toJson(response.body()))
                )
                // userId keys the marker, and position indexes memberList. Both must still match
                // the list the adapter shows, or the wrong row would be removed.
                activity.markersMap[userId]!!.remove()
                activity.memberList.removeAt(position)
                activity.dialog.dismiss()

                MyApplication.getInstance()!!.socketRepository!!.terminateSocketConnection(
                    activity
                )
                activity.adapter.notifyDataSetChanged()


            } catch (e: JSONException) {
                activity.dialog.dismiss()
                Log.e("RetrofitResponce", "onResponse: " + e.message)
            }
        }
    }


}
