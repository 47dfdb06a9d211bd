/*
 * Handles the reply to a request that hides a friend, reporting back through the given
 * FriendListFragment and the application's hiddenFragment. When the response passes RetrofitLog's
 * success check, the user sees a toast. A copy of the friend is then added to the hidden list if
 * that fragment exists, and the progress dialog is closed. On every other path, including a failed
 * call, the callback at most closes the dialog and writes a log.
 */
package app.friends

import android.util.Log
import android.widget.Toast
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HideBuddyCallback(private val fragment: FriendListFragment, private val friend: FetchBuddy) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Everything below runs only when RetrofitLog.logBodyAndIsSuccessful returns true for this response. Otherwise no toast
        // is shown and the dialog is only closed.
        if (RetrofitLog.logBodyAndIsSuccessful(
                RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"),
                response.body(), "RetrofitResponce", response
            )
        ) {
            try {
                // Building this JSONObject is the only step here that can throw JSONException. If
                // it throws, the toast and the hidden-list update are skipped.
                Log.e(
                    "RetrofitResponce    ", "error  ssaa " + JSONObject(
                        Gson().toJson(response.body())
                    )
                )
                // Only the toast is guarded by isAdded; the copy, the hidden-list update and the
                // dismiss below still run after the fragment detaches.
                if (fragment.isAdded) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.disconnected_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // A new FetchBuddy is built from the same eight values of the friend, in
                // constructor order, and that copy is what the hidden list receives.
                val fetchNew = FetchBuddy(
                    this.friend.friendCode,
                    this.friend.friendName,
                    this.friend.firebaseToken,
                    this.friend.isTracking,
                    this.friend.myTracking,
                    this.friend.lastMessage,
                    this.friend.messageSenderCode,
                    this.friend.chatEnterTime
                )
                Log.e("RetrofitResponce", "getFriend: $fetchNew")
                // When hiddenFragment is null, the copy is built and logged but not stored
                // anywhere.
                if (MyApplication.hiddenFragment != null) {
                    MyApplication.hiddenFragment!!.addBuddyToHiddenList(fetchNew)
                }
                if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
                    fragment.progressDialog?.dismiss()
                }
            } catch (e: JSONException) {
                if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
                    fragment.progressDialog?.dismiss()
                }
                RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
            }
        } else if (fragment.isAdded) {
            if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
                fragment.progressDialog?.dismiss()
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // A detached fragment gets neither the dismiss nor the log line.
        if (!fragment.isAdded) {
            return
        }
        if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
            fragment.progressDialog?.dismiss()
        }
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

}
