/*
 * Handles the server reply to a cancel request sent from RegisterAccountActivity. On success it
 * dismisses that activity's progress dialog, shows a confirmation toast, opens MainActivity when
 * asked and closes the screen. On a failed call it only dismisses the dialog and logs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import helpers.MessageBuilder
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelRequestCallback(val activity: RegisterAccountActivity) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The boolean from the chained RetrofitLog helpers, given the call and response, decides
        // whether the success steps run.
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), RetrofitLog.startErrorLog(call, "call", response,
                "response", "error"), "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Gson writes a null body as "null", which JSONObject rejects with a
                // JSONException, so the steps below are skipped.
                Log.e("RetrofitResponce    ", "error  ssaa " + JSONObject(Gson().toJson(response.body())))
                activity.progressDialog.dismiss()
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.request_cancel_successfully), 0)
                    .show()
                // MainActivity opens only when returnToMain is set, and finish runs either way.
                if (activity.returnToMain) {
                    activity.startActivity(
                        Intent(activity, MainActivity::class.java)
                    )
                }
                activity.finish()
            } catch (e: JSONException) {
                RetrofitLog.logError(e, MessageBuilder.f(activity.progressDialog, "onResponse: "), "RetrofitResponce")
            }
        }
    }

    /**
     * On failure the dialog is dismissed and the screen stays open. If the throwable has no
     * message, its string form is logged instead.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.progressDialog.dismiss()
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
