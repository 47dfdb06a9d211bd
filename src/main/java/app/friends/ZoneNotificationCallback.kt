/*
 * Handles the server reply to a request that turns one zone's notifications on or off. A failed
 * status is only logged after its error body is parsed. A successful one shows a toast chosen by
 * notificationOn and then dismisses the fragment's dialog if it is showing. A body that cannot
 * become a JSONObject skips the toast but still dismisses the dialog, while a network failure only
 * logs and leaves the dialog open.
 */
package app.friends

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZoneNotificationCallback(
    val notificationOn: Boolean,
    val fragment: ZoneAlertFragment
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val error: JsonObject? = if (response != null && !response.isSuccessful) {
            val gson = Gson()
            gson.fromJson(response.errorBody()!!.charStream(), JsonObject::class.java)
        } else {
            null
        }
        Log.e("RetrofitResponce", "error$error")

        if (response != null && response.isSuccessful) {
            val jObjError: JSONObject
            try {
                // Unlike the delete callback, this has no isAdded check, so the fragment must
                // still be attached, since requireContext and getString throw otherwise.
                jObjError = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jObjError")
                if (notificationOn) {
                    Toast.makeText(fragment.requireContext(),fragment.getString(R.string.zone_notification_is_on), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(),fragment.getString(R.string.zone_notification_is_off), Toast.LENGTH_SHORT).show()
                }

                if (fragment.dialog != null) {
                    if (fragment.dialog!!.isShowing) {
                        if (fragment.dialog != null) {
                            fragment.dialog?.dismiss()
                        }

                    }
                }

            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: " + e.message)
                // Dismissing here as well keeps the dialog from staying open when the body is null
                // or cannot be parsed.
                if (fragment.dialog != null) {
                    if (fragment.dialog!!.isShowing) {
                        if (fragment.dialog != null) {
                            fragment.dialog?.dismiss()
                        }

                    }
                }
            }

        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
