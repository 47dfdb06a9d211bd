/*
 * Handles the result of the friend-list request for a FriendListFragment by switching which of its
 * views is shown. onResponse logs the call first, then stops if the fragment is no longer added.
 * Otherwise it shows either the empty view or the list, depending on whether a body came back. On
 * success it converts the body to a JSONObject and passes it to the fragment's setAdapter. A
 * failed call or an unparsable body shows the try-again view instead. The progress dialog is
 * dismissed on the empty, unparsable and failure paths, but this code does not dismiss it before
 * setAdapter.
 */
package app.friends

import android.util.Log
import android.view.View
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendListCallback(private val fragment: FriendListFragment) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Logging happens before the isAdded check, so it runs even when the fragment has already
        // been detached.
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        Log.e(
            "RetrofitResponce",
            RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce").toJson(response.body())
        )
        if (!this.fragment.isAdded) {
            return
        }
        // Retrofit gives a null body for non-2xx responses, so an unsuccessful response also ends
        // up here with the empty view shown.
        if (response.body() == null) {
            if (this.fragment.progressDialog != null && this.fragment.progressDialog?.isShowing == true) {
                this.fragment.progressDialog?.dismiss()
            }
            this.fragment.binding.llNoBuddyViewDisplay.visibility = View.VISIBLE
            this.fragment.binding.rvFriendViewDisplay.visibility = View.GONE
            this.fragment.binding.llTryAgainViewDisplay.visibility = View.GONE
        } else {
            this.fragment.binding.llNoBuddyViewDisplay.visibility = View.GONE
            this.fragment.binding.rvFriendViewDisplay.visibility = View.VISIBLE
            this.fragment.binding.llTryAgainViewDisplay.visibility = View.GONE
        }
        if (response.isSuccessful) {
            try {
                // A successful body that is not a JSON object makes this constructor throw
                // JSONException, which is handled in the catch below.
                val json = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $json")
                this.fragment.setAdapter(json)
            } catch (e: JSONException) {
                if (this.fragment.progressDialog != null && this.fragment.progressDialog?.isShowing == true) {
                    this.fragment.progressDialog?.dismiss()
                }
                this.fragment.binding.llTryAgainViewDisplay.visibility = View.VISIBLE
                this.fragment.binding.rvFriendViewDisplay.visibility = View.GONE
                this.fragment.binding.llNoInternetDisplayView.visibility = View.GONE
                RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (!this.fragment.isAdded) {
            return
        }
        if (this.fragment.progressDialog != null) {
            if (this.fragment.progressDialog != null && this.fragment.progressDialog?.isShowing == true) {
                this.fragment.progressDialog?.dismiss()
            }
        }
        this.fragment.binding.llTryAgainViewDisplay.visibility = View.VISIBLE
        this.fragment.binding.rvFriendViewDisplay.visibility = View.GONE
        this.fragment.binding.llNoInternetDisplayView.visibility = View.GONE
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
