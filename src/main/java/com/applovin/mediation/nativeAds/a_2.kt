/*
 * Routes view clicks to one of many actions using a single listener class. The integer chosen at
 * construction picks a branch in onClick, and the paired object is cast to the type that branch
 * expects. Some branches forward the click and view to a handler on the target. Others close a
 * dialog or popup, go back, toggle a password field, or start the next screen and finish the
 * current one. Several navigation branches first preload a native ad slot or send an analytics
 * event before launching. The two fields are read-only, so each listener keeps one fixed behaviour
 * for its lifetime.
 */
package com.applovin.mediation.nativeAds

import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.five_corp.ad.internal.view.I
import com.five_corp.ad.internal.view.c_2
import com.google.android.material.datepicker.m_2
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.inmobi.media.O6
import com.inmobi.media.k2_2
import com.inmobi.media.o8_2
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.AdminPermissionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.FriendsListActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GuidelineInformationQuestion
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.NearbyPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.WelComeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.LockscreenActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import analytics.AnalyticsTracker
import textfield.SearchInputHolder
import textfield.ListDialogHolder
import textfield.PasswordFieldHolder
import ads2.AdHelper
import app.friends.OnboardingFourFragment
import app.friends.OnboardingOneFragment
import app.onboarding.OnboardingNativeFragment
import app.onboarding.OnboardingFragment
import app.util.PrefsManager
import dialog.CloseableDialog
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendListAdapter

/**
 * Shared click listener: [a] selects which action runs on the target object [b].
 */
class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : View.OnClickListener {

