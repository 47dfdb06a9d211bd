package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit Callback implementation that logs the response from the server.
 * It handles both successful and unsuccessful responses by logging the appropriate information to the console.
 */
class ResponseLoggingCallback : Callback<JsonObject> {

    /**
     * Called when a network or unexpected exception occurred during the communication.
     * Logs the error message to the console if an exception occurs during the network request.
     *
     * @param call The call made to the server.
     * @param t The exception that occurred during the request.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    /**
     * Called when the server sends a response.
     * It distinguishes between successful and unsuccessful responses and logs the relevant information.
     *
     * @param call The call made to the server.
     * @param response The response from the server.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val TAG1 = "RetrofitResponce"
        // error is non-null exactly when the response was not successful.
        val error: String? = if (!response.isSuccessful) {
            if (response.errorBody() != null) "error ${response.errorBody()}"
            else if (response.errorBody()!!.source() != null) "error " + response.errorBody()!!.source()
            else "error response ${response.errorBody()}"

        } else null

        if (error != null) {
            val gSon = Gson()
            // string() consumes the error body. It is parsed as ErrorResponse and only its message
            // is logged.
            val errorResponse: ErrorResponse? = try {
                gSon.fromJson(response.errorBody()!!.string(), ErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            Log.e(TAG1, "error rrr-- ${errorResponse?.message}")
        } else {
            // error is null here, so this reduces to body != null. A successful response with an
            // empty body logs nothing.
            if (!(error == null && response.body() == null)) {
                val gSon = Gson()
                val jsonObject: JSONObject = try {
                    // Serializing the Gson JsonObject to text converts it into an org.json
                    // JSONObject.
                    JSONObject(gSon.toJson(response.body()))
                } catch (e: JSONException) {
                    Log.e(TAG1, "onResponse: ${e.message}")
                    // A parse failure returns after logging, so the log line below is skipped.
                    return
                }

                // Successful bodies are also logged at error level.
                Log.e(TAG1, "error  ssaa $jsonObject")
            }
        }
    }
}
