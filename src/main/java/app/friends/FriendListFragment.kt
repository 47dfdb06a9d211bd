/*
 * Shows the user's friend list loaded from a server and lets the user toggle tracking for a
 * friend, open a friend through an interstitial ad, or delete a friend, with a native ad widget
 * under the list. Each onResume runs loadBuddiesData, which checks connectivity and then calls
 * init. init rebuilds the progress dialog, network client, buddies list and adapter, then calls
 * loadFriends, whose callback receives this fragment, and setAdapter fills the list from the JSON
 * reply. The adapter holds the same buddies list, so every method that changes it notifies the
 * adapter afterwards. Most entry points return early when the fragment is not added, because
 * binding and requireContext need an attached fragment.
 */
package app.friends

import android.Manifest
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.AdVisibilityInvoker
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.NativeAdLoader
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BuddyActionListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendListAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.checkNativeAdsShown
import com.alteno.gpstracker.phonetracker.phonelocation.base.DimmedDialog
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.ads.AdsListener
import app.ads.TimedAdCallback
import dortalor.ads.interstitial.InterstitialAdManager
import ads2.AdHelper
import api.ApiClient
import app.ui.binding.BuddiesFragmentBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

class FriendListFragment : Fragment() {
    /**
     * Assigned in onCreateView; any use before then throws because the property is lateinit.
     */
    lateinit var binding: BuddiesFragmentBinding
    /**
     * Created in init; request methods called before init throw, and their try blocks catch and
     * log that.
     */
    private lateinit var networkClient: ApiClient.ApiService
    /**
     * Read from preferences in init and sent as currentUserCode in every request body built here.
     */
    private lateinit var myCode: String
    /**
     * init replaces this with a new list and hands that same instance to the adapter, so a
     * reference obtained before init keeps pointing at the old list.
     */
    var buddies = arrayListOf<FetchBuddy>()
    lateinit var adapter: FriendListAdapter
    /**
     * Null until the first init, so the safe-call show() calls do nothing before then; init
     * replaces it on every run.
     */
    var progressDialog: Dialog? = null

    companion object {
        fun newInstance() = FriendListFragment()
    }

    /**
     * API 34 and above adds FOREGROUND_SERVICE_LOCATION to the notification and location
     * permissions; API 33 exactly gets notifications plus fine and coarse location; older versions
     * get only the two location permissions.
     */
    val backgroundLocationPermission: Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU ->
            arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else ->
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    internal val BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 123

    /**
     * Appends to the shared list and hides the empty-state view, then refreshes every row; the
     * friend count text is not updated here.
     */
    fun addBuddy(friend: FetchBuddy) {
        if (!isAdded) return
        buddies.add(friend)
        binding.llNoBuddyViewDisplay.setVisibility(View.GONE)
        notifyAdapter()
    }

    /**
     * Only failures thrown while building or enqueuing the call reach the catch, such as
     * networkClient not yet created; those show the try-again view instead of the list.
     */
    fun loadFriends() {
        if (!isAdded) return
        progressDialog?.show()

        try {
            val call = networkClient.getFriends(myCode)
            call.enqueue(FriendListCallback(this@FriendListFragment))
        } catch (e: Exception) {
            if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
            binding.llTryAgainViewDisplay.setVisibility(View.VISIBLE)
            binding.rvFriendViewDisplay.setVisibility(View.GONE)
            binding.llNoInternetDisplayView.setVisibility(View.GONE)
            Log.e("RetrofitResponce", "getFriend: $e")
        }
    }

    /**
     * On Wi-Fi, init runs only if the network is also reported available. Without Wi-Fi, init runs
     * when mobile data is enabled. Every other case shows the no-internet view and leaves the
     * current list untouched.
     */
    fun loadBuddiesData() {
        if (!isAdded) return
        try {
            if (NetworkUtils().isWifiConnected(requireContext())) {
                if (NetworkUtils().isNetworkAvailable(requireContext())) {
                    init()
                    binding.llNoInternetDisplayView.setVisibility(View.GONE)
                } else binding.llNoInternetDisplayView.setVisibility(View.VISIBLE)
            } else if (NetworkUtils().isMobileDataEnabled(requireContext())) {
                init()
                binding.llNoInternetDisplayView.setVisibility(View.GONE)
            } else binding.llNoInternetDisplayView.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            Log.e("TAG", "loadBuddiesData: $e")
        }
    }

