/*
 * Routes every click on the settings screen, and in the rate dialog that screen opens, through one
 * listener whose action code is fixed when it is built. Each branch works on the activity passed
 * in rather than on the clicked view. Actions 3 and 4 share the activity's timestamp to ignore
 * double taps. Action 3 builds the rate dialog, stores it and its star bar on the activity, and
 * attaches new instances of this class with codes 9 to 15 to the dialog's views. Those codes read
 * ratingDialog and customRatingBar back from the activity, so they depend on action 3 having run
 * first.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.util.RatingStars
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController

/**
 * Codes 0 and 1 belong to the notification permission dialog, 2 to 8 to settings rows, 9 to 14 to
 * the rate dialog's close button and stars, and 15 or any other value to its rate button.
 */
class ConfigurationSettingsClickListener(
    private val settingsActivity: ConfigurationSettingsActivity,  private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Action 0 opens the system notification settings for this app's package through
                // the activity's settingsLauncher2, so the result comes back to that launcher.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    settingsActivity.packageName
                )
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, 101)
                settingsActivity.settingsLauncher2.launch(intent)
                // The permission dialog closes and both activity flags become true only after the
                // launch call returns.
                settingsActivity.permissionDialog1.dismiss()
                settingsActivity.goToSetting = true
                settingsActivity.grantAccess = true
            }
            1 -> {
                // Action 1 closes the permission dialog and turns the notification switch back
                // off, so the switch does not stay on when the user declines.
                settingsActivity.permissionDialog1.dismiss()
                settingsActivity.binding.swNotificationView.isChecked = false
            }
            2 -> settingsActivity.onBackPressed()
            3 -> {
                // Ignore repeated taps within one second
                run {
                    // Worked example: if timestamp is 5000 and a tap comes at 5600, 600 < 1000 and
                    // the tap is dropped; a tap at 6200 passes and stores 6200. Action 4 reads the
                    // same timestamp, so a share tap within a second of this one is dropped too.
                    if (SystemClock.elapsedRealtime() - settingsActivity.timestamp < 1000L) {
                        return
                    }
                    settingsActivity.timestamp = SystemClock.elapsedRealtime()
                }
                val ratingDialogBuilder = AlertDialog.Builder(settingsActivity)
                ratingDialogBuilder.setCancelable(true)
                val oneStar: ImageView
                val współczynnik: ImageView
                val zjednoCzyma: ImageView
                val fourStar: ImageView
                val fiveStar: ImageView
                // The dialog view is inflated with no parent; it gets its size from the dialog
                // once setView attaches it.
                val customDialogView =
                    View.inflate(settingsActivity, R.layout.dialog_rate_us, null)
                oneStar = customDialogView.findViewById(R.id.ivOneStarViewDisplay)
                współczynnik = customDialogView.findViewById(R.id.ivTwoStarViewDisplay)
                zjednoCzyma = customDialogView.findViewById(R.id.ivThreeStarViewDisplay)
                fourStar = customDialogView.findViewById(R.id.ivFourStarViewDisplay)
                fiveStar = customDialogView.findViewById(R.id.ivFiveStarViewDisplay)
                val closeButton =
                    customDialogView.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay)
                val rateusButton =
                    customDialogView.findViewById<AppCompatButton>(R.id.btnRateUsViewDisplay)
                try {
                    // The list order, from one star to five, fixes the index that startSelect
                    // takes: 0 is the first star and 4 the fifth.
                    val arrayList = ArrayList<ImageView>()
                    arrayList.add(oneStar)
                    arrayList.add(współczynnik)
                    arrayList.add(zjednoCzyma)
                    arrayList.add(fourStar)
                    arrayList.add(fiveStar)
                    // The new RatingStars is stored on the activity before init runs, so a failure
                    // inside init is only printed and the dialog still opens.
                    settingsActivity.customRatingBar = RatingStars()
                    settingsActivity.customRatingBar.init(arrayList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // startSelect is called with each index from 0 to 4 in turn, so the dialog opens
                // in whatever state startSelect(4) leaves.
                settingsActivity.customRatingBar.startSelect(0)
                settingsActivity.customRatingBar.startSelect(1)
                settingsActivity.customRatingBar.startSelect(2)
                settingsActivity.customRatingBar.startSelect(3)
                settingsActivity.customRatingBar.startSelect(4)
                // Each child view gets a fresh listener of this class, so its taps come back into
                // this when with codes 9 to 15.
                closeButton.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 9)
                )
                oneStar.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 10)
                )
                współczynnik.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 11)
                )
                zjednoCzyma.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 12)
                )
                fourStar.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 13)
                )
                fiveStar.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 14)
                )
                rateusButton.setOnClickListener(
                    ConfigurationSettingsClickListener(settingsActivity, 15)
                )
                ratingDialogBuilder.setView(customDialogView)
                val alertDialog = ratingDialogBuilder.create()
                // The dialog is kept on the activity so that code 9 and the rate button branch can
                // dismiss it later.
                settingsActivity.ratingDialog = alertDialog
                val window = alertDialog.window!!
                // Only the layout's own background is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
            }
            4 -> {
                // Ignore repeated taps within one second
                run {
                    if (SystemClock.elapsedRealtime() - settingsActivity.timestamp < 1000L) {
                        return
                    }
                    settingsActivity.timestamp = SystemClock.elapsedRealtime()
                }
                run {
                    // Action 4 shares the share_txt string followed by a store link built from
                    // this package name.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"

                    val shareText = settingsActivity.resources.getString(R.string.share_txt) +
                            "\nhttps://play.google.com/store/apps/details?id=" + settingsActivity.packageName
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

                    // Each copy below carries the same text but is bound to one app package, so it
                    // can only open that app.
                    val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.whatsapp")
                    }
                    val messengerIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.facebook.orca")
                    }
                    val discordIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.discord")
                    }
                    val telegramIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("org.telegram.messenger")
                    }
                    val instagramIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.instagram.android")
                    }
                    val skypeIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.skype.raider")
                    }
                    val twitterIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.twitter.android")
                    }
                    val snapchatIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.snapchat.android")
                    }
                    val lyncIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.microsoft.office.lync15")
                    }
                    val mmsIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.android.mms")
                    }
                    val messagesIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.google.android.apps.messaging")
                    }
                    val linkedinIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        setPackage("com.linkedin.android")
                    }


                    // The twelve package-bound intents are passed as EXTRA_INITIAL_INTENTS, which
                    // the chooser lists ahead of the apps matched by the unbound shareIntent.
                    val commIntentArray = listOf(
                        whatsappIntent,
                        messengerIntent,
                        discordIntent,
                        telegramIntent,
                        instagramIntent,
                        skypeIntent,
                        twitterIntent,
                        snapchatIntent,
                        lyncIntent,
                        mmsIntent,
                        messagesIntent,
                        linkedinIntent
                    )
                    val chooserIntent = Intent.createChooser(shareIntent, "Share via")

                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        commIntentArray.toTypedArray()
                    )
                    settingsActivity.startActivity(chooserIntent)
                }
            }
            5 -> {
                run {
                    // Action 5 opens a fixed web page with ACTION_VIEW.
                    val intent = Intent(
                        "android.intent.action.VIEW", Uri.parse(
                            "https://sites.google.com/devstudio.example/phone-number-tracker/phone-tracker"
                        )
                    )
                    settingsActivity.startActivity(intent)
                }
            }
            6 -> {
                // Actions 6 and 7 preload a native ad slot through IKSdkController before starting
                // their screens.
                IKSdkController.preloadNativeAd(AdHelper.NATIVE_FEEDBACK_SCREEN, null)
                settingsActivity.startActivity(Intent(settingsActivity, UserFeedbackActivity::class.java))
            }
            7 -> {
                IKSdkController.preloadNativeAd(AdHelper.NATIVE_MAPTYPE_SCREEN, null)
                settingsActivity.startActivity(Intent(settingsActivity, MapSelectionActivity::class.java))
            }
            8 -> {
                AdHelper.preloadNativeLanguge1()
                val langIntent = Intent(settingsActivity, LanguageSelectionActivity::class.java)
                // The isFromSettings extra is set to true for the language screen.
                langIntent.putExtra("isFromSettings", true)
                settingsActivity.startActivity(langIntent)
            }
            9 -> settingsActivity.ratingDialog.dismiss()
            in 10..14 -> {
                settingsActivity.customRatingBar.startSelect(action.toInt() - 10)
            }
            else -> {
                // Code 15 and any other unmatched code open this app's store page with only
                // FLAG_ACTIVITY_CLEAR_TOP set.
                val fragmentActivity: AppCompatActivity = settingsActivity

                val packageName = fragmentActivity.packageName
                val intent =
                    Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                try {
                    fragmentActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the store link, a toast with google_play_msg is shown
                    // instead.
                    Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.google_play_msg), Toast.LENGTH_SHORT).show()
                }

                // The rate dialog is dismissed whether or not the store page opened.
                settingsActivity.ratingDialog.dismiss()
            }
        }
    }
}
