/*
 * Shows the user's groups in a RecyclerView and fetches them over Retrofit each time the fragment
 * resumes. onResume runs checkNetworkAndLoad. On a usable connection it calls initViews, which
 * builds the progress dialog, reads MY_CODE and creates a fresh list and adapter, and then
 * loadGroups, which posts that code and appends each parsed group. loadGroups relies on the
 * lateinit dialog, code, list and adapter that initViews sets, so the two must run in that order.
 * onPause cancels the pending call and closes the dialog, and the public helpers below edit the
 * loaded list in place.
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
import api.ApiClient
import app.ui.binding.GroupChatFragmentBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.GroupListAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupListFragment : Fragment() {

    companion object {
        fun newInstance(): GroupListFragment = GroupListFragment()
    }

   lateinit var adapter:GroupListAdapter
   /**
    * This is the same list instance handed to the adapter in initViews; loadGroups,
    * updateLastMessage and removeGroupWithCode all change it directly.
    */
   lateinit var groupList:ArrayList<FetchAllGroups>
   lateinit var binding: GroupChatFragmentBinding
   lateinit var progressDialog: Dialog
   lateinit var myCode:String
   /**
    * Held so that onPause can cancel a request still in flight; each loadGroups call replaces it.
    */
   private var groupCall: Call<JsonObject?>? = null

    /**
     * Posts a JSON body holding only userCode. Retrofit runs the callback below on the main thread
     * on Android, so it can touch the views and the list directly.
     */
    fun loadGroups() {
        if (!isAdded) {
            return
        }

        progressDialog.show()

        // The outer catch covers only failures while building and queueing the request; errors in
        // the reply are handled inside the callback.
        val apiService = ApiClient.getClient(requireContext()).create(ApiClient.ApiService::class.java)

        try {
            val jsonObject = JsonObject()

            jsonObject.addProperty("userCode",myCode)

            Log.e("RetrofitResponce", "getGroup: $jsonObject")

            val request = apiService.getGroup(jsonObject)
            groupCall = request
            request.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    Log.e("RetrofitResponce", "error" + response.errorBody())
                    Log.e("RetrofitResponce", Gson().newBuilder().setPrettyPrinting().create().toJson(response.body()).toString())

                    // Retrofit leaves the body null for non-2xx replies, so an error status shows
                    // the empty view here and then skips parsing because isSuccessful is false.
                    if (response.body() == null) {
                        if (progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                        binding.llNoGroupViewDisplay.visibility = View.VISIBLE
                    }else{
                        binding.llNoGroupViewDisplay.visibility = View.GONE
                    }

                    if (response.isSuccessful) {
                        try {


                            // Gson's JsonObject is serialized and re-read as an org.json
                            // JSONObject. A successful reply with no body becomes the text null,
                            // which throws and lands in the catch.
                            val responseJson = JSONObject(Gson().toJson((response.body())))
                            Log.e("RetrofitResponce    ", "error  ssaa $responseJson")

                            // If the fragment has been detached, the parsed data is dropped and
                            // nothing, not even the dialog, is touched.
                            if(isAdded){

                                    Log.d("RetrofitResponce", "setAdapter: $responseJson")

                                    // When success is false nothing is added, the dialog is
                                    // dismissed and the empty view is left as it is.
                                    if (responseJson.getBoolean("success")) {
                                        val data = responseJson.getJSONArray("groups")
                                        // Any missing key in one group throws
                                        // JSONException, which ends the whole loop in the catch
                                        // below.
                                        for (i in 0 until data.length()) {
                                            val jsonObject = data.getJSONObject(i)

                                            val chat = jsonObject.getJSONArray("chat")

                                            // the newest chat entry is the last one
                                            val chatJsonObject = chat.optJSONObject(chat.length() - 1)

                                            // An empty chat array makes the index -1, for which
                                            // optJSONObject returns null, so message and sender
                                            // fall back to empty strings. For a chat of length 3,
                                            // the entry at index 2 is used.
                                            val message = chatJsonObject?.getString("message") ?: ""
                                            val sender = chatJsonObject?.getString("sender") ?: ""

                                            val token = jsonObject.getJSONArray("membersFireBaseToken")
                                            val tokenList = ArrayList<String>()

                                            for (index in 0 until token.length()) {
                                                tokenList.add(token.getString(index));
                                            }

                                            Log.e("TAG", "setAdapter: $tokenList")





                                            val groupName = jsonObject.getString("groupName")
                                            val members = jsonObject.getJSONArray("members")
                                            val membersList = ArrayList<String>()
                                            for (index in 0 until members.length()) {
                                                membersList.add(members.getString(index))
                                            }



                                            val code = jsonObject.getString("code")

                                            val createdBy = jsonObject.getString("createdBy")
                                            val groupData = FetchAllGroups(
                                                groupName,
                                                membersList,
                                                code,
                                                createdBy,
                                                message,
                                                sender,
                                                tokenList
                                            )
                                            groupList.add(groupData)
                                        }

                                    // This is recomputed after the loop because the null-body
                                    // check above only tested whether a body existed. A body with
                                    // success true and an empty groups array still ends with the
                                    // empty view shown.
                                    if(groupList.isEmpty()){
                                        binding.llNoGroupViewDisplay.visibility = View.VISIBLE
                                    }else{
                                        binding.llNoGroupViewDisplay.visibility = View.GONE
                                    }

                                    if (progressDialog.isShowing){
                                        progressDialog.dismiss()
                                    }
                                    adapter.notifyDataSetChanged()
                                } else if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                            }
                        } catch (e: JSONException) {
                           if (progressDialog.isShowing){
                               progressDialog.dismiss()
                           }
                            Log.e("RetrofitResponce", "onResponse: $e")
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {

                    // Retrofit also ends a cancelled call here. Those calls come from onPause,
                    // which has already closed the dialog, so they are ignored.
                    if(!isAdded || call.isCanceled){
                        return
                    }

                    if (progressDialog.isShowing && isAdded) {
                        progressDialog.dismiss()
                    }

                    Log.e("RetrofitResponce", t.message ?: t.toString())
                }
            })
        } catch (e: Exception) {
            if (progressDialog.isShowing){
                progressDialog.dismiss()
            }
            Log.e("RetrofitResponce", "getAllGroup: $e")
        }
    }


    /**
     * Builds the transparent progress dialog only while the fragment is attached. It then reads
     * MY_CODE and replaces groupList and adapter with new ones, so each load starts from an empty
     * list instead of appending to earlier results.
     */
    fun initViews() {
       try {
           if(isAdded){
               progressDialog = Dialog(requireContext())
               progressDialog.setContentView(R.layout.dialog_progress_custom)
               progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
           }

           val database = FirebaseDatabase.getInstance()
           val fbCircleReference = database.reference.child("Circle")
           val databaseReference = database.reference.child("Users")
           myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
           groupList = ArrayList()
           adapter = GroupListAdapter(requireContext(), groupList)

           binding.rvGroupViewDisplay.layoutManager = LinearLayoutManager(requireContext())
           binding.rvGroupViewDisplay.adapter = adapter
       }catch (_:Exception){}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       binding = GroupChatFragmentBinding.inflate(layoutInflater)
        MyApplication.setCommunityChatFragment(this@GroupListFragment)


           // The try-again button and the add-group row share GroupOptionClickListener and differ
           // only in the integer passed with this fragment.
           binding.btnTryAgainViewDisplayAction.setOnClickListener(GroupOptionClickListener(this,0))
           binding.llNoInternetDisplayView.setOnClickListener(IntroClickListener(9))

        binding.llAddGroupViewDisplay.setOnClickListener(GroupOptionClickListener(this,1))

        return binding.root
    }


    /**
     * On Wi-Fi, isNetworkAvailable must also pass, while mobile data only needs to be enabled.
     * When Wi-Fi is connected but unusable, the mobile check is not tried and the no-internet view
     * is shown.
     */
    fun checkNetworkAndLoad() {
        if(!isAdded){
            return
        }
        val networkUtils = NetworkUtils()

// check Wi-Fi
        val isWifiConnected = networkUtils.isWifiConnected(requireContext())
        if (isWifiConnected) {
            if (NetworkUtils().isNetworkAvailable(requireContext())) {
                initViews()
                loadGroups()

                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        } else {
            // check mobile data
            val isMobileDataEnabled = NetworkUtils().isMobileDataEnabled(requireContext())
            if (isMobileDataEnabled) {
                initViews()
                loadGroups()

                binding.llNoInternetDisplayView.visibility = View.GONE
            } else {
                binding.llNoInternetDisplayView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Loading here, not in onCreateView, refreshes the groups every time the fragment returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        checkNetworkAndLoad()
    }

    override fun onPause() {
        super.onPause()
        // The isInitialized check covers a pause before initViews has created the dialog, and the
        // cancelled call is then ignored in onFailure.
        groupCall?.cancel()
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }


    /**
     * Changes only the model at position, which must lie inside groupList or an
     * IndexOutOfBoundsException is thrown; no adapter notification is sent here.
     */
    fun updateLastMessage(lastMessage: String, position: Int){
        groupList[position].lastMessage = lastMessage
    }


    /**
     * Removes only the first group whose code matches and animates that single row away. With
     * groups A, B, C and the code of B, index 1 is removed and two rows remain, so the empty view
     * stays hidden.
     */
    fun removeGroupWithCode(groupCode: String) {
        val index = groupList.indexOfFirst { it.code == groupCode }
        if (index != -1) {
            groupList.removeAt(index)
            adapter.notifyItemRemoved(index)
            if (groupList.isEmpty()) {
                binding.llNoGroupViewDisplay.visibility = View.VISIBLE
            }else {
                binding.llNoGroupViewDisplay.visibility = View.GONE
            }
            Log.e("TAG", "deleteGroupUsingCode: Group delete")
        } else {
            Log.e("TAG", "deleteGroupUsingCode: Group not found")
        }
    }
}
