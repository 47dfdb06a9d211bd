/*
 * Adapts one object to many single-method callback interfaces from Firebase, Play Billing, Maps,
 * Material tabs and navigation, and the Smaato and BidMachine SDKs, so a single instance can be
 * handed to whichever API needs a listener. Each instance holds a target and a mode. The interface
 * method the caller invokes picks the family of behaviour, and where several families share that
 * method, mode picks among them; any mode not listed falls to the else branch. Methods that ignore
 * mode cast target straight away, so a target of the wrong type fails with ClassCastException on
 * the first callback.
 */
package com.google.firebase.firestore.auth

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.hbb20.CountryCodePicker
import com.dortalor.android.sdk.billing.dto.IKOnQueryHistoryListener
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.AdminPermissionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveTrackingBackAction
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SaveLocationSetupActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneCreationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import f.a_2
import io.bidmachine.Executable
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkRegistry
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.RequestTokenPayload
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.protobuf.sdk.Session
import io.bidmachine.s_2
import io.bidmachine.t0_2
import io.bidmachine.utils.lazy.LazyValue
import java.util.concurrent.BlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o9.h_2
import ads2.AdHelper
import app.friends.ChatTabsFragment
import app.friends.FriendsTabsFragment
import app.friends.LiveLocationFragment

/**
 * Shared callback implementation; [mode] selects which behaviour is applied to the captured [target].
 */
