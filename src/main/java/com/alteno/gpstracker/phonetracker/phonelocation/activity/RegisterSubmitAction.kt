/*
 * Runs one of two submit paths for RegisterAccountActivity, chosen by the action at construction.
 * Action 0 closes the screen, first starting MainActivity when the screen was opened from the
 * dashboard or onboarding. Any other action reads the friend code, trimmed and upper-cased, and
 * the nickname. When isNameRequired is set, it renames a friend by posting a JSON body to
 * editFriend; otherwise it validates the fields and connectivity before calling
 * activity.addFriend.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.util.NetworkUtils
import api.ApiClient
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.util.Locale

class RegisterSubmitAction(val activity: RegisterAccountActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (activity.isFromDashboard || activity.isFromOnboarding) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
                activity.finish()
            }

            else -> {
                // Locale.ROOT applies locale-independent case rules, so the same typed code
                // upper-cases identically on every device language.
                val otherCode =
                    activity.binding.pinOtherCodeViewDisplay.text.toString().trim()
                        .uppercase(Locale.ROOT)

                val nickName =
                    activity.binding.edtOtherCodeNameViewDisplay.text.toString().trim()
                // In this mode only a non-blank nickname is required here; the code field is not
                // checked before the edit request.
                if (activity.isNameRequired) {
                    if (activity.binding.edtOtherCodeNameViewDisplay.text.toString()
                            .trim().isNotEmpty() &&
                        activity.binding.edtOtherCodeNameViewDisplay.text.toString()
                            .trim().isNotBlank()
                    ) {
                        try {
                            // If creating the service or enqueuing throws, the catch below
                            // dismisses the dialog again; otherwise the dialog is left open while
                            // the request is sent to FriendNameUpdateCallback, which receives the
                            // activity and nickname.
                            activity.progressDialog.show()

                            val apiService = ApiClient.getFriendsClient(activity)
                                .create(ApiClient.ApiService::class.java)

                            val gsonObject = JsonObject()
                            gsonObject.addProperty("currentUserCode", activity.myCode)
                            gsonObject.addProperty("friendUserCode", otherCode)
                            gsonObject.addProperty("nickName", nickName)
                            Log.e("RetrofitResponce", "updateValue obj: $gsonObject")

                            // enqueue sends the request asynchronously, so invoke returns before
                            // any reply arrives.
                            apiService.editFriend(gsonObject).enqueue(
                                FriendNameUpdateCallback(activity, nickName)
                            )
                        } catch (ex: Exception) {
                            if (activity.progressDialog.isShowing) {
                                activity.progressDialog.dismiss()
                            }
                            Log.e("RetrofitResponce", "updateValue: $ex")
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_enter_name),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Checks run in order and stop at the first failure: name, then a non-empty
                    // code, then a code other than the user's own. For example, a blank name with
                    // an empty code shows only the enter-name toast.
                    if (nickName.isEmpty() || nickName.isBlank()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_enter_name),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (otherCode.isEmpty()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_enter_code),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (otherCode == activity.myCode) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.you_can_not_enter_your_code),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // On Wi-Fi, the network must also be reported available; without Wi-Fi,
                        // mobile data being enabled is enough to call addFriend.
                        if (NetworkUtils().isWifiConnected(activity)) {
                            if (NetworkUtils().isNetworkAvailable(activity)) {
                                activity.addFriend(otherCode, nickName)
                            } else {
                                Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else if (NetworkUtils().isMobileDataEnabled(activity)) {
                            activity.addFriend(otherCode, nickName)
                        } else {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }


}
