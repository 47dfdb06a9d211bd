/*
 * Handles the buttons of the join-group screen by action code. Code 0 reads the code typed into
 * the pin view, checks it is not blank, checks connectivity and then calls enterGroup with that
 * code and the activity's myCode. Code 1 opens a share chooser, and any other code leaves the
 * screen. Codes 0 and 1 share the activity's startTime to drop taps less than a second apart, so a
 * share tap right after a join tap is also ignored.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.applovin.impl.mediation.ads.EventLog
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.util.NetworkUtils
import java.util.Locale

class EnterGroupClickListener(
    private val groupActivity: EnterGroupActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Ignore repeated taps within one second
                run {
                    if (SystemClock.elapsedRealtime() - groupActivity.startTime < 1000) {
                        return
                    }
                    groupActivity.startTime = SystemClock.elapsedRealtime()
                }
                // The click is logged before the code is checked, so taps with an empty code are
                // counted too.
                EventLog.logEvent(MyApplication.instance, "button_join_group_click")

                // The code is uppercased with the root locale; for example, "ab12x" becomes
                // "AB12X".
                val codetopass: String = groupActivity.binding.pinViewAccountCodeViewDisplay.text.toString()
                    .uppercase(Locale.ROOT)
                // The code counts as missing when it is empty or holds only whitespace, such as "
                // ".
                if (groupActivity.binding.pinViewAccountCodeViewDisplay.text.toString().length == 0 ||
                    groupActivity.binding.pinViewAccountCodeViewDisplay.text!!.isBlank()
                )
                    Toast.makeText(
                        groupActivity, R.string.please_enter_code,
                        Toast.LENGTH_SHORT
                    ).show()
                else {


                    // Worked cases: with Wi‑Fi connected, the join needs isNetworkAvailable to be
                    // true as well; without Wi‑Fi, it needs isMobileDataEnabled. Every other case
                    // shows the try_again_json toast and does not call enterGroup.
                    if (NetworkUtils().isWifiConnected(groupActivity)) {
                        if (NetworkUtils().isNetworkAvailable(groupActivity)) {
                            groupActivity.enterGroup(
                                codetopass,
                                groupActivity.myCode
                            )
                        } else Toast.makeText(
                            groupActivity,
                            R.string.try_again_json,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        if (NetworkUtils().isMobileDataEnabled(groupActivity)) {
                            groupActivity.enterGroup(
                                codetopass,
                                groupActivity.myCode
                            )
                        } else Toast.makeText(
                            groupActivity,
                            R.string.try_again_json,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
            1 -> {
                // Ignore repeated taps within one second
                run {
                    if (SystemClock.elapsedRealtime() - groupActivity.startTime < 1000) {
                        return
                    }
                    groupActivity.startTime = SystemClock.elapsedRealtime()
                }
                // The apply receiver is the unbound share intent; the same text goes both on it
                // and on each package-bound copy built below.
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"

                    val shareText = String.format(
                        "%s\nhttps://play.google.com/store/apps/details?id=%s",
                        groupActivity.resources.getString(R.string.share_txt),
                        groupActivity.packageName
                    )

                    putExtra(Intent.EXTRA_TEXT, shareText)

                    // Twelve package names, each turned into one package-bound ACTION_SEND intent
                    // in list order.
                    val packages = listOf(
                        "com.whatsapp",
                        "com.facebook.orca",
                        "com.discord",
                        "org.telegram.messenger",
                        "com.instagram.android",
                        "com.skype.raider",
                        "com.twitter.android",
                        "com.snapchat.android",
                        "com.microsoft.office.lync15",
                        "com.android.mms",
                        "com.google.android.apps.messaging",
                        "com.linkedin.android"
                    )

                    val intentArray = ArrayList<Intent>()
                    packages.forEach { pkg ->
                        val packageIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                            setPackage(pkg)
                        }
                        intentArray.add(packageIntent)
                    }

                    // Here this refers to the outer ACTION_SEND intent from apply, not to the
                    // listener.
                    val chooserIntent = Intent.createChooser(this, "Share via")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray.toTypedArray())
                    groupActivity.startActivity(chooserIntent)
                }
            }
            else -> {
                // Any other code opens MainActivity only when openMainOnFinish is set, then always
                // finishes this screen.
                if (groupActivity.openMainOnFinish)
                    groupActivity.startActivity(Intent(groupActivity, MainActivity::class.java))
                groupActivity.finish()
            }
        }
    }
}