class c_2(
    @JvmField val target: Any,
    @JvmField val mode: Int,
) : Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    h_2<Any?, Any?>,
    PurchasesUpdatedListener,
    PurchasesResponseListener,
    a_2<Any?>,
    GoogleMap.OnCameraMoveListener,
    NavigationBarView.OnItemSelectedListener,
    CountryCodePicker.OnCountryChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NullableSupplier<Any?>,
    ConnectionStatusWatcher.Callback,
    Predicate<Any?>,
    NonNullConsumer<Any?>,
    BiFunction<Any?, Any?, Any?>,
    LazyValue<Any?>,
    Executable<Any?> {

    /**
     * Queues the result on the target queue with add, which throws IllegalStateException instead
     * of blocking if a bounded queue is full.
     */
    override fun accept(value: Any?) {
        (target as BlockingQueue<VastResult>).add(value as VastResult)
    }

    /**
     * Ignores mode: the target is always cast to EventGDTLogger and the argument to SessionEvent.
     */
    override fun apply(t: Any?): Any? = EventGDTLogger.a(target as EventGDTLogger, t as SessionEvent)

    /**
     * Attaches a child protobuf builder to a parent builder; mode selects which parent field
     * receives it, and any mode other than 25 or 28 adds contextual data.
     */
    override fun execute(args: Any?) {
        when (mode) {
            25 -> (target as RequestTokenPayload.Builder).setDeviceData(args as Device.Builder)
            28 -> (target as Session.Builder).setContext(args as Session.Context.Builder)
            else -> (target as Session.Context.Builder).addData(args as ContextualData.Builder)
        }
    }

    /**
     * Shared by NullableSupplier and LazyValue, so both suppliers use the same mode table: 24 and
     * 26 pick specific helpers, and every other mode falls to the network adapter branch.
     */
    override fun get(): Any? = when (mode) {
        24 -> s_2.b(target as TrackEventType)
        26 -> t0_2.c(target as NetworkConfig)
        else -> NetworkRegistry.c_2.b(target as NetworkAdapter)
    }

    /**
     * Runs when the deferred provider becomes available, handing it together with the captured
     * credentials provider to the static helper.
     */
    override fun handle(provider: Provider<Any?>) {
        FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
    }

    /**
     * Receives an activity result; mode 7 and mode 11 handle device admin results, and any other
     * mode treats target as LiveLocationFragment.
     */
    override fun onActivityResult(args: Any?) {
        when (mode) {
            7 -> {
                val activity = target as AdminPermissionActivity
                val result = args as ActivityResult
                // The switch is set from the result rather than left as the user toggled it, so it
                // is checked only when activation returned RESULT_OK.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.binding.swAdminPermission.isChecked = true
                    Toast.makeText(activity, "Device Admin Enabled", Toast.LENGTH_SHORT).show()
                } else {
                    activity.binding.swAdminPermission.isChecked = false
                    Toast.makeText(activity, "Device Admin Activation Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
            11 -> {
                val activity = target as ShareSecurityCodeActivity
                val result = args as ActivityResult
                // Unlike mode 7, no switch is updated here; only the toast text changes with the
                // result code.
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(activity, "Device Admin Enabled", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Device Admin Not Enabled", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val fragment = target as LiveLocationFragment
                val result = args as ActivityResult
                // The first test adds nothing, because a code equal to RESULT_CANCELED already
                // differs from RESULT_OK; the dialog is closed and the host activity finished only
                // on cancel, and any other non-OK code does nothing.
                if (result.resultCode != Activity.RESULT_OK && result.resultCode == Activity.RESULT_CANCELED) {
                    val dialog = fragment.permissionDialog
                    // The dialog is dismissed before finish so it does not stay attached to a
                    // finishing window.
                    if (dialog != null && dialog.isShowing) {
                        fragment.permissionDialog?.dismiss()
                    }
                    fragment.requireActivity().finish()
                }
            }
        }
    }

    /**
     * Keeps a compass image aligned with the map while the camera moves; mode 8 and mode 12 pick
     * their activities, and any other mode uses ZoneLocationActivity.
     */
    override fun onCameraMove() {
        when (mode) {
            8 -> {
                val activity = target as GroupDetailsActivity
                // The double-bang throws NullPointerException if the map has not been assigned
                // yet; bearing is in degrees clockwise from north, so a bearing of 30 rotates the
                // image to -30.
                val mapAngle = activity.myMap!!.cameraPosition.bearing
                // need to set the angle to the image so the angle remains intact.
                activity.acCircleBinding.imgCompassViewDisplay.rotation = (-mapAngle)
            }
            12 -> {
                // Here myMap is read without a null check, so it must be initialised before the
                // camera listener is registered.
                val activity = target as ZoneCreationActivity
                val mapAngle = activity.myMap.cameraPosition.bearing
                activity.binding.ivCompassLayoutViewDisplay.rotation = (-mapAngle)
            }
            else -> {
                val activity = target as ZoneLocationActivity
                val mapAngle = activity.myMap.cameraPosition.bearing
                activity.binding.ivCompassLayoutViewDisplay.rotation = (-mapAngle)
            }
        }
    }

    /**
     * Builds each tab's custom view for TabLayoutMediator, which calls this once per page
     * position; mode 14 uses ChatTabsFragment and any other mode uses FriendsTabsFragment.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            14 -> {
                val fragment = target as ChatTabsFragment
                // Inflating with a null root means the layout's root layout parameters are not
                // applied.
                val view = LayoutInflater.from(fragment.activity).inflate(R.layout.tab_custom, null)
                val title = view.findViewById<TextView>(R.id.tabTitleViewDisplay)
                // The position indexes tabTitle directly, so the array must have at least as many
                // entries as the adapter has pages, or this throws.
                title.text = fragment.tabTitle[position]
                tab.setCustomView(view)
            }
            else -> {
                val fragment = target as FriendsTabsFragment
                val view = LayoutInflater.from(fragment.activity).inflate(R.layout.tab_custom, null)
                val title = view.findViewById<TextView>(R.id.tabTitleViewDisplay)
                title.text = fragment.tabTitle[position]
                tab.setCustomView(view)
            }
        }
    }

    /**
     * Ignores the new state and delegates to the static helper with the captured monitor.
     */
    override fun onConnectionStateChanged() {
        NetworkStateMonitor.c(target as NetworkStateMonitor)
    }

    /**
     * Reads the selected country code from the picker without storing or returning it.
     */
    override fun onCountrySelected() {
        val activity = target as SaveLocationSetupActivity
        activity.binding.ccpViewDisplay.selectedCountryCode
    }

    /**
     * Switches the main screen section for a bottom navigation tap; returning true tells
     * NavigationBarView to show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as LiveLocationTrackingActivity
        var selected = false
        // isNavigating blocks reentry: while it is true every tap returns false and changes
        // nothing. This method sets it and never clears it.
        if (!activity.isNavigating) {
            activity.isNavigating = true
            val selectedFragmentInterId: String
            val fragment: Fragment?
            when (item.itemId) {
                R.id.chatNav -> {
                    // Each branch sets the back event, interstitial placement id, analytics event,
                    // text color, toolbar icons, title and target fragment together, so a new tab
                    // must set every one of them.
                    activity.backHomeEvent = AdHelper.CLICK_ON_CHAT
                    selectedFragmentInterId = AdHelper.TAP_ON_CHAT_BUTTON
                    com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.instance, "navi_click_chat")
                    activity.binding.bottomNavigationView.itemTextColor =
                        androidx.core.content.ContextCompat.getColorStateList(activity, R.color.bottom_nav_item_four_text_color)
                    activity.isHomeSelected = false
                    activity.binding.ivHelp.visibility = View.GONE
                    activity.binding.ivCreate.visibility = View.GONE
                    activity.binding.ivDropdownIcon.visibility = View.GONE
                    activity.setToolbarTitle(activity.getString(R.string.chat))
                    fragment = activity.chatFragment
                }
                R.id.homeNav -> {
                    activity.backHomeEvent = AdHelper.REALTIME_LOCATION_BACK_HOME
                    selectedFragmentInterId = AdHelper.TAP_ON_EXPLORE_BUTTON
                    com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.instance, "navi_click_home")
                    activity.binding.bottomNavigationView.itemTextColor =
                        androidx.core.content.ContextCompat.getColorStateList(activity, R.color.bottom_nav_item_one_text_color)
                    // Only the home branch sets isHomeSelected to true; the other three set it to
                    // false.
                    activity.isHomeSelected = true
                    activity.binding.ivHelp.visibility = View.VISIBLE
                    activity.binding.ivDropdownIcon.visibility = View.GONE
                    activity.binding.ivCreate.visibility = View.GONE
                    activity.setToolbarTitle(activity.getString(R.string.explore))
                    fragment = activity.exploreFragment
                }
                R.id.savesPlaceNav -> {
                    activity.backHomeEvent = AdHelper.SAVED_PLACES_BACK_HOME
                    selectedFragmentInterId = AdHelper.TAP_ON_SAVE_PLACE_BUTTON
                    com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.instance, "navi_click_saved_place")
                    activity.binding.bottomNavigationView.itemTextColor =
                        androidx.core.content.ContextCompat.getColorStateList(activity, R.color.bottom_nav_item_three_text_color)
                    activity.isHomeSelected = false
                    activity.binding.ivHelp.visibility = View.GONE
                    activity.binding.ivCreate.visibility = View.GONE
                    activity.binding.ivDropdownIcon.visibility = View.GONE
                    activity.setToolbarTitle(activity.getString(R.string.saved_places))
                    fragment = activity.savedPlacesFragment
                }
                R.id.userListNav -> {
                    activity.backHomeEvent = AdHelper.FRIEND_LIST_BACK_HOME
                    selectedFragmentInterId = AdHelper.TAP_ON_USER_LIST
                    com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.instance, "navi_click_user_list")
                    activity.binding.bottomNavigationView.itemTextColor =
                        androidx.core.content.ContextCompat.getColorStateList(activity, R.color.bottom_nav_item_two_text_color)
                    activity.isHomeSelected = false
                    activity.binding.ivHelp.visibility = View.VISIBLE
                    activity.binding.ivCreate.visibility = View.VISIBLE
                    activity.binding.ivDropdownIcon.visibility = View.GONE
                    activity.setToolbarTitle(activity.getString(R.string.user_list))
                    fragment = activity.userListFragment
                }
                else -> return selected
            }
            // selectedFragment is assigned before showInterAds is called, and no fragment
            // transaction happens directly in this method.
            activity.selectedFragment = fragment
            Log.e("TEST", "LiveLocationTrackingActivity selectedFragmentInterId: $selectedFragmentInterId")
            // The placement id chosen in the branch above is passed here; for example, tapping
            // chatNav passes TAP_ON_CHAT_BUTTON.
            activity.showInterAds(activity.getInterAd(), selectedFragmentInterId, LiveTrackingBackAction(activity, 4))
            selected = true
        }
        return selected
    }

    /**
     * Handles Play Billing purchase updates in two independent paths: background processing, then
     * immediate forwarding.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val billing = target as BillingProcess
        // A Job passed in the launch context replaces the scope's own Job as parent, so cancelling
        // billing.scope does not cancel this coroutine; work runs on Dispatchers.Default.
        billing.scope.launch(SupervisorJob() + Dispatchers.Default) {
            billing.processPurchases(billingResult, purchases)
        }
        // The registered listener is called right away, without waiting for processPurchases to
        // finish, and is skipped when it is null.
        billing.purchasesUpdatedListener?.onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Turns a purchase query response into success or failure callbacks on the captured listener.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val listener = target as IKOnQueryHistoryListener
        // Only BillingResponseCode.OK counts as success; that includes an empty purchase list.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            listener.onSuccess(purchases)
        } else {
            // Every other code becomes an IKBillingError carrying the response code and debug
            // message.
            listener.onFailure(IKBillingError(billingResult.responseCode, billingResult.debugMessage))
        }
    }

    /**
     * Predicate shared by three filters; mode 19 and mode 21 are specific, and any other mode
     * delegates to VastEventTracker.
     */
    override fun test(value: Any?): Boolean = when (mode) {
        19 -> UbCache.b(target as UbId, value as AdMarkup)
        // Returns true only when the tracking entry is not already contained in b.
        21 -> !(target as com.smaato.sdk.video.vast.tracking.b_2)
            .b
            .contains(value as Tracking)
        else -> VastEventTracker.c(target as VastEventTracker, value as Tracking)
    }

    /**
     * SuccessContinuation form, run by the Tasks API only after the source task succeeds, so the
     * result is the successful ConfigContainer.
     */
    override fun then(result: Any?): Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer)

    /**
     * BiFunction form: each map entry key and its string value are passed with the injector to the
     * static helper.
     */
    override fun apply(key: Any?, value: Any?): Any? =
        MacroInjector.a(target as MacroInjector, key as Map.Entry<*, *>, value as String)

    /**
     * Continuation form, run whether the source task succeeded or failed; the helper receives the
     * finished task itself.
     */
    override fun then(task: Task<Any?>): Any? = when (mode) {
        // Mode 1 pairs the task with a Transaction; any other mode treats target as another Task
        // for the remote config helper.
        1 -> Transaction.b(target as Transaction, task)
        else -> FirebaseRemoteConfig.h(target as Task<*>, task)
    }
}
