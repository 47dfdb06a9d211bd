/*
 * Routes taps on the group invite screen by the integer action given at construction. The actions
 * cover four throttled share calls on the activity, copying the shown circle code, closing the
 * screen, and a generic text share. Each instance serves one button. Throttled branches read and
 * write the activity's lastClickMillis, which every instance for that activity shares. A tap on
 * any throttled button therefore blocks all the other throttled buttons for one second.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R

class GroupIdentifierClickListener(
    private val activity: GroupIdentifierActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // whatsapp
                // Throttle example: with lastClickMillis at 5000 ms, a tap at 5600 ms gives 600
                // and is dropped, while a tap at 6000 ms runs. The stored time comes from a fresh
                // read, not from the one compared.
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    activity.sendAppLinkThroughWhatsApp()
                }
            }
            1 -> { // instagram
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    activity.postImageToInstagram()
                }
            }
            2 -> { // facebook
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    activity.postAppLinkToFacebook()
                }
            }
            3 -> {
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    activity.sendAppLinkThroughTwitter()
                }
            }
            4 -> { // copy
                // Copy and back are not throttled, so each tap copies and toasts again; the copied
                // text is what the view shows at tap time.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "circle_code",
                        activity.binding.tvCircleCodeViewDisplay.text.toString()
                    )
                )
                Toast.makeText(activity, activity.getString(R.string.code_copied), Toast.LENGTH_SHORT).show()
            }
            5 -> { // back press
                activity.finish()
            }
            else -> { // other share options
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()

                    // The share text carries the code twice, as plain text and as the groupCode
                    // query value. Both copies come from circleCode, not from the displayed view.
                    val groupId = activity.circleCode
                    val url = "https://group-invite.example?groupCode=$groupId"

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "${activity.resources.getString(R.string.share_code_detail_group)} : ${activity.circleCode} \n $url"
                    )
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "${activity.resources.getString(R.string.app_name)} - ${activity.resources.getString(R.string.group_code)}"
                    )
                    activity.startActivity(Intent.createChooser(shareIntent, "Share using:"))
                }
            }
        }
    }
}
