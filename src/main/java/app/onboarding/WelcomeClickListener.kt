/*
 * Handles two kinds of click on the welcome screen, chosen by kind: 0 is an option card, and any
 * other value is the Next button. An option click records the choice in activity.pendingText as
 * ConnectWithOther, ConnectedByOther or SkipForNow and sets activity.isInitialized. It also moves
 * the enlarged highlight from the card held in contentLayout to the clicked card. Next reads that
 * shared state: it tracks, then refuses if there is no choice. On the first pass it goes through
 * AdminPermissionActivity with the choice as an extra; otherwise it opens the screen for the
 * choice and finishes the welcome activity.
 */
package app.onboarding

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.activity.AdminPermissionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewWelcomeActivity
import ads2.AdHelper
import analytics.AnalyticsTracker
import app.util.PrefsManager

/**
 * All state across clicks lives on the activity (pendingText, isInitialized, contentLayout); the
 * listener itself holds only the activity and kind.
 */
class WelcomeClickListener(
    val activity: NewWelcomeActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            Log.e("SelectAnyOption", view.toString())
            // Matches by identity against the bound views; any view that is neither connect card
            // falls to SkipForNow.
            when (view) {
                activity.binding.llConnectWithOther -> {
                    activity.pendingText = "ConnectWithOther"
                    Log.e("SelectAnyOption", "1")
                }

                activity.binding.llConnectedByOther -> {
                    activity.pendingText = "ConnectedByOther"
                    Log.e("SelectAnyOption", "2")

                }

                else -> {
                    activity.pendingText = "SkipForNow"
                    Log.e("SelectAnyOption", "3")
                }

            }
            // isInitialized only records that some choice exists and is never cleared here, so
            // picking another card just replaces pendingText.
            activity.isInitialized = true
            // Shrinks the previously chosen card back to scale 1; on the first click contentLayout
            // is null and the safe calls skip this.
            activity.contentLayout?.animate()?.apply {
                scaleX(1f)
                scaleY(1f)
                duration = 300
                start()
            }

            // Scale up selected layout
            (view as LinearLayout).animate().apply {
                scaleX(1.10f)
                scaleY(1.10f)
                duration = 300
                start()
            }

            // Keeping the clicked card lets the next selection shrink it, so at most one card
            // stays enlarged.
            activity.contentLayout = view

        } else {
            // The event is sent before the choice check, so it also fires for a refused Next
            // press.
            AnalyticsTracker.sendTracking(
                eventName = "ft_onboarding",
                "action_type" to "action",
                "action_name" to "welcome_next",
                "feature_target" to "no"
            )
            if (!activity.isInitialized) {
                Toast.makeText(activity, "Please Select Any Option", Toast.LENGTH_SHORT).show()
                return
            }
            // Once a launch (the splash clears the flag) the device-admin step comes first; it
            // takes the choice along and moves on to the same screens.
            val prefs = PrefsManager.getInstance(activity)
            if (!prefs.getBoolean(PrefsManager.IS_SHOW_ADMIN_PERMISSION_DIALOG, false)) {
                // Writing the flag before leaving means this branch runs once until the flag is
                // cleared again.
                prefs.putBoolean(PrefsManager.IS_SHOW_ADMIN_PERMISSION_DIALOG, true)
                activity.startActivity(Intent(activity, AdminPermissionActivity::class.java)
                    .putExtra("SelectAnyOption", activity.pendingText))
                activity.finish()
                return
            }

            // Compares against the same literals written on kind 0; SkipForNow and any other value
            // fall through to MainActivity.
            if (activity.pendingText == "ConnectWithOther") {
                Log.e("Selecteddd", "1")
                // The destination screen's native ad is requested before that activity starts.
                IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                val intent = Intent(activity, RegisterAccountActivity::class.java)
                intent.putExtra("isEdit", false)
                intent.putExtra("isFromWelCome", true)
                activity.startActivity(intent)
                activity.finish()
            } else if (activity.pendingText == "ConnectedByOther") {
                IKSdkController.preloadNativeAd(AdHelper.SHARE_CODE_NATIVE, null)
                val intent = Intent(activity, ShareSecurityCodeActivity::class.java)
                intent.putExtra("isFromWelCome", true)
                activity.startActivity(intent)
                activity.finish()
                Log.e("Selecteddd", "2")
            } else {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                Log.e("Selecteddd", "3")
            }

        }
    }
}