    /**
     * Each branch casts b with an unchecked as, so the index and the object's type must be paired
     * correctly when the listener is built. A mismatch throws ClassCastException on the click, not
     * at construction. Values 0 to 28 have their own branch, and every other value, including
     * negatives, reaches the OnboardingFragment branch at the end.
     */
    override fun onClick(v: View) {
        when (a) {
            // Cases 0 to 3 hand the click and the clicked view to the target's handler; case 2
            // instead calls c_2.a with the Pair itself as the first argument.
            0 -> MaxNativeAdView.b(b as MaxNativeAd, v)
            1 -> (b as I).a(v)
            2 -> c_2.a(b as Pair<*, *>, v)
            3 -> (b as c_2).a(v)
            4 -> {
                val datePicker = b as m_2
                // The steps run in this order: B's enabled state is taken from
                // b().isSelectionComplete before z is toggled, then o flips, and f(z) and e() run
                // after the new value is set.
                datePicker.B.isEnabled = datePicker.b().isSelectionComplete
                datePicker.z.toggle()
                // o flips between two values: 1 becomes 0, while 0 or any other value becomes 1,
                // so for example 2 becomes 1.
                datePicker.o = if (datePicker.o == 1) 0 else 1
                datePicker.f(datePicker.z)
                datePicker.e()
            }

            5 -> {
                val SearchInputHolder = b as SearchInputHolder
                // Nothing happens when the field is absent; otherwise the text is cleared in place
                // first and the holder is notified afterwards, so its callback sees the empty
                // field.
                if (SearchInputHolder.searchInput != null) {
                    SearchInputHolder.searchInput.getText()?.clear()
                    SearchInputHolder.notifyCleared()
                }
            }

            6 -> {
                val ListDialogHolder = b as ListDialogHolder
                ListDialogHolder.dismissList()
            }

            7 -> {
                val PasswordFieldHolder = b as PasswordFieldHolder
                if (PasswordFieldHolder.passwordInput != null) {
                    // The selection end is read before the transformation is swapped so it can be
                    // put back; a value of -1, meaning no selection, is not restored.
                    val selectionEnd = PasswordFieldHolder.passwordInput.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // shows the text; any other state, including none, masks it again.
                    if (PasswordFieldHolder.passwordInput.transformationMethod is PasswordTransformationMethod) {
                        PasswordFieldHolder.passwordInput.transformationMethod = null
                    } else {
                        PasswordFieldHolder.passwordInput.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        PasswordFieldHolder.passwordInput.setSelection(selectionEnd)
                    }
                    // refresh runs only after both the new masking state and the cursor position
                    // are in place.
                    PasswordFieldHolder.refresh()
                }
            }

            // Cases 8 to 16 pass the target and the clicked view to an a method on the target's
            // class.
            8 -> IkmInterAdActivity.a(b as IkmInterAdActivity, v)
            9 -> IkmLoadingAdActivity.a(b as IkmLoadingAdActivity, v)
            10 -> IkmOpenAdActivity.a(b as IkmOpenAdActivity, v)
            11 -> {
                val CloseableDialog = b as CloseableDialog
                // When closable is false the click is ignored and the dialog stays open.
                if (CloseableDialog.closable) {
                    CloseableDialog.closeDialogByClick()
                }
            }

            12 -> IkmWALF.a(b as IkmWALF, v)
            13 -> IkmWidgetAdLayout.a(b as IkmWidgetAdLayout, v)
            14 -> O6.a(b as O6, v)
            15 -> k2_2.a(b as k2_2, v)
            16 -> o8_2.a(b as o8_2, v)
            17 -> {
                val adminPermissionActivity = b as AdminPermissionActivity
                val policyManager = adminPermissionActivity.devicePolicyManager
                val isAdminActive = policyManager.isAdminActive(adminPermissionActivity.adminComponent)
                // The screen only moves on once device admin is active for the admin receiver.
                // Otherwise a toast is shown and the user stays here.
                if (isAdminActive) {
                    // selectedOption picks the next screen; == is equality in Kotlin, so a null
                    // option falls through to MainActivity. The two connect paths preload their
                    // matching native ad first. Every path finishes this activity, so back does
                    // not return to the admin screen.
                    if (adminPermissionActivity.selectedOption == "ConnectWithOther") {
                        IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                        val intent1 =
                            Intent(adminPermissionActivity, RegisterAccountActivity::class.java)
                        intent1.putExtra("isEdit", false)
                        intent1.putExtra("isFromWelCome", true)
                        adminPermissionActivity.startActivity(intent1)
                        adminPermissionActivity.finish()
                    } else if (adminPermissionActivity.selectedOption == "ConnectedByOther") {
                        IKSdkController.preloadNativeAd(AdHelper.SHARE_CODE_NATIVE, null)
                        val intent2 =
                            Intent(adminPermissionActivity, ShareSecurityCodeActivity::class.java)
                        intent2.putExtra("isFromWelCome", true)
                        adminPermissionActivity.startActivity(intent2)
                        adminPermissionActivity.finish()
                    } else {
                        val intent3 =
                            Intent(adminPermissionActivity, MainActivity::class.java)
                        adminPermissionActivity.startActivity(intent3)
                        adminPermissionActivity.finish()
                    }
                } else Toast.makeText(
                    adminPermissionActivity,
                    "Please Enable Admin Permission First",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Cases 18 to 24 close or leave the current UI by going back, finishing, or dismissing
            // a popup, a dialog or the adapter's delete dialog.
            18 -> (b as FriendsListActivity).onBackPressed()
            19 -> (b as GuidelineInformationQuestion).onBackPressed()
            20 -> (b as LocationTrackingActivity).finish()
            21 -> (b as PopupWindow).dismiss()
            22 -> (b as NearbyPlacesActivity).onBackPressed()
            23 -> (b as Dialog).dismiss()
            24 -> (b as FriendListAdapter).deleteDialog.dismiss()
            25 -> {
                val onboardingFourFragment = b as OnboardingFourFragment
                // The event is logged before the try block, so it is recorded even if launching
                // WelComeActivity fails.
                EventLog.logEvent(
                    MyApplication.instance,
                    "welcome_click_next"
                )
                try {
                    IKSdkController.preloadNativeAd(AdHelper.WELCOME_NATIVE_BOTTOM, null)
                    onboardingFourFragment.startActivity(
                        Intent(
                            onboardingFourFragment.context,
                            WelComeActivity::class.java
                        )
                    )
                    // finish followed by overridePendingTransition(0, 0) closes the host without
                    // an animation; any exception from this block is caught and the click has no
                    // further effect.
                    onboardingFourFragment.requireActivity().finish()
                    onboardingFourFragment.requireActivity().overridePendingTransition(0, 0)
                } catch (ex: Exception) {
                }
            }

            26 -> {
                val onboardingOneFragment = b as OnboardingOneFragment
                // Tracking is sent even when the fragment is no longer added; only the page change
                // is guarded by isAdded.
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    "action_type" to "action",
                    "action_name" to "onboarding1_skip",
                    "feature_target" to "no"
                )
                if (onboardingOneFragment.isAdded) {
                    // Any status other than "0" counts as skipping ads and targets page index 4,
                    // including null when MyApplication.instance is null. Only "0" targets index
                    // 3.
                    val isSkipAds = MyApplication.instance?.onBoardingFullNativeStatusGet() != "0"
                    val nextPageIndex = if (isSkipAds) 4 else 3
                    try {
                        // The jump happens only when the adapter exists and has more items than
                        // the target index. For example, 5 items with index 4 moves, but 4 items
                        // does not. Any exception is logged with the tag shown.
                        if (OnBordingActivity.viewPager.adapter != null && OnBordingActivity.viewPager.adapter!!.getItemCount() > nextPageIndex) {
                            OnBordingActivity.viewPager.setCurrentItem(nextPageIndex)
                        }
                    } catch (ex: Exception) {
                        EventLog.logError(
                            ex,
                            StringBuilder("Error navigating to page 1: "),
                            "IntroOneFragment"
                        )
                    }
                }
            }

            27 -> {
                val lockscreenActivity = b as LockscreenActivity
                // nextActivity selects the feature screen; unmatched values, including null, only
                // log an error and launch nothing. The lockscreen activity is not finished in any
                // branch.
                val next = lockscreenActivity.nextActivity
                if ("track_location" == next) {
                    val locationTrackingActivity =
                        LiveLocationTrackingActivity::class.java
                    // Before live tracking opens, the selected user code is set to the value
                    // stored under MY_CODE, or an empty string if none is stored.
                    MyApplication.instance!!
                        .setSelectedUserCode(
                            PrefsManager.getInstance(lockscreenActivity)!!.getString("MY_CODE", "")
                        )
                    val intent = Intent(lockscreenActivity, locationTrackingActivity)
                    lockscreenActivity.startActivity(intent)
                } else if ("nearby_locations" == next) {
                    val locationInformationQuestion = NearbyPlacesActivity::class.java
                    val intent = Intent(lockscreenActivity, locationInformationQuestion)
                    lockscreenActivity.startActivity(intent)
                } else if ("zone_alerts" == next) {
                    val zoneNotificationActivity =
                        ZoneNotificationActivity::class.java
                    val intent = Intent(lockscreenActivity, zoneNotificationActivity)
                    lockscreenActivity.startActivity(intent)
                } else if ("chat_friends" == next) {
                    val friendsListActivity = LiveLocationTrackingActivity::class.java
                    val intent = Intent(lockscreenActivity, friendsListActivity)
                    // chat_friends opens the same activity as track_location and is told apart
                    // only by the openFragment extra. Unlike track_location, it does not update
                    // the selected user code.
                    intent.putExtra("openFragment", "chatFriendsFragment")
                    lockscreenActivity.startActivity(intent)
                } else {
                    Log.e("TAG", "openNextActivity: LockScreen Activity invalid next feature")
                }
            }

            28 -> {
                val onboardingNativeFragment = b as OnboardingNativeFragment
                // This is the same tracking event as case 26. Moving on happens only while the
                // fragment is added, and the host from requireActivity is cast to
                // OnBordingActivity, so the fragment must sit in that activity.
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    "action_type" to "action",
                    "action_name" to "onboarding1_skip",
                    "feature_target" to "no"
                )
                if (onboardingNativeFragment.isAdded) {
                    val activity1 = onboardingNativeFragment.requireActivity() as OnBordingActivity
                    activity1.openNextActivity()
                }
            }

            else -> {
                // Reached by every index not matched above. It sends onboarding2_next, opens
                // MainActivity and finishes the host activity. Unlike cases 26 and 28, there is no
                // isAdded check before launching.
                val onboardingFragment = b as OnboardingFragment
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    "action_type" to "action",
                    "action_name" to "onboarding2_next",
                    "feature_target" to "no"
                )
                onboardingFragment.startActivity(
                    Intent(onboardingFragment.requireContext(), MainActivity::class.java)
                )
                onboardingFragment.requireActivity().finish()
            }
        }
    }
}
