/*
 * Handles the user registration call. A response that passes the shared RetrofitLog check is
 * parsed, and the preference IS_USER_REGISTER is set to true only when the body's "success" is
 * true. A failed check, a failed call or a parse error leaves the preference untouched and only
 * logs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.PrefsManager

class UserRegisterCallback(private val activity: SplashActivity) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val error = t.message
        // Falls back to the throwable's string form when it has no message.
        Log.e("RetrofitResponce", error ?: t.toString())

    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // A null body serializes to "null", which JSONObject rejects. That JSONException
                // reaches the handler below.
                val responseJson = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa$responseJson")
                // getBoolean throws JSONException if "success" is missing or not a boolean. That
                // is caught and logged below.
                if (responseJson.getBoolean("success")) {
                    // A false "success" writes nothing, so an earlier true value stays in place.
                    PrefsManager.getInstance(activity).putBoolean("IS_USER_REGISTER", true)
                }
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: malformed body", e)
            }
        } else {
            // Logged under a different tag from the rest of this class.
            Log.e("MyFirebaseMsgService", "onResponse: Response not successful")
        }
    }
}
