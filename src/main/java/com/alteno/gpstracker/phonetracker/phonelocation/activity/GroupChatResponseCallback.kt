/*
 * Handles the reply to a group chat room request and drives the activity from it. A transport
 * failure or a non-success HTTP status dismisses the activity's progress dialog and only logs. A
 * successful body is turned into an org.json object. If its "success" flag is true, the object
 * goes to the activity's setAdapter; otherwise the activity shows a toast, closes the dialog and
 * finishes.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupChatResponseCallback(private val activity: GroupChatRoomActivity) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.progressDialog.dismiss()
        Log.e("RetrofitResponce", t.message.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val TAG1 = "RetrofitResponce"
        var error: String? = ""
        var errorbody: ResponseBody? = null
        // The error text built here only marks the failure branch below; its content is never
        // shown to the user.
        if (!response.isSuccessful) {
            error = if (response.errorBody() != null) "error ${response.errorBody()}"
            else if (response.errorBody()!!.source() != null) "error " + response.errorBody()!!.source()
            else "error response ${response.errorBody()}"
            errorbody = response.errorBody()
        } else {
            error = null
        }

        if (error != null) {
            activity.progressDialog.dismiss()
            val gson = Gson()
            val message: String?
            val errorResponse: ErrorResponse? = try {
                // Reads the raw error body and parses it as ErrorResponse; any exception, such as
                // bad JSON, leaves the message null, which is then just logged.
                gson.fromJson(errorbody!!.string(), ErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }
            message = errorResponse?.message
            Log.e(TAG1, "error rrr-- $message")
        } else {
            // Inside this else, error is always null, so this runs only when the body is non-null;
            // an empty successful reply does nothing.
            if (!(error == null && response.body() == null)) {
                val gson = Gson()
                var jsonObject: JSONObject? = null
                try {
                    // Serialises the Gson tree back to text so it can be reparsed as an org.json
                    // object for setAdapter.
                    jsonObject = JSONObject(gson.toJson(response.body()))
                    Log.e(TAG1, "error  ssaa $jsonObject")
                    // Throws JSONException when "success" is missing or not a boolean; the catch
                    // below then only dismisses the dialog.
                    val success = jsonObject.getBoolean("success")
                    if (success) {
                        activity.setAdapter(jsonObject)
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        activity.progressDialog.dismiss()
                        activity.finish()
                    }
                } catch (e: JSONException) {
                    activity.progressDialog.dismiss()
                    Log.e(TAG1, "onResponse: " + e.message)
                }
            }
        }
    }
}
