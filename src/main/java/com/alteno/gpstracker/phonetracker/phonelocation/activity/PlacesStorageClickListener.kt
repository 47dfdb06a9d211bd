/*
 * Dispatches the buttons of the place detail screen by action index: share the shown address, copy
 * it, go on to saving the current location, close, or open the stored places list. Share and copy
 * are throttled through the activity's lastClickMillis, which all instances for that activity
 * share. Two such taps less than a second apart therefore run only the first. The save branch
 * passes on the activity's currantLocationText, coordinates and savedPlacesList as they are at tap
 * time.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class PlacesStorageClickListener(
    private val activity: PlacesStorageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    // The address is read from the text view, so whatever is displayed at tap time
                    // is what gets shared.
                    val address = activity.binding.tvAddressViewDisplay.text.toString()
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, address)
                    // Apps offered first in the chooser
                    val packages = arrayOf(
                        "com.whatsapp", "com.facebook.orca", "com.discord", "org.telegram.messenger",
                        "com.instagram.android", "com.skype.raider", "com.twitter.android",
                        "com.snapchat.android", "com.microsoft.office.lync15", "com.android.mms",
                        "com.google.android.apps.messaging", "com.linkedin.android"
                    )
                    val targetedIntents = ArrayList<Intent>()
                    // One targeted send intent is built per listed package, each with the same
                    // text. The plain intent stays the chooser's main target, so any other app
                    // that accepts text can still be picked.
                    for (packageName in packages) {
                        val targetedIntent = Intent(Intent.ACTION_SEND)
                        targetedIntent.type = "text/plain"
                        targetedIntent.putExtra(Intent.EXTRA_TEXT, address)
                        targetedIntent.setPackage(packageName)
                        targetedIntents.add(targetedIntent)
                    }
                    val chooser = Intent.createChooser(shareIntent, "Share via")
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toTypedArray())
                    activity.startActivity(chooser)
                }
            }

            1 -> {
                if (SystemClock.elapsedRealtime() - activity.lastClickMillis >= 1000L) {
                    activity.lastClickMillis = SystemClock.elapsedRealtime()
                    val address = activity.binding.tvAddressViewDisplay.text.toString()
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Address", address))
                    Toast.makeText(activity, R.string.address_copied, Toast.LENGTH_SHORT).show()
                }
            }

            // Preloads the native ad for the place details slot and logs the save click event
            // before leaving. The !! throws if MyApplication.instance is null.
            2 -> {
                IKSdkController.preloadNativeAd(AdHelper.PLACE_DETAILS_NATIVE, null)
                MyApplication.instance!!.EventRegister("button_save_location_click", Bundle())
                val intent = Intent(activity, SaveLocationSetupActivity::class.java)
                // The receiving screen has to read these extras under exactly these key names,
                // including the Currant spelling.
                intent.putExtra("CurrantLocation", activity.currantLocationText)
                intent.putExtra("CurrantLocationGetLatitude", activity.currentLatitude)
                intent.putExtra("CurrantLocationGetLongitude", activity.currentLongitude)
                intent.putExtra("savedPlacesList", activity.savedPlacesList)
                Log.d("currantLocationText", "onClick: currantLocationText----->" + activity.currantLocationText)
                activity.startActivity(intent)
                // Finishing here means back from the setup screen does not return to this one.
                activity.finish()
            }

            3 -> {
                activity.finish()
            }

            else -> {
                // The stored places list opens on top, and this screen stays in the back stack.
                activity.startActivity(Intent(activity, StoredPlacesActivity::class.java))
            }
        }
    }


}
