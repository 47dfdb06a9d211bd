/*
 * Handles the server reply to a request that unhides a buddy from the friend list screen. On a
 * successful reply it shows a connected toast while the fragment is attached. It also removes the
 * buddy's friend code from the hidden-buddies fragment held on MyApplication, when one exists, and
 * dismisses the progress dialog. Failed replies and network errors dismiss the dialog only while
 * the fragment is attached, and onFailure also logs the error message.
 */
package app.friends

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONException
import org.json.JSONObject

internal class UnhideBuddyCallback(val fragment: FriendListFragment, val buddy: FetchBuddy) :
   retrofit2.Callback<JsonObject?> {
   override fun onResponse(call: retrofit2.Call<JsonObject?>, response: retrofit2.Response<JsonObject?>) {
      val builder = com.google.firebase.appcheck.internal.RetrofitLog.startErrorLog(call, "call", response, "response", "error")
      // The body is handled only when RetrofitLog.logBodyAndIsSuccessful returns true. Otherwise no toast is shown and the
      // dialog is only dismissed.
      if (com.google.firebase.appcheck.internal.RetrofitLog.logBodyAndIsSuccessful(
            com.google.firebase.appcheck.internal.RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"),
            response.body(), "RetrofitResponce", response
         )
      ) {
         try {
            // Rebuilding a JSONObject from the Gson-serialized body can throw JSONException. That
            // skips the toast and the list update and goes to the catch, which still dismisses the
            // dialog.
            Log.e("RetrofitResponce    ", "error  ssaa " + JSONObject(Gson().toJson(response.body())))
            if (this.fragment.isAdded) {
               Toast.makeText(
                  this.fragment.requireContext(),
                  this.fragment.getString(R.string.connected_successfully), Toast.LENGTH_SHORT
               ).show()
            }
            // The reference lives on MyApplication, so this update runs even when the current
            // fragment is detached. A null reference just skips it.
            if (MyApplication.hiddenFragment != null) {
               MyApplication.hiddenFragment!!.removeBuddyFromHiddenList(this.buddy.friendCode)
            }

            if (this.fragment.progressDialog != null && this.fragment.progressDialog!!
                  .isShowing
            ) {
               this.fragment.progressDialog!!.dismiss()
            }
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
      // t.message can be null, so the throwable's own string is logged in that case.
      Log.e("RetrofitResponce", t.message ?: t.toString())
   }
}