    fun clearBuddyRequestNotyBadge() {
        binding.tvNotiFriendRequestViewDisplay.setVisibility(View.GONE)
    }

    /**
     * Returns the live list, not a copy, so callers see later changes and a list replaced by init
     * is not followed.
     */
    fun fetchBuddyList(): ArrayList<FetchBuddy> {
        return buddies
    }

    /**
     * The outer check already returns when not added, so the inner check always passes here.
     */
    fun init() {
        if (!isAdded) return
        try {
            if (isAdded) {
                // Dismisses the previous dialog before the field is overwritten, because a showing
                // dialog whose reference is lost can no longer be closed.
                progressDialog?.takeIf { it.isShowing }?.dismiss()
                progressDialog = Dialog(requireContext())
                progressDialog!!.setContentView(R.layout.dialog_progress_custom)
                progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            binding.rvFriendViewDisplay.setVisibility(View.GONE)
            MyApplication.mainActivity!!.friendRequestCount
            // Shows the request badge with the count only when it is non-zero; a null mainActivity
            // throws here and skips the rest of init, including loadFriends.
            if (MyApplication.mainActivity!!.friendRequestCount != 0) {
                binding.tvNotiFriendRequestViewDisplay.setVisibility(View.VISIBLE)
                binding.tvNotiFriendRequestViewDisplay.setText(MyApplication.mainActivity!!.friendRequestCount.toString())
            } else binding.tvNotiFriendRequestViewDisplay.setVisibility(View.GONE)
            networkClient = ApiClient.getFriendsClient(requireContext()).create(ApiClient.ApiService::class.java)
            FirebaseDatabase.getInstance().reference.child("Users")
            myCode = PrefsManager.getInstance(requireContext()).getString("MY_CODE", "")
            // The new list must exist before the adapter is built so that the adapter and this
            // fragment share one instance.
            buddies = arrayListOf<FetchBuddy>()
            adapter = FriendListAdapter(requireContext(), buddies, false, viewLifecycleOwner , object : BuddyActionListener {
                override fun onMyTracking(friend: FetchBuddy, position: Int, btnDisconnect: Button) {
                    configureConnectDisconnectBtn(friend, position, btnDisconnect)
                }

                override fun onNavigate(friend: FetchBuddy, position: Int) {
                    val adManager = InterstitialAdManager()
                    // Runs FriendTrackingAction as the next action only after the interstitial is
                    // dismissed or fails to show, as arranged by the showInterAds extension below.
                    adManager.showInterAds(AdHelper.NAVIGATE_USERS, FriendTrackingAction(this@FriendListFragment, friend))
                }


                override fun onDeleteFriend(friendCode: String, position: Int) {
                    Log.e("RetrofitResponce", "removeBuddy: $friendCode")
                    removeBuddy(friendCode, position)
                }
            })
            binding.rvFriendViewDisplay.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.rvFriendViewDisplay.setAdapter(adapter)
            // Called last so the adapter is in place before the response can arrive and fill the
            // list.
            loadFriends()
        } catch (e: Exception) {
            Log.e("TAG", "init: $e")
        }
    }

    /**
     * Sends the opposite of the friend's current myTracking. The stored value is not changed here;
     * the new value and the row position are passed to the callback.
     */
    private fun configureConnectDisconnectBtn(friend: FetchBuddy, position: Int, btnDisconnect: Button) {
        if (!isAdded) return
        progressDialog?.show()
        // Example: a friend with myTracking true produces isTracking false in the request body.
        val isMyTrackingValue = !friend.myTracking
        try {
            val body = JsonObject()
            body.addProperty("currentUserCode", myCode)
            body.addProperty("friendCode", friend.friendCode)
            body.addProperty("isTracking", isMyTrackingValue)
            Log.e("RetrofitResponce", "configureConnectDisconnectBtn: $body")
            val call = networkClient.setMyTracking(body)
            call.enqueue(ToggleTrackingCallback(isMyTrackingValue, btnDisconnect, friend, this@FriendListFragment, position))
        } catch (e: Exception) {
            // The dialog is dismissed here only for synchronous failures; after a successful
            // enqueue it stays shown for the callback to handle.
            if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
            Log.e("RetrofitResponce", "configureConnectDisconnectBtn: $e")
        }
    }

    /**
     * Posts to the start-tracking endpoint. Unlike removeBuddy, it does not show the progress
     * dialog, but it still dismisses it on failure.
     */
    internal fun connectBuddy(buddy: FetchBuddy, position: Int, button: Button) {
        try {
            if (isAdded) {
                val jsonObject = JsonObject().apply {
                    addProperty("currentUserCode", myCode)
                    addProperty("friendCode", buddy.friendCode)
                }
                Log.e("RetrofitResponce", "disconnectBuddy obj: $jsonObject")
                val call = networkClient.startTracking(jsonObject)
                call.enqueue(UnhideBuddyCallback(this@FriendListFragment, buddy))
            }
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "disconnectBuddy: $e")
            if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
        }
    }

