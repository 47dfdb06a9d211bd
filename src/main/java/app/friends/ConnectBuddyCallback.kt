/*
 * Handles the reply to a request that changes a hidden friend's connection. On success, while the
 * fragment is attached, it passes the friend code and buddyState to
 * HiddenFriendsFragment.connectBuddy. It then passes the tracking flag to the buddies fragment
 * held by MyApplication. Every failure path only dismisses the fragment's progressDialog.
 */
package app.friends

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConnectBuddyCallback(
    val buddy: FetchBuddy,
    val fragment: HiddenFriendsFragment,
    val buddyState: Int,
    val tracking: Boolean
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val gson = Gson()
        val error = "error" + gson.toJson(response.errorBody())
        Log.e("RetrofitResponce", error)
        Log.e("RetrofitResponce", "body" + gson.toJson(response.body()))
        if (response.isSuccessful) {
            try {
                // The body is parsed only to log it. A missing body serializes to "null", which
                // fails here, so the catch closes the dialog and nothing is updated.
                val jsonObject = JSONObject(gson.toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                Log.e("RetrofitResponce", "isTracking: " + buddy.isTracking())
                if (fragment.isAdded) {
                    fragment.connectBuddy(buddy.getFriendCode(), buddyState)
                    val buddiesFragment = MyApplication.buddiesFragment
                    // This requires MyApplication.buddiesFragment to be set, because the non-null
                    // assertion throws otherwise.
                    buddiesFragment!!.updateBuddyTrackingStatus(buddy.getFriendCode(), tracking)
                }
            } catch (e: JSONException) {
                val progressDialog = fragment.progressDialog
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                Log.e("RetrofitResponce", "onResponse: " + e.message)
            }
        } else {
            val progressDialog = fragment.progressDialog
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Unlike RemoveFriendCallback, this dismisses the dialog without checking whether the fragment
     * is still attached.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val progressDialog = fragment.progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        val message = t.message
        Log.e("RetrofitResponce", message ?: t.toString())
    }
}
