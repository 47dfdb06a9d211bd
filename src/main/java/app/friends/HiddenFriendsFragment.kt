/*
 * Shows the friends whose tracking is switched off, loaded from the friends API into a
 * RecyclerView. onResume calls checkConnectivity, which either shows the no-internet view or calls
 * init. init rebuilds the progress dialog, client, user code and a fresh hiddenFriends list, and
 * then loadDisconnectedFriends fetches the data and setAdapter fills that list. A row's action
 * runs refreshConnectDisconnectBtn and then connectBuddy, while addBuddyToHiddenList and
 * removeBuddyFromHiddenList edit the same list in place. All paths share progressDialog and the
 * empty-list placeholder.
 */
package app.friends

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.DeleteBuddyListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.HiddenUserAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.ui.binding.HiddenFragmentBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import api.ApiClient
import api.ApiClient.ApiService
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HiddenFriendsFragment : Fragment() {

    lateinit var binding: HiddenFragmentBinding
    var adapter: HiddenUserAdapter? = null
    /**
     * Read from preferences in init with an empty default, so connectBuddy and
     * refreshConnectDisconnectBtn need init to have run first, or the lateinit access throws.
     */
    lateinit var myCode: String
    var progressDialog: Dialog? = null
    /**
     * The adapter holds this exact list object, so rows change only through edits to this list
     * followed by a notify call. init replaces the whole list on every run.
     */
    var hiddenFriends: ArrayList<FetchBuddy> = ArrayList()
    /**
     * Set in init; loadDisconnectedFriends builds its own local client instead of using this one.
     */
    lateinit var networkClient: ApiService

    companion object {
        fun newInstance(): HiddenFriendsFragment {
            return HiddenFriendsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HiddenFragmentBinding.inflate(layoutInflater)
        MyApplication.getInstance()!!.EventRegister("unvisible_view", Bundle())
        // Stores this instance in MyApplication.
        MyApplication.setHiddenFragment(this)

        // Both buttons share the listener class and differ only by the type argument, 0 for the
        // retry button and 1 for the add-buddy view.
        binding.btnTryAgainViewDisplayAction.setOnClickListener(
            TabActionClickListener(
                this, 0
            )
        )
        binding.llAddBuddyViewDisplay.setOnClickListener(TabActionClickListener(this, 1))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each time the screen comes back it rebuilds the dialog and list
        // and reloads them from the server.
        checkConnectivity()
    }

    /**
     * On Wi-Fi the network must also be available. Off Wi-Fi, mobile data must be enabled. Either
     * passing case calls init and hides the no-internet view, and the failing cases only show that
     * view.
     */
    fun checkConnectivity() {
        if (NetworkUtils().isWifiConnected(requireContext())) {
            if (NetworkUtils().isNetworkAvailable(requireContext())) {
                init()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else {
            if (NetworkUtils().isMobileDataEnabled(requireContext())) {
                init()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        }
    }

    fun init() {
        try {
            // Dismissing the old dialog before making a new one keeps a dialog from an earlier
            // resume from staying on screen.
            progressDialog?.dismiss()
            progressDialog = Dialog(requireContext())
            progressDialog!!.setContentView(R.layout.dialog_progress_custom)
            progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            networkClient =
                ApiClient.getFriendsClient(requireContext()).create(ApiService::class.java)
            FirebaseDatabase.getInstance().reference.child("Users")
            myCode = PrefsManager.getInstance(requireContext()).getString("MY_CODE", "")

            // A new list object, not a cleared one, so loadDisconnectedFriends can tell a reply to
            // an older request by identity and drop it.
            hiddenFriends = ArrayList()

            // The row action toggles tracking through refreshConnectDisconnectBtn; once the friend
            // is connected again the row leaves the list.
            val deleteListener: DeleteBuddyListener = object : DeleteBuddyListener {
                override fun onDeleteFriend(friend: FetchBuddy, position: Int) {
                    refreshConnectDisconnectBtn(friend, position)
                }
            }
            adapter = HiddenUserAdapter(
                requireContext(),
                hiddenFriends,
                deleteListener
            )

            binding.rvUnvisibleUserListViewDisplay.layoutManager =
                LinearLayoutManager(requireContext())
            binding.rvUnvisibleUserListViewDisplay.adapter = adapter
            // Runs only after the adapter is attached, so setAdapter's notifyDataSetChanged
            // reaches the list the RecyclerView shows.
            loadDisconnectedFriends()
        } catch (e: java.lang.Exception) {
            EventLog.logError(e, StringBuilder("init: "), "TAG")
        }
    }

    // Asks the server to start tracking again for the given friend code.
    fun connectBuddy(friendCode: String, position: Int) {
        try {
            if (isAdded) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("currentUserCode", myCode)
                jsonObject.addProperty("friendCode", friendCode)

                Log.e("RetrofitResponce", "disconnectFriend obj: $jsonObject")
                networkClient.startTracking(jsonObject).enqueue(RemoveFriendCallback(this, position, friendCode))
            }
        } catch (e: Exception) {
            if (isAdded) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                EventLog.logError(e, StringBuilder("disconnectFriend: "), "RetrofitResponce")
            }
        }
    }

    /**
     * Flips the friend's myTracking on the server. For example, myTracking false sends isTracking
     * true. Only after a successful reply with a body does it store the new value in the row and
     * go on to connectBuddy.
     */
    private fun refreshConnectDisconnectBtn(friend: FetchBuddy, position: Int) {
        if (!isAdded) {
            return
        }

        // The dialog is dismissed in every callback path that is reached while the fragment is
        // still attached.
        progressDialog?.show()
        val isShareLoc: Boolean = !friend.myTracking
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("currentUserCode", myCode)
            jsonObject.addProperty("friendCode", friend.friendCode)
            jsonObject.addProperty("isTracking", isShareLoc)

            Log.e("RetrofitResponce", "setConnectDisconnectBtn: $jsonObject")
            val call = networkClient.setMyTracking(jsonObject)

            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        val message = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
                        Log.e(
                            "RetrofitResponce", RetrofitLog.logErrorBody(response, Gson(), message, "RetrofitResponce")
                                .toJson(response.body())
                        )

                        if (!isAdded) {
                            return
                        }
                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                        // A null body ends here with the local flag unchanged, so the row keeps
                        // its old state.
                        if (response.body() == null) {
                            return
                        }

                        if (response.isSuccessful) {
                            friend.myTracking = isShareLoc
                            // position is the adapter position passed in by the row listener, so
                            // it must still match the list at reply time.
                            hiddenFriends[position] = friend
                            connectBuddy(friend.friendCode, position)
                        }
                    } catch (e: Exception) {
                        Log.e("RetrofitResponce", "setConnectDisconnectBtn: $e")
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    Log.e("RetrofitResponce", t.message ?: t.toString())
                }
            })
        } catch (e: Exception) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            EventLog.logError(e, StringBuilder("setConnectDisconnectBtn: "), "RetrofitResponce")
        }
    }

    fun loadDisconnectedFriends() {
        if (!isAdded) {
            return
        }

        if (progressDialog != null) progressDialog!!.show()
        // Remembers which list this request was made for. If init runs again before the reply
        // arrives, hiddenFriends is a different object and the stale reply is ignored.
        val requestList = hiddenFriends
        val networkClient =
            ApiClient.getFriendsClient(requireContext()).create(ApiService::class.java)
        try {
            val call = networkClient.getDisconnectedFriends(myCode)
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // Checks reference identity, not contents, so two empty lists still count as
                    // different.
                    if (requestList !== hiddenFriends) return
                    val message = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
                    Log.e(
                        "RetrofitResponce", RetrofitLog.logErrorBody(
                            response,
                            Gson(),
                            message,
                            "RetrofitResponce"
                        ).toJson(response.body())
                    )

                    // A null body means there is nothing to list, so the empty placeholder is
                    // shown before the attachment check.
                    if (response.body() == null) {
                        binding.llNoUnvisibleFriendViewDisplay.visibility = View.VISIBLE
                        if (!isAdded) {
                            return
                        }

                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog?.dismiss()
                        }
                    } else {
                        try {
                            if (!isAdded) {
                                return
                            }

                            binding.llNoUnvisibleFriendViewDisplay.visibility = View.GONE
                        } catch (e: Exception) {
                            EventLog.logError(e, StringBuilder("onResponse: "), "TAG")
                        }
                    }

                    // Success needs both an HTTP success code and a true success field in the
                    // JSON. If that field is missing, getBoolean throws JSONException, which
                    // dismisses the dialog below.
                    if (response.isSuccessful) {
                        try {
                            // The Gson tree is turned back into text and parsed as org.json so
                            // setAdapter can read it with JSONObject getters.
                            val jsonObject = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")

                            if (jsonObject.getBoolean("success")) {
                                if (!isAdded) {
                                    return
                                }
                                setAdapter(jsonObject)
                            } else {
                                // The server answered but reported failure, so the screen shows
                                // the empty placeholder.
                                binding.llNoUnvisibleFriendViewDisplay.visibility = View.VISIBLE
                                if (!isAdded) {
                                    return
                                }

                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                            }
                        } catch (e: JSONException) {
                            progressDialog?.dismiss()
                            RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    try {
                        if (!isAdded) {
                            return
                        }

                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                        // The surrounding catch logs any exception thrown here, such as a failure
                        // with a null message.
                        Log.e("RetrofitResponce", t.message!!)
                    } catch (e: Exception) {
                        EventLog.logError(e, StringBuilder("onFailure: "), "TAG")
                    }
                }
            })
        } catch (e: Exception) {
            if (!isAdded) {
                return
            }

            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            EventLog.logError(e, StringBuilder("unvisibleUser: "), "RetrofitResponce")
        }
    }

    /**
     * Reads data.friends. Each item needs friend, friendUserName, isTracking and myTracking, and
     * any missing key throws into the catch below, stopping the loop partway. nickName is optional
     * and becomes null when absent.
     */
    private fun setAdapter(jsonObject: JSONObject) {
        try {
            if (!isAdded) {
                return
            }

            val data = jsonObject.getJSONObject("data")
            val friends = data.getJSONArray("friends")

            for (i in 0 until friends.length()) {
                val friendObj = friends.getJSONObject(i)
                val friend = FetchBuddy(
                    friendObj.getString("friend"),
                    friendObj.getString("friendUserName"),
                    "",
                    friendObj.getBoolean("isTracking"),
                    friendObj.getBoolean("myTracking"),
                    "",
                    "",
                    ""
                )
                if (friendObj.has("nickName")) {
                    friend.nickName = friendObj.getString("nickName")
                } else {
                    friend.nickName = null
                }

                // Items are appended, not replaced, which relies on init having supplied an empty
                // list for this load.
                hiddenFriends.add(friend)
            }
            // The placeholder follows the final list size. For example, a reply with zero friends
            // shows it.
            if (hiddenFriends.isEmpty()) {
                binding.llNoUnvisibleFriendViewDisplay.visibility = View.VISIBLE
            } else {
                binding.llNoUnvisibleFriendViewDisplay.visibility = View.GONE
            }

            // A full refresh, since any number of rows may have been added in one pass.
            adapter?.notifyDataSetChanged()

            if (!isAdded) {
                return
            }

            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            EventLog.logError(e, StringBuilder("setAdapter: "), "TAG")
        }
    }

     /**
      * Appends one friend and notifies only the new index. With two rows already present, the new
      * one goes to index 2. This needs the binding to be inflated already, since it sets the
      * placeholder's visibility directly.
      */
     fun addBuddyToHiddenList(friend: FetchBuddy) {
        hiddenFriends.add(friend)
        adapter?.notifyItemInserted(hiddenFriends.size - 1)
        binding.llNoUnvisibleFriendViewDisplay.visibility = View.GONE
     }

    /**
     * Removes the first friend whose friendCode matches and notifies that one index. If no friend
     * matches, nothing changes.
     */
    fun removeBuddyFromHiddenList(friendCode: String) {
        if (!isAdded){
            return
        }

        try {
            // Counts the loop's index by hand, so it must be incremented only after a non-matching
            // item. For example, a match on the third item removes index 2.
            var selectedPosition = 0

            for (user in hiddenFriends) {
                if (user.friendCode == friendCode) {
                    hiddenFriends.removeAt(selectedPosition)

                    if (hiddenFriends.isEmpty()) {
                        binding.llNoUnvisibleFriendViewDisplay.visibility = View.VISIBLE
                    } else {
                        binding.llNoUnvisibleFriendViewDisplay.visibility = View.GONE
                    }
                    adapter?.notifyItemRemoved(selectedPosition)
                    // Stopping right after removeAt means the for-each loop never continues over
                    // the list it has just changed.
                    break
                }
                selectedPosition++
            }
        } catch (e: Exception) {
        }
    }
}
