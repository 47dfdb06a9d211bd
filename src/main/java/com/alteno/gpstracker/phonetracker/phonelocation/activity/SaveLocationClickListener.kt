/*
 * Dispatches clicks on the save-location screen by action code: 0 goes back, 1 closes the screen,
 * and any other code runs the save flow. The save flow first checks that the shown address is not
 * already in savedPlaceList. It then checks the name, phone number, phone validity and note fields
 * in that order, stopping with a toast at the first failure. Only when every check passes is a
 * BookmarkedPlaceModel built from the cleaned inputs, today's date and the activity's coordinates.
 * That model goes to SaveLocationSetupActivity.storeLocation if the connectivity check allows it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel
import app.util.NetworkUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SaveLocationClickListener(
    private val activity: SaveLocationSetupActivity, private val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {activity.onBackPressed()}
            1 -> {activity.finish()}
            else -> {
                EventLog.logEvent(MyApplication.instance,"button_save_click")
                // A saved place whose locationAddress equals the address label's text counts as an
                // existing entry; a null or empty list skips this check.
                if (activity.savedPlaceList != null && activity.savedPlaceList!!.isNotEmpty() && activity.savedPlaceList!!.any { bookmarkedPlaceModel -> bookmarkedPlaceModel.locationAddress == activity.binding.tvAddressViewDisplay.text }) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.place_already_exist),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Each field is trimmed before the empty test, so input made only of spaces
                    // counts as missing.
                    if (activity.binding.etLocationNameInputViewDisplay.text.toString().trim()
                            .isEmpty()
                    ) {
                        Toast.makeText(
                            activity,
                            R.string.please_enter_location_name,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (activity.binding.etPhoneNumberInputViewDisplay.text.toString().trim()
                                .isEmpty()
                        ) {
                            Toast.makeText(
                                activity,
                                R.string.please_enter_phone_number,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // isValidFullNumber is read from the country-code picker view. A
                            // number it rejects stops the flow here even though the field is not
                            // empty.
                            if (!activity.binding.ccpViewDisplay.isValidFullNumber) {
                                Toast.makeText(
                                    activity,
                                    R.string.please_enter_valid_phone_number,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                if (activity.binding.etNoteInputViewDisplay.text.toString().trim()
                                        .isEmpty()
                                ) {
                                    Toast.makeText(
                                        activity,
                                        R.string.please_enter_note,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    val calendar = Calendar.getInstance()
                                    // Gives the weekday name, a two-digit day, a short month name
                                    // and a four-digit year in the device locale; no time of day
                                    // is included.
                                    val simpleDateFormat = SimpleDateFormat(
                                        "EEEE, dd-MMM-yyyy",
                                        Locale.getDefault()
                                    )
                                    // In the model built next, name, address and note have
                                    // whitespace runs collapsed to one space. The phone number has
                                    // all whitespace removed and gets a + and the picker's country
                                    // code in front, so code 1 with "555 0100" gives "+1 5550100".
                                    val currentDateAndTime =
                                        simpleDateFormat.format(calendar.time)
                                    // The place is built before the connectivity check, so invalid coordinates fail first
                                    val bookmarkedPlaceModel = BookmarkedPlaceModel(
                                        activity.myCode,
                                        activity.binding.etLocationNameInputViewDisplay.text.toString()
                                            .trim()
                                            .replace("\\s+".toRegex(), " "),
                                        activity.binding.tvAddressViewDisplay.text.toString()
                                            .trim()
                                            .replace("\\s+".toRegex(), " "),
                                        "+" + activity.binding.ccpViewDisplay.selectedCountryCode + " " + activity.binding.etPhoneNumberInputViewDisplay.text.toString()
                                            .trim()
                                            .replace("\\s+".toRegex(), ""),
                                        activity.binding.etNoteInputViewDisplay.text.toString()
                                            .trim()
                                            .replace("\\s+".toRegex(), " "),
                                        currentDateAndTime,
                                        activity.currentLatitude!!.toDouble(),
                                        activity.currentLongitude!!.toDouble()
                                    )
                                    // On Wi-Fi, the network must also report as available; off
                                    // Wi-Fi, enabled mobile data is enough. Both passing branches
                                    // give the same model to storeLocation, and each failing one
                                    // shows the same retry toast.
                                    if (NetworkUtils().isWifiConnected(activity)) {
                                        if (NetworkUtils().isNetworkAvailable(activity)
                                        ) {
                                            activity.storeLocation(bookmarkedPlaceModel)
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.try_again_json),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        if (NetworkUtils().isMobileDataEnabled(
                                                activity
                                            )
                                        ) {
                                            activity.storeLocation(bookmarkedPlaceModel)
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.try_again_json),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
