/*
 * Handles taps on the share-security-code screen by option index: go back, copy the code, share
 * it, open registration, or open the guideline screen. It reads and updates state on
 * ShareSecurityCodeActivity (binding, myCode, lastUpdateTime), so the debounce time is shared by
 * all share listeners on that activity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController

class ShareCodeClickListener(
    private val activity: ShareSecurityCodeActivity,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            when (option) {
                0 -> {
                    onBackPressed()
                }
                1 -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the text currently shown in the code view, not myCode. The label
                    // "code" is only a description for the clipboard entry.
                    val clip = ClipData.newPlainText("code", binding!!.tvCodeViewDisplay.getText().toString())
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(activity, R.string.code_copied, Toast.LENGTH_SHORT).show();
                }
                2 -> {
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastUpdateTime < 1000) {
                        return
                    }
                    lastUpdateTime = SystemClock.elapsedRealtime()
                    val shareLink =
                        "https://share.example?userCode=" + myCode
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // The shared text is the localized detail string, then myCode, then the link
                    // on a new line. The subject is built from the app name and the "user code"
                    // label.
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT, resources.getString(R.string.share_code_detail) + " : "
                                + myCode + " \n " + shareLink
                    )
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name) + " - " + resources.getString(R.string.user_code)
                    )
                    startActivity(Intent.createChooser(shareIntent, "Share using:"))
                }
                3 -> {
                    // Starts loading the add-friend native ad before opening registration, so it
                    // can be ready when that screen needs it. isEdit false opens the screen for a
                    // new entry.
                    IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null);
                    val intent = Intent(activity, RegisterAccountActivity::class.java)
                    intent.putExtra("isEdit", false)
                    startActivity(intent)
                }
                else -> {
                    // Every index not matched above ends here. The "MySecurityCode" extra tells
                    // the guideline screen which entry point opened it.
                    val intent =Intent(activity, GuidelineInformationQuestion::class.java)
                    intent.putExtra("MySecurityCode", "MySecurityCode")
                    startActivity(intent)
                }
            }
        }
    }
}
