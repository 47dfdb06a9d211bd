/*
 * Handles the server reply to a request that turns tracking of one buddy on or off in the friend
 * list. When the logging helper reports the reply as successful, it sets the button label from the
 * connected flag. It then flips the buddy's tracking through the fragment's connectBuddy or
 * disconnectBuddy. It updates the entry at position in the fragment's buddies list and refreshes
 * the adapter. Failed replies and network errors only dismiss the fragment's progress dialog when
 * it is showing.
 */
package app.friends

import android.util.Log
import android.widget.Button
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONException
import org.json.JSONObject

internal class ToggleTrackingCallback(
   private val connected: Boolean,
   private val connectButton: Button,
   private val buddy: FetchBuddy,
   private val fragment: FriendListFragment,
   private val position: Int
) : retrofit2.Callback<JsonObject?> {
   override fun onResponse(
      call: retrofit2.Call<JsonObject?>,
      response: retrofit2.Response<JsonObject?>
   ) {
      val builder = com.google.firebase.appcheck.internal.RetrofitLog.startErrorLog(call, "call", response, "response", "error")
      if (com.google.firebase.appcheck.internal.RetrofitLog.logBodyAndIsSuccessful(
            com.google.firebase.appcheck.internal.RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"),
            response.body(), "RetrofitResponce", response
         )
      ) {
         try {
            // Building a JSONObject from the re-serialized body is what can throw JSONException
            // here. If it does, the state changes below are skipped and only the dialog is
            // dismissed.
            Log.e("RetrofitResponce    ", "error  ssaa " + JSONObject(Gson().toJson(response.body())))
            if (this.connected) {
               this.connectButton.text = "Disconnect"
            } else {
               this.connectButton.text = "Connect"
            }
            Log.e("RetrofitResponce", "isTracking: " + this.buddy.isTracking)
            // The branch reads the captured buddy object, while the write below targets the list
            // entry at position. For a buddy whose myTracking is true, disconnectBuddy runs and
            // that entry becomes false.
            if (this.buddy.myTracking) {
               this.fragment.disconnectBuddy(this.buddy, this.position, this.connectButton)
               this.fragment.buddies[this.position].myTracking = false
            } else {
               this.fragment.connectBuddy(this.buddy, this.position, this.connectButton)
               this.fragment.buddies[this.position].myTracking = true
            }
            fragment.adapter.notifyDataSetChanged()
         } catch (e: JSONException) {
            if (this.fragment.progressDialog != null && this.fragment.progressDialog!!
                  .isShowing
            ) {
               this.fragment.progressDialog!!.dismiss()
            }
            com.google.firebase.appcheck.internal.RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
         }
      } else if (this.fragment.isAdded) {
         if (this.fragment.progressDialog != null && this.fragment.progressDialog!!
               .isShowing
         ) {
            this.fragment.progressDialog!!.dismiss()
         }
      }
   }

   override fun onFailure(call: retrofit2.Call<JsonObject?>, t: Throwable) {
      if (!this.fragment.isAdded) {
         return
      }
      if (this.fragment.progressDialog != null && this.fragment.progressDialog!!
            .isShowing
      ) {
         this.fragment.progressDialog!!.dismiss()
      }
      Log.e("RetrofitResponce", t.message ?: t.toString())
   }
}
