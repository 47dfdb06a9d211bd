/*
 * Retrofit callback that only logs: failures log the throwable's message, and accepted responses
 * are turned back into JSON text and logged, with nothing passed on.
 */
package app.friends

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ErrorLoggingCallback : Callback<JsonObject> {
    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable,
    ) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        if (isApiSuccessful(response, Gson(), "RetrofitResponce")) {
            try {
                // A null body serializes to the text null, which JSONObject rejects, so that case
                // ends in the catch below.
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: ${e.message}")
            }
        }
    }
}
