/*
 * Handles a Retrofit reply and sets IS_USER_REGISTER in PrefsManager when the body's success field
 * is true. Other outcomes, including transport failures, are only logged.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.PrefsManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterResponseCallback(private val mainActivity: MainActivity) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // The response is first logged through RetrofitLog, and the body is parsed only when
        // logBodyAndIsSuccessful returns true.
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // The Gson JsonObject is turned back into text and reparsed as an org.json
                // JSONObject so that getBoolean can read it.
                val jsonObject = JSONObject(Gson().toJson(response.body())!!)
                Log.e("RetrofitResponce    ", "error  ssaa$jsonObject")
                // A false success leaves the stored flag as it was; it is never reset to false
                // here.
                if (jsonObject.getBoolean("success")) {
                    PrefsManager.getInstance(mainActivity).putBoolean("IS_USER_REGISTER", true)
                }
            } catch (e: JSONException) {
                // A malformed body, for example one missing success, is logged and leaves the
                // flag unset.
                Log.e("RetrofitResponce", "onResponse: malformed body", e)
            }
        }else{
            Log.e("RetrofitResponce", "onResponse: Response not successful" )
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
