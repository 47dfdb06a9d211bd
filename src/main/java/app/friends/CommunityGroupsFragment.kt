/*
 * Lists the current user's groups, fetched from the app's API, in a RecyclerView, and builds a
 * native ad view for the same screen. Each resume runs checkConnectionAndLoad. When Wi-Fi or
 * mobile data is on, it calls init to rebuild the progress dialog, user code, list and adapter,
 * then fetchGroups to request the groups. The Retrofit callback turns the body into an org.json
 * object, and setAdapter parses each group into apiGroupList, toggles the empty-state view and
 * refreshes the adapter. Deleting goes through a confirmation dialog, and removeGroupWithCode
 * drops a single entry by its code.
 */
package app.friends

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.AdVisibilityInvoker
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.NativeAdLoader
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.CircleActionListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.CircleAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.checkNativeAdsShown
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import ads2.AdHelper
import app.ui.binding.CommunityGroupsBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import api.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Lifecycle order matters here: onCreateView sets binding and the ad, onStart shows the empty view
 * based on the current list, and onResume loads. The lateinit fields below are set only once init
 * runs.
 */
class CommunityGroupsFragment : Fragment() {
    companion object {
        fun newInstance(): CommunityGroupsFragment {
            val fragment = CommunityGroupsFragment()
            return fragment
        }
    }

    /**
     * Built anew on each confirmDeleteDialog call.
     */
    lateinit var deleteDialog: Dialog
    /**
     * Created in init and shown or dismissed by fetchGroups and setAdapter, so init must run first
     * or those calls throw UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog
    /**
     * Read from PrefsManager under MY_CODE in init and sent as userCode by fetchGroups.
     */
    lateinit var myCode: String
    /**
     * Replaced by a new empty list in each init and filled by setAdapter. This is the instance
     * handed to CircleAdapter, and removeGroupWithCode indexes into it.
     */
    var apiGroupList: ArrayList<FetchAllGroups> = ArrayList()
    lateinit var adapter: CircleAdapter
    lateinit var binding: CommunityGroupsBinding

    /** The delete confirmation's Yes: BuddyActionClickListener's group-delete step. */
    fun deleteGroup(groupCode: String, position: Int) =
        com.alteno.gpstracker.phonetracker.phonelocation.adapter.BuddyActionClickListener(this, groupCode, position, 5).onClick(null)
    /**
     * The dialog cannot be cancelled, so back presses and outside touches don't close it. Yes
     * calls deleteGroup with the code and adapter position and leaves the dialog open; only No
     * dismisses it here.
     */
    private fun confirmDeleteDialog(groupCode: String, position: Int) {
        if (!isAdded) return  // Ensure the fragment is added to the activity
        deleteDialog = Dialog(requireContext(), R.style.DialogWithRoundedCorners)
        deleteDialog.setContentView(R.layout.dialog_layout_confirm_delete)
        deleteDialog.setCancelable(false)

        val title = deleteDialog.findViewById<TextView>(R.id.tvTitleViewDisplay)
        val description = deleteDialog.findViewById<TextView>(R.id.tvDescViewDisplay)
        val btnConfirm = deleteDialog.findViewById<Button>(R.id.btnYesViewDisplay)
        val btnCancel = deleteDialog.findViewById<Button>(R.id.btnNoViewDisplay)

        description.text = getString(R.string.are_you_sure_you_want_to_delete_this_group)
        title.text = getString(R.string.delete_group)

        btnConfirm.setOnClickListener {
            deleteGroup(groupCode, position)
        }
        btnCancel.setOnClickListener {
            deleteDialog.dismiss()
        }

        deleteDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a 1080-pixel-wide screen gives a 972-pixel dialog, and the height wraps its
        // content.
        val widthPercentage = 0.9 // 90% of the screen width
        val screenWidth = resources.displayMetrics.widthPixels
        val dialogWidth = (screenWidth * widthPercentage).toInt()
        deleteDialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        deleteDialog.show()

    }


    
    
