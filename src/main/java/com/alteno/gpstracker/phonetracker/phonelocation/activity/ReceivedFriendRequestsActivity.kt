/*
 * Shows the friend requests the current user has received and lets them accept or reject each one,
 * with a native ad widget built in the same screen. onCreate checks connectivity and either calls
 * setupViews or shows a no-internet panel whose retry button repeats the check. setupViews creates
 * the progress dialog and API client, reads the user's code, attaches a fresh adapter and then
 * calls fetchFriendRequests. That fetch parses the "pendingFriends" array into FetchBuddy objects
 * and appends them to the list the adapter holds. acceptRequest and rejectRequest use dialog,
 * networkClient and myCode, so they must not run before setupViews has assigned them.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendRequestAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.util.NetworkUtils
import app.util.PrefsManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ads2.AdHelper
import ads2.RemoteConfig
import app.ui.binding.RequestBuddyBinding

private const val TAG = "RetrofitResponce"

class ReceivedFriendRequestsActivity : BaseActivity() {

    lateinit var binding: RequestBuddyBinding
    /**
     * The user's own code, read in setupViews from the "MY_CODE" preference; it is sent as
     * userCode when fetching and as currentUserCode when accepting or rejecting.
     */
    private lateinit var myCode: String
    /**
     * Assigned only in setupViews; as a lateinit property, any request method called earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var networkClient: ApiClient.ApiService
    /**
     * The same instance is passed to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the RecyclerView without handing the adapter a new list.
     */
    lateinit var friendRequestList: ArrayList<FetchBuddy>
    lateinit var adapter: FriendRequestAdapter;
    /**
     * Progress dialog shown at the start of every request method; each completion or exception
     * path in this file dismisses it.
     */
    lateinit var dialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RequestBuddyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Wi-Fi counts only when isNetworkAvailable also holds; without Wi-Fi, enabled mobile data
        // is enough. For example, Wi-Fi off and mobile data on leads straight to setupViews.
        if (NetworkUtils().isWifiConnected(this@ReceivedFriendRequestsActivity)) {
            if (NetworkUtils().isNetworkAvailable(this@ReceivedFriendRequestsActivity)) {
                setupViews()
            } else {
                // Offline state: only the no-internet panel is visible, and its try-again button
                // below reruns the same check.
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
                binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                binding.rvFriendRequestViewDisplay.visibility = View.GONE
            }
        } else if (NetworkUtils().isMobileDataEnabled(this@ReceivedFriendRequestsActivity)) {
            setupViews()
        } else {
            binding.llNoInternetDisplayView.visibility = View.VISIBLE
            binding.llNoFriendRequestViewDisplay.visibility = View.GONE
            binding.rvFriendRequestViewDisplay.visibility = View.GONE
        }

        // Same decision as above, plus a toast when still offline. Each successful tap calls
        // setupViews again, which builds a new empty list and adapter before fetching.
        binding.btnTryAgainViewDisplayAction.setOnClickListener {
            if (NetworkUtils().isWifiConnected(this@ReceivedFriendRequestsActivity)) {
                if (NetworkUtils().isNetworkAvailable(this@ReceivedFriendRequestsActivity)) {
                    setupViews()
                } else {
                    MyApplication.Toastmessage(this@ReceivedFriendRequestsActivity,"Oops..! Please try again!",false)
                    binding.llNoInternetDisplayView.visibility = View.VISIBLE
                    binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                    binding.rvFriendRequestViewDisplay.visibility = View.GONE
                }
            } else if (NetworkUtils().isMobileDataEnabled(this@ReceivedFriendRequestsActivity)) {
                setupViews()
            } else {
                MyApplication.Toastmessage(this@ReceivedFriendRequestsActivity,"Oops..! Please try again!",false)
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
                binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                binding.rvFriendRequestViewDisplay.visibility = View.GONE
            }
        }

        binding.ivBackViewDisplay.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Both add-friend entries open RegisterAccountActivity.
        binding.llAddFriends.setOnClickListener {
            val i = Intent(this@ReceivedFriendRequestsActivity, RegisterAccountActivity::class.java)
            startActivity(i)
        }

        binding.llAddFriends2.setOnClickListener {
            val i = Intent(this@ReceivedFriendRequestsActivity, RegisterAccountActivity::class.java)
            startActivity(i)
        }

        // Inflates the friend-request native ad layout chosen by the application instance, binds
        // its title, body, icon, media and call-to-action views, then hands it and the matching
        // shimmer layout to showWidgetAd. If the inflated view is not an IkmWidgetAdLayout, the
        // cast gives null and the !! passed to setButtonColor throws into the catch below.
        try {
            val facebookAdView: IkmWidgetAdView = binding.adsView
            val facebookContainer = LayoutInflater.from(this)
                .inflate(MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_friend_request_layout), null, false) as? IkmWidgetAdLayout
            val adHelper = AdHelper
            val loadBtn: TextView? = facebookContainer?.findViewById(R.id.custom_call_to_action_top)
            val callToActionView: TextView? = facebookContainer?.findViewById(R.id.custom_call_to_action)
            manageBtnPosition(loadBtn, callToActionView, adHelper.FRIEND_REQUEST_NATIVE)
            facebookContainer?.setTitleView(facebookContainer.findViewById(R.id.custom_headline))
            facebookContainer?.setBodyView(facebookContainer.findViewById(R.id.custom_body))
            // A position of "top" binds custom_call_to_action_top; any other value binds
            // custom_call_to_action.
            facebookContainer?.setCallToActionView(
                if (ctaPositionForScreen(adHelper.FRIEND_REQUEST_NATIVE) == "top"
                ) facebookContainer.findViewById(R.id.custom_call_to_action_top) else facebookContainer.findViewById(R.id.custom_call_to_action)
            )
            facebookContainer?.setIconView(facebookContainer.findViewById(R.id.custom_app_icon))
            facebookContainer?.setMediaView(facebookContainer.findViewById(R.id.custom_media))
            setButtonColor(binding = facebookContainer!!,adHelper.FRIEND_REQUEST_NATIVE)
            showWidgetAd(
                facebookAdView,
                MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_friend_request_layout),
                facebookContainer,
                adHelper.FRIEND_REQUEST_NATIVE
            )
        } catch (e: Exception) {
            // The ad is optional; failures while building it are ignored
        }
    }


    fun setupViews() {
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        if (NetworkUtils().isWifiConnected(this@ReceivedFriendRequestsActivity)) {
            if (NetworkUtils().isNetworkAvailable(this@ReceivedFriendRequestsActivity)) {
                if (RemoteConfig.fetchOnNativeFriendRequest()
                        .equals("1", ignoreCase = true)
                ) {

                }
            }
        } else if (NetworkUtils().isMobileDataEnabled(this@ReceivedFriendRequestsActivity)) {
            if (RemoteConfig.fetchOnNativeFriendRequest()
                    .equals("1", ignoreCase = true)
            ) {

            }
        }

        // A new dialog is built on every setupViews call; the transparent window background leaves
        // only the progress layout visible.
        dialog = Dialog(this@ReceivedFriendRequestsActivity)
        dialog.setContentView(R.layout.dialog_progress_custom)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        networkClient =
            ApiClient.getFriendsClient(this@ReceivedFriendRequestsActivity)
                .create(ApiClient.ApiService::class.java)
        FirebaseDatabase.getInstance().reference.child("Users")
        // Must be read before fetchFriendRequests, which sends it as the request's userCode.
        myCode = PrefsManager.getInstance(this@ReceivedFriendRequestsActivity)
            .getString("MY_CODE", "")
        // The adapter and its list must exist before the fetch, because the response callback
        // appends to friendRequestList and notifies adapter.
        setUpFriendRequestAdapter()
        fetchFriendRequests()
    }

    /**
     * Creates an empty list and an adapter whose actions go through FriendRequestActionListener,
     * then shows the list and hides both placeholder panels until results arrive.
     */
    private fun setUpFriendRequestAdapter() {
        friendRequestList = ArrayList()
        adapter =
            FriendRequestAdapter(
                this@ReceivedFriendRequestsActivity,
                friendRequestList,
                FriendRequestActionListener(this))

        binding.llNoInternetDisplayView.visibility = View.GONE
        binding.llNoFriendRequestViewDisplay.visibility = View.GONE
        binding.rvFriendRequestViewDisplay.visibility = View.VISIBLE
        binding.rvFriendRequestViewDisplay.setLayoutManager(LinearLayoutManager(this@ReceivedFriendRequestsActivity))
        binding.rvFriendRequestViewDisplay.setAdapter(adapter)
    }

    /**
     * Shows the dialog and posts {currentUserCode, friendCode} to acceptFriend;
     * FriendRequestAcceptCallback receives the buddy and its list position. buddy must be
     * non-null. The dialog is dismissed here only when building or enqueuing the call throws.
     */
    fun acceptRequest(buddy: FetchBuddy?, position: Int) {
        dialog.show()
        Log.d("TAG", "acceptRequest: " + buddy!!.friendCode)
        try {
            val data = JsonObject()
            data.addProperty("currentUserCode", myCode)
            data.addProperty("friendCode", buddy.friendCode)
            Log.e(TAG, "acceptRequest: $data")
            networkClient.acceptFriend(data).enqueue(FriendRequestAcceptCallback(this, buddy, position))
        } catch (e: Exception) {
            dialog.dismiss()
            Log.e("TAG", "acceptRequest: " + e.message)
        }
    }

    /**
     * Same flow as acceptRequest but calls rejectFriend; FriendRequestRejectCallback receives only
     * the list position.
     */
    fun rejectRequest(friendCode: String?, position: Int) {
        dialog.show()
        Log.d("TAG", "rejectRequest: $friendCode")
        try {
            val data = JsonObject()
            data.addProperty("currentUserCode", myCode)
            data.addProperty("friendCode", friendCode)
            Log.e(TAG, "rejectRequest: $data")
            networkClient.rejectFriend(data).enqueue(FriendRequestRejectCallback(this, position))
        } catch (e: Exception) {
            dialog.dismiss()
            Log.e(TAG, "acceptRequest: " + e.message)
        }
    }

    /**
     * Posts {userCode} to getPendingFriendRequest and fills friendRequestList from the response
     * asynchronously.
     */
    fun fetchFriendRequests() {
        dialog.show()
        try {
            val data = JsonObject()
            data.addProperty("userCode", myCode)
            Log.e(TAG, "getFriendRequestApi: $data")
            networkClient.getPendingFriendRequest(data).enqueue(object : Callback<JsonObject?> {

                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

                    Log.e(TAG, "error" + Gson().toJson(response.errorBody()))
                    Log.e(TAG, Gson().toJson(response.body()))


                    // An HTTP error response also has a null body, so for error codes this branch
                    // dismisses the dialog and shows the empty view, and the isSuccessful block
                    // below is skipped.
                    if (response.body() == null) {
                        Log.e(TAG, "onResponse: ${response.body()}")
                        dialog.dismiss()
                        binding.llNoFriendRequestViewDisplay.visibility = View.VISIBLE
                    } else {
                        Log.e(TAG, "onResponse: ${response.body()}")
                        binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                    }

                      if(response.isSuccessful) {
                         try {
                              // Converts the Gson tree to org.json through its JSON text so
                              // getJSONArray can be used. A successful response with no body
                              // serializes to "null", which makes JSONObject throw a
                              // JSONException; a missing "pendingFriends" key also throws, and
                              // either is handled by the catch below.
                              val responseJson = JSONObject(Gson().toJson(response.body()))
                              Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
                              val pendingFriendsArray = responseJson.getJSONArray("pendingFriends")
                              val len = pendingFriendsArray.length()
                              for (i in 0 until len) {
                                  val pendingFriendObj = pendingFriendsArray.getJSONObject(i)
                                  // friendCode, friendName, isTracking and myTracking are
                                  // required, and any missing one throws JSONException and stops
                                  // the loop. firebaseToken is optional and stays empty when
                                  // absent.
                                  val friendCode = pendingFriendObj.getString("friendCode")
                                  val friendName = pendingFriendObj.getString("friendName")
                                  var firebaseToken: String = ""
                                  if (pendingFriendObj.has("firebaseToken")) {
                                      firebaseToken = pendingFriendObj.getString("firebaseToken")
                                  }
                                  val isTracking = pendingFriendObj.getBoolean("isTracking")
                                  val myTracking = pendingFriendObj.getBoolean("myTracking")
                                  // The last three constructor arguments are always empty strings
                                  // for requests built here.
                                  val friend: FetchBuddy = FetchBuddy(friendCode, friendName, firebaseToken, isTracking, myTracking, "", "", "");
                                  // Appends rather than replaces, so a response with two entries
                                  // grows the list by two.
                                  friendRequestList.add(friend)
                              }
                              // An empty result hides the list and the second add-friends entry
                              // and shows the empty view; otherwise the reverse.
                              if (friendRequestList.isEmpty()) {
                                  binding.llAddFriends2.visibility = View.GONE
                                  binding.llNoFriendRequestViewDisplay.visibility = View.VISIBLE
                                  binding.rvFriendRequestViewDisplay.visibility = View.GONE

                              } else {
                                  binding.llAddFriends2.visibility = View.VISIBLE
                                  binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                                  binding.rvFriendRequestViewDisplay.visibility = View.VISIBLE
                              }
                              dialog.dismiss()
                              // Refreshes every row at once, since the loop may have added any
                              // number of items.
                              adapter.notifyDataSetChanged();
                          } catch (e: JSONException) {
                              dialog.dismiss()
                              Log.e(TAG, "onResponse: " + e.message)
                          }
                    }
                }

                // Transport failures only dismiss the dialog and log; panel visibility is left as
                // setUpFriendRequestAdapter set it.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    dialog.dismiss()
                    Log.e(TAG, t.message.toString())
                }
            })
        } catch (e: Exception) {
            // Covers exceptions thrown while building or enqueuing the call, before any callback
            // runs.
            dialog.dismiss()
            Log.e(TAG, "getFriendRequestApi: " + e.message)
        }
    }


}