    /**
     * Posts to the stop-tracking endpoint, with the same body shape and failure handling as
     * connectBuddy.
     */
    internal fun disconnectBuddy(buddy: FetchBuddy, position: Int, button: Button) {
        try {
            if (isAdded) {
                val jsonObject = JsonObject().apply {
                    addProperty("currentUserCode", myCode)
                    addProperty("friendCode", buddy.friendCode)
                }
                Log.e("RetrofitResponce", "disconnectBuddy obj: $jsonObject")
                val call = networkClient.stopTracking(jsonObject)
                call.enqueue(HideBuddyCallback(this@FriendListFragment, buddy))
            }
        } catch (e: Exception) {
            if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
            Log.e("RetrofitResponce", "disconnectBuddy: $e")
        }
    }

    /**
     * The row position goes to the callback; the list is not changed here.
     */
    private fun removeBuddy(friendCode: String, position: Int) {
        if (!isAdded) return
        progressDialog?.show()
        try {

            val jsonObject = JsonObject().apply {
                addProperty("currentUserCode", myCode)
                addProperty("friendCode", friendCode)
            }
            Log.e("RetrofitResponce", "removeBuddy obj: $jsonObject")
            val call = networkClient.deleteFriends(jsonObject)
            call.enqueue(FriendDeleteCallback(this@FriendListFragment, position))
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "removeBuddy: $e")
            if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
        }
    }

    /**
     * Full rebind with no try block, so calling it before init has created the adapter throws.
     */
    fun notifyAdapter() {
        if (!isAdded) return
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so the returned root is attached by the fragment framework.
        binding = BuddiesFragmentBinding.inflate(layoutInflater)

        // Publishes this instance through a static field so that other code can call methods such
        // as addBuddy and setBuddyRequestCount.
        MyApplication.buddiesFragment = this
        // The integer tells the shared listener which of the three views was clicked.
        binding.btnTryAgain1ViewDisplay.setOnClickListener(BuddyFragmentClickListener(this, 0))
        binding.btnTryAgainViewDisplayAction.setOnClickListener(BuddyFragmentClickListener(this, 1))
        binding.llFriendRequestViewDisplay.setOnClickListener(BuddyFragmentClickListener(this, 2))
        IKSdkController.preloadNativeAd(AdHelper.FRIEND_LIST_NATIVE,null)
        binding.adsView.visibility = View.VISIBLE
        try {
            binding.adsView.setVisibility(View.VISIBLE)
            val adsView: IkmWidgetAdView =
                binding.adsView
            val inflater: LayoutInflater = LayoutInflater.from(adsView.getContext().getApplicationContext())
            val widgetAdLayout: IkmWidgetAdLayout =
                inflater.inflate(MyApplication.instance!!.layoutget(MyApplication.instance!!.native_friend_list_layout), null, false) as IkmWidgetAdLayout
            val customCtvTop = widgetAdLayout.findViewById<TextView>(R.id.custom_call_to_action_top)
            val customCta = widgetAdLayout.findViewById<TextView>(R.id.custom_call_to_action)
            // Any value other than "top", including a null instance or setting, shows the bottom
            // call-to-action.
            if (MyApplication.instance?.native_friend_list_cta_position == "top") {
                customCtvTop?.setVisibility(View.VISIBLE)
                customCta?.setVisibility(View.GONE)
            } else {
                customCtvTop?.setVisibility(View.GONE)
                customCta?.setVisibility(View.VISIBLE)
            }
            widgetAdLayout.setTitleView(widgetAdLayout.findViewById(R.id.custom_headline))
            widgetAdLayout.setBodyView(widgetAdLayout.findViewById(R.id.custom_body))
            // The view registered as call-to-action follows the same "top" test, so it is the
            // visible one.
            widgetAdLayout.setCallToActionView(
                if (MyApplication.instance?.native_friend_list_cta_position == "top") widgetAdLayout.findViewById(R.id.custom_call_to_action_top) else widgetAdLayout.findViewById(
                    R.id.custom_call_to_action
                )
            )
            widgetAdLayout.setIconView(widgetAdLayout.findViewById(R.id.custom_app_icon))
            widgetAdLayout.setMediaView(widgetAdLayout.findViewById(R.id.custom_media))
            // May throw on a bad colour string or a missing view; the catch below then hides the
            // whole ad view.
            setButtonColor(widgetAdLayout)
            // Despite its name, this holds a coroutine scope tied to the view lifecycle, so work
            // started with it stops when the view is destroyed.
            val lifecycleOwner = viewLifecycleOwner.lifecycleScope
            checkNativeAdsShown(
                lifecycleOwner,
                adsView,
                NativeAdLoader(adsView, this, widgetAdLayout, 5),
                AdVisibilityInvoker(adsView, 7)
            )
        } catch (e: Exception) {
            binding.adsView.setVisibility(View.GONE)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list is rebuilt from the server each time the
        // fragment comes back to the foreground.
        loadBuddiesData()
    }

    /**
     * Sets the count text from the current list size, so it must run after an entry has been
     * removed to show the new count.
     */
    fun reduceFriendCount() {
        if (!isAdded) return
        binding.tvFriendCountViewDisplay.setText(getString(R.string.friends) + " (" + buddies.size + ")")
    }

    /**
     * Removes only the first match. Example: with codes [A, B, C] and "B", index 1 is removed,
     * leaving [A, C], and row 1 is animated out. The count text is not updated here.
     */
    fun removeBuddyByCode(friendCode: String) {
        if (!isAdded) return
        var indexToRemove = -1
        // Loop through the buddies list to find the index of the friend by friendCode
        for (i in buddies.indices) {
            if (buddies.get(i).friendCode == friendCode) {
                indexToRemove = i
                break
            }
        }

        // If the friend with the given friendCode is found, remove it and update the UI
        if (indexToRemove != -1) {
            // Remove the buddy from the list
            buddies.removeAt(indexToRemove)

            // Notify the adapter of the specific item removal
            adapter.notifyItemRemoved(indexToRemove)

            // Check if the list is empty and update the UI
            if (buddies.isEmpty()) {
                binding.llNoBuddyViewDisplay.setVisibility(View.VISIBLE)
            } else {
                binding.llNoBuddyViewDisplay.setVisibility(View.GONE)
            }

            // Log success message
            Log.e("TAG", "removeBuddyByCode: friend delete")
        } else {
            // Log if friend is not found
            Log.e("TAG", "removeBuddyByCode: Friend not found")
        }
    }

    /**
     * Appends to buddies without clearing it, so the list is fresh only because init replaced it
     * before loadFriends.
     */
    @Throws(JSONException::class)
    fun setAdapter(obj: JSONObject) {
        if (!isAdded) return
        val friendsArray = obj.getJSONArray("friends")
        for (i in 0 until friendsArray.length()) {
            val friend = friendsArray.getJSONObject(i)
            val friendCode = friend.getString("friendCode")
            var lastMessage = ""
            if (friend.has("lastMessage")) lastMessage = friend.getString("lastMessage")
            // A true sendBySender makes the receiver this user's code; a false or missing flag
            // makes it the friend's code.
            val reciverCode =
                if (friend.has("sendBySender") && friend.getBoolean("sendBySender")) myCode else friendCode
            Log.e("RetrofitResponce", "setAdapter: $lastMessage")
            // These four keys are required; a missing one throws JSONException, which ends the
            // loop with earlier entries already added but no UI update.
            val friendName = friend.getString("friendName")
            val token = friend.getString("firebaseToken")
            val isTracking = friend.getBoolean("isTracking")
            val myTracking = friend.getBoolean("myTracking")
            val buddy = FetchBuddy(
                friendCode,
                friendName,
                token,
                isTracking,
                myTracking,
                lastMessage,
                reciverCode,
                ""
            )
            // A missing nickName is stored as null rather than an empty string.
            if (friend.has("nickName")) buddy.nickName = friend.getString("nickName")
            else buddy.nickName = null
            buddies.add(buddy)
        }
        // The try-again view is hidden in both branches; only the empty-state view and the
        // container swap.
        if (buddies.isEmpty()) {
            binding.llNoBuddyViewDisplay.setVisibility(View.VISIBLE)
            binding.llFriendContainerViewDisplay.setVisibility(View.GONE)
            binding.llTryAgainViewDisplay.setVisibility(View.GONE)
        } else {
            binding.llNoBuddyViewDisplay.setVisibility(View.GONE)
            binding.llFriendContainerViewDisplay.setVisibility(View.VISIBLE)
            binding.llTryAgainViewDisplay.setVisibility(View.GONE)
        }
        binding.tvFriendCountViewDisplay.setText("${getString(R.string.friends)} (${buddies.size})")

        if (progressDialog != null && progressDialog!!.isShowing()) progressDialog!!.dismiss()
        Log.e("RetrofitResponce", "setAdapter: $buddies")
        adapter.notifyDataSetChanged()
        // Reads the badge text from the main activity, which throws if it is null.
        binding.tvNotiFriendRequestViewDisplay.setText(MyApplication.mainActivity!!.fetchFriendNotificationCount())
    }

    /**
     * Makes the badge visible as well as setting its count, and is skipped when the fragment is
     * not added.
     */
    fun setBuddyRequestCount(count: String) {
        if (!isAdded) return
        binding.tvNotiFriendRequestViewDisplay.setVisibility(View.VISIBLE)
        binding.tvNotiFriendRequestViewDisplay.setText(count)
    }

    /**
     * Sets the text only and has no isAdded check; a hidden badge stays hidden.
     */
    fun setBuddyRequestNotyBadge(count: String) {
        binding.tvNotiFriendRequestViewDisplay.setText(count)
    }

    /**
     * Throws if the configured colour cannot be parsed or either call-to-action view is missing;
     * the only caller shown catches that.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val callToAction = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val callToActionTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        val colorCode = MyApplication.instance?.native_friend_list_cta_color

        // Convert hex color string to Color
        val colorValue = Color.parseColor(colorCode)

        // Create ColorStateList from Color
        val colorStateList = ColorStateList.valueOf(colorValue)

        // Apply the ColorStateList to the call-to-action views' background tint
        callToAction.backgroundTintList = colorStateList
        callToActionTop.backgroundTintList = colorStateList
    }
    /**
     * Shows an interstitial for the given screen and then runs onNextAction. A dimmed dialog
     * covers the screen while the ad is up, and an observer dismisses it if the fragment is
     * destroyed first, so its window is not left open.
     */
    fun InterstitialAdManager.showInterAds(
        screen: String,
        onNextAction: () -> Unit,
    ) {
        if (!isAdded) return
        val dimmedDialog = DimmedDialog(requireContext())
        // Guards onNextAction so that it runs at most once, even if both dismiss and show-fail are
        // reported.
        val ab:AtomicBoolean = AtomicBoolean(false)
        this@FriendListFragment.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dimmedDialog.takeIf { it.isShowing }?.dismiss()
            }
        })
        attachLifecycle(this@FriendListFragment.lifecycle)
        showAd(
            requireActivity(),
            screen,
            object : AdsListener {
                override fun onAdsDismiss() {
                    Log.e("showInterAds", " onAdsDismiss-> ")
                    if (ab.compareAndSet(false,true)) {
                        onNextAction()
                    }
                }

                override fun onAdsShowFail(error: IKAdError) {
                    Log.e("showInterAds", " onAdsShowFail-> ${error.message}")
                    if (ab.compareAndSet(false,true)) {
                        onNextAction()
                    }
                }
            },
            object : TimedAdCallback(1000) {
                override fun onShow() {
                    Log.e("showInterAds", " onShow-> ")
                    dimmedDialog.show()
                }

                override fun onClose() {
                    Log.e("showInterAds", " onClose-> ")
                    dimmedDialog.dismiss()
                }
            }
        )
    }
    /**
     * Changes only the first friend with a matching code and redraws just that row; an unknown
     * code does nothing.
     */
    fun updateBuddyTrackingStatus(friendCode: String, isTracking: Boolean) {
        if (!isAdded) return
        // Find the index of the buddy in the list
        val index = buddies.indexOfFirst { it.friendCode == friendCode }

        if (index != -1) {
            buddies[index].myTracking = isTracking

            adapter.notifyItemChanged(index)
        }
    }
}