    /**
     * On success true, walks the groups array, copies each member list and token list into a
     * FetchAllGroups and appends it, then shows the empty view only if the list stayed empty. On
     * success false, it dismisses the progress dialog and shows the empty view. A missing key or
     * wrong type throws, and the catch only logs it, leaving the list as far as it got.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter(receivedData: JSONObject) {
        // Needed because this runs from the network callback, which can arrive after the fragment
        // is detached.
        if (!isAdded) return  // Ensure the fragment is added to the activity
        Log.d("RetrofitResponce", "setAdapter: $receivedData")
        try {
            val success = receivedData.getBoolean("success")

            if (success) {

                val groupsArray = receivedData.getJSONArray("groups")

                for (i in 0 until groupsArray.length()) {
                    val groupObject = groupsArray.getJSONObject(i)

                    val groupName = groupObject.getString("groupName")
                    val members = groupObject.getJSONArray("members")
                    val membersList = ArrayList<String>()
                    for (j in 0 until members.length()) {
                        membersList.add(members.getString(j))
                    }

             

                    val code = groupObject.getString("code")
                    val createdBy = groupObject.getString("createdBy")

                    val membersFireBaseToken = groupObject.getJSONArray("membersFireBaseToken")
                    val membersFireBaseTokenList = ArrayList<String>()
                    for (j in 0 until membersFireBaseToken.length()) {
                        membersFireBaseTokenList.add(membersFireBaseToken.getString(j))
                    }

                    val list = FetchAllGroups(
                        groupName,
                        membersList,
                        code,
                        createdBy,
                        "",
                        "",
                        membersFireBaseTokenList
                    )
                  
                        // Appends rather than replaces. Repeated loads don't duplicate entries
                        // because init swaps in a fresh list before every fetchGroups.
                        apiGroupList.add(list)
                }
                // For example, two parsed groups hide the empty view, while zero groups show it.
                if (apiGroupList.isEmpty()) {
                    binding.llNoGroupViewDisplay.visibility = View.VISIBLE
                } else {
                    binding.llNoGroupViewDisplay.visibility = View.GONE
                }
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // A full refresh fits here because the whole list was filled in one pass.
                adapter.notifyDataSetChanged()
            } else {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                binding.llNoGroupViewDisplay.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "setAdapter: $e")
        }
    }


    
    /**
     * Wi-Fi also requires isNetworkAvailable to pass, while mobile data only has to be enabled.
     * Loading runs init before fetchGroups because fetchGroups uses progressDialog and myCode.
     * Every other case shows the no-internet view, whose retry button calls back here.
     */
    fun checkConnectionAndLoad() {
        if (!isAdded) return

        val networkUtils = NetworkUtils()
        val context = requireContext() // Get the context safely
        if (networkUtils.isWifiConnected(context)) {
            if (networkUtils.isNetworkAvailable(context)) {
                init()
                fetchGroups()
                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else if (networkUtils.isMobileDataEnabled(context)) {
            init()
            fetchGroups()
            binding.llNoInternetDisplayView.visibility = View.GONE
        } else {
            binding.llNoInternetDisplayView.visibility = View.VISIBLE
        }
    }



    /**
     * Shows the progress dialog, sends an object holding userCode through getGroup, and handles
     * the reply in the Retrofit callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fetchGroups() {
        if (!isAdded) return  // Ensure the fragment is added to the activity
        progressDialog.show()
        val retrofit = ApiClient.getClient(requireContext()).create(ApiClient.ApiService::class.java)
        try {
            val pra = JsonObject()
            pra.addProperty("userCode", myCode)
            Log.e("RetrofitResponce", "getGroup: $pra")
            val call: Call<JsonObject> = retrofit.getGroup(pra)
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    Log.e("RetrofitResponce", "error${response.errorBody()}")
                    Log.e(
                        "RetrofitResponce",
                        Gson().toJson(response.body())
                    )
                    // A null body shows the empty view. A non-null body hides it until setAdapter
                    // decides from the parsed list.
                    if (response.body() == null) {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        binding.llNoGroupViewDisplay.visibility = View.VISIBLE
                    } else {
                        binding.llNoGroupViewDisplay.visibility = View.GONE

                    }
                    // Unsuccessful HTTP codes stop here. Retrofit gives a null body for them, so
                    // the branch above has already dismissed the dialog.
                    if (response.isSuccessful
                    ) {
                        try {
                            // Round-trips the Gson JsonObject through a string to get the org.json
                            // JSONObject that setAdapter reads. A successful reply with no body
                            // serializes to the text null, which JSONObject rejects, so it lands
                            // in the catch below.
                            val json = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $json")
                            setAdapter(json)
                        } catch (e: JSONException) {
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                            Log.e("RetrofitResponce", "onResponse: ${e.message}")
                        }
                    }

                }

                // Network or conversion failures only dismiss the dialog and log, so the list and
                // empty view keep their previous state.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Log.e("RetrofitResponce", "${t.message}")
                }
            })
        } catch (e: java.lang.Exception) {
            // Covers exceptions thrown while creating or enqueuing the call.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            Log.e("RetrofitResponce", "getAllGroup: $e")
        }
    }


    /**
     * Passed to CircleAdapter in init, which reports delete and open actions with the item and its
     * position.
     */
    private val circleListener = object : CircleActionListener {
        override fun onCircleDelete(circle: FetchAllGroups, position: Int) {
            Log.d("RetrofitResponce" , "onCircleDelete: call")
            confirmDeleteDialog(circle.code, position)

        }

        override fun onCircleNavigate(circle: FetchAllGroups, position: Int) {
            val intent = Intent(context, GroupDetailsActivity::class.java)
            // The whole group is serialized to JSON under the CIRCLE extra for
            // GroupDetailsActivity.
            intent.putExtra("CIRCLE", Gson().toJson(circle))
            context!!.startActivity(intent)
        }
    }

     /**
      * Resets the screen's state: a new progress dialog, the user code from prefs, a fresh empty
      * list, and a new CircleAdapter over that list attached to the RecyclerView. It uses
      * viewLifecycleOwner, so it must run after onCreateView. Each call discards the previous list
      * and adapter.
      */
     fun init() {
        if (isAdded){
            val context = requireContext()
            progressDialog = Dialog(context)
            progressDialog.setContentView(R.layout.dialog_progress_custom)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        FirebaseDatabase.getInstance().reference.child("Circle")
        FirebaseDatabase.getInstance().reference.child("Users")

        myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
        apiGroupList = arrayListOf<FetchAllGroups>()

        adapter = CircleAdapter(
            requireContext(),
            apiGroupList,
            false,
            viewLifecycleOwner,
            circleListener
        )

        binding.rvGroupViewDisplay.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGroupViewDisplay.adapter = adapter
    }




    /**
     * Inflates the binding, hands this instance to MyApplication, wires the retry button and
     * builds the native ad. The ad's layout resource, call-to-action position and colour all come
     * from MyApplication. Any exception while building the ad hides adsView instead of failing the
     * view.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommunityGroupsBinding.inflate(layoutInflater)

        MyApplication.setCommunityGroupsFragment(this)
        binding.btnTryAgainViewDisplayAction.setOnClickListener {
            checkConnectionAndLoad()
        }

        IKSdkController.preloadNativeAd(AdHelper.GROUP_LIST_NATIVE, null)

        binding.adsView.visibility = View.VISIBLE

        try {
            binding.adsView.visibility = View.VISIBLE 
            val adContainer = binding.adsView

              val adLayout: IkmWidgetAdLayout = LayoutInflater.from(adContainer.context.applicationContext)
                .inflate(
                    MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_group_list_layout),
                    null,
                    false
                ) as IkmWidgetAdLayout

            adLayout.apply {
                
                val adCallToActionTop = findViewById<TextView>(R.id.custom_call_to_action_top)
                val adCallToAction = findViewById<TextView>(R.id.custom_call_to_action)

                // A value of top shows the upper call-to-action and hides the lower one; anything
                // else, including null, does the reverse. The same test below picks which view is
                // registered as callToActionView.
                if (MyApplication.getInstance()?.native_group_list_cta_position == "top") {
                    adCallToActionTop?.visibility = View.VISIBLE
                    adCallToAction?.visibility = View.GONE
                } else {
                    adCallToActionTop?.visibility = View.GONE
                    adCallToAction?.visibility = View.VISIBLE
                }

                titleView = findViewById<TextView>(R.id.custom_headline)
                bodyView = findViewById<TextView>(R.id.custom_body)
                callToActionView = if (MyApplication.getInstance()?.native_group_list_cta_position == "top") {
                    findViewById<TextView>(R.id.custom_call_to_action_top)
                } else {
                    findViewById<TextView>(R.id.custom_call_to_action)
                }
                iconView = findViewById<ImageView>(R.id.custom_app_icon)
                mediaView = findViewById<IkmWidgetMediaView>(R.id.custom_media)
            }

            // Both buttons are tinted, so the colour applies to whichever one is visible.
            setButtonColor(adLayout)

            val native = NativeAdLoader(adContainer,
                this,
                adLayout, 6)
            checkNativeAdsShown(
                viewLifecycleOwner.lifecycleScope,
                adContainer,
                native,
                AdVisibilityInvoker(adContainer, View.GONE)
            )
        } catch (e: Exception) {
            binding.adsView.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Reloads on every resume, so returning to this screen refetches the list. Exceptions from
     * loading are swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            checkConnectionAndLoad()
        } catch (e: Exception) {

        }
    }

    /**
     * Runs before onResume, so on first start the list is still the empty field value and the
     * empty view stays visible until the fetch completes.
     */
    override fun onStart() {
        super.onStart()
        if (apiGroupList.isEmpty()) {
            binding.llNoGroupViewDisplay.visibility = View.VISIBLE
        } else {
            binding.llNoGroupViewDisplay.visibility = View.GONE
        }
    }


    /**
     * Removes only the first group whose code matches and notifies that single position; an
     * unknown code changes nothing but the log. For example, removing index 2 of three groups
     * leaves two and keeps the empty view hidden.
     */
    fun removeGroupWithCode(groupCode: String) {
        if (!isAdded) return // Fragment not attached, return early

        val groupIndex = apiGroupList.indexOfFirst { it.code == groupCode }
        if (groupIndex != -1) {
            apiGroupList.removeAt(groupIndex)
            adapter.notifyItemRemoved(groupIndex)
            if (apiGroupList.isEmpty()) {
                binding.llNoGroupViewDisplay.visibility = View.VISIBLE
            } else {
                binding.llNoGroupViewDisplay.visibility = View.GONE
            }
            Log.e("TAG", "deleteGroupUsingCode: Group delete")
        } else {
            Log.e("TAG", "deleteGroupUsingCode: Group not found")
        }
    }



    /**
     * Tints both call-to-action views with the configured colour. Color.parseColor throws on a
     * string it cannot parse, and a layout missing either view ID fails at the tint call. Both
     * cases reach onCreateView's catch, which hides the ad.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val callToActionView = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val customCallToActionTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        val buttonColor = Color.parseColor(MyApplication.getInstance()?.native_group_list_cta_color)
        val colorStateList = ColorStateList.valueOf(buttonColor)

        callToActionView.backgroundTintList = colorStateList
        customCallToActionTop.backgroundTintList = colorStateList

    }


}
