/*
 * Click handling for RegisterAccountActivity, with one listener instance per button chosen by
 * actionId: share the user's code, send a friend request, go back, open the guideline screen, or
 * copy the code. It reads and writes the activity's state directly, such as lastClickTime, myCode,
 * permissions and interAd. The friend-request path also sets the application-wide isServiceStat
 * flag. That request is guarded by a fixed chain of checks that stops at the first one that fails.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import ads2.AdHelper

import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

import kotlin.Pair

import analytics.AnalyticsTracker

import app.util.DeviceUtils
import app.util.LocationHelper
import app.util.PermissionHelper

internal class RegisterAccountClickListener(
    private val activity: RegisterAccountActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Debounce: a share is accepted only when at least 1000 ms have passed since the
                // last accepted one. With lastClickTime at 5000, a tap at 5600 is ignored and one
                // at 6000 goes through; ignored taps do not move lastClickTime.
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime) >= 1000L) {
                    AnalyticsTracker.sendTracking(
                        "ft_addfriend",
                        Pair("action_type", "action"),
                        Pair("action_name", "share_code_add_friend"),
                        Pair("feature_target", "no")
                    )
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    val link: String =
                        "https://invite.example?userCode=" + activity.myCode
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    // The share text is the localized detail, then " : " and the code, then the
                    // invite link after a line break; the link ends with the same code as its
                    // userCode parameter.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        activity.getResources()
                            .getString(R.string.share_code_detail) + " : " + activity.myCode + " \n " + link
                    )
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getResources().getString(R.string.app_name) + " - " + activity.getResources()
                            .getString(R.string.user_code)
                    )
                    activity.startActivity(Intent.createChooser(intent, "Share using:"))
                }
            }

            1 -> {
                // Logged before any check, so taps stopped by permissions, network or location
                // still count; this path has no debounce.
                AnalyticsTracker.sendTracking(
                    "ft_addfriend",
                    Pair("action_type", "action"),
                    Pair("action_name", "send_request_add_friend"),
                    Pair("feature_target", "no")
                )
                if ((!PermissionHelper.checkPermissions(activity.permissions, activity))) {
                    activity.requestAppPermissions()
                } else if ((!DeviceUtils.isNetworkConnected(activity))) {
                    Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                } else {
                    if ((!LocationHelper.isLocationEnabled(activity))) {
                        LocationHelper.createNoGpsAlertMessage(activity)
                    } else {
                        // The flag is set before the service starts, so later taps skip the start
                        // while it stays true.
                        if ((!MyApplication.instance!!.isServiceStat)) {
                            MyApplication.instance!!
                                .isServiceStat = true
                            LocationHelper.startLocationService(activity)
                        }
                        MyApplication.instance!!.EventRegister(
                            "add_friends_button_click",
                            Bundle()
                        )
                        // addFriend runs only from the ad's dismiss callback, after which
                        // loadAppOpen is cleared.
                        activity.showInterAds(
                            activity.interAd,
                            AdHelper.SEND_REQUEST_FRIEND,
                            object : RegisterAccountActivity.OnAdDismis {
                                override fun onDismiss() {
                                    activity.addFriend()
                                    loadAppOpen = false
                                }
                            })
                    }
                }
            }

            2 -> {
                activity.onBackPressed()
            }

            3 -> {
                val guideline_intent: Intent =
                    Intent(activity, GuidelineInformationQuestion::class.java)
                guideline_intent.putExtra("FriendAccount", "FriendAccount")
                activity.startActivity(guideline_intent)
            }

            else -> {
                // Copies the text shown in tvCodeViewDisplay, not myCode, under the clip label
                // code.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(
                    "code",
                    activity.binding.tvCodeViewDisplay.getText().toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, R.string.code_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
