/*
 * Lets a user join a group by code. onCreate inflates the layout, prefills the code from an
 * incoming link's groupCode query parameter, builds the progress dialog, reads the user's own code
 * from preferences and attaches listeners to the views. enterGroup posts the group and user codes
 * to the join endpoint. On a reply with success true it passes the JSON to
 * navigateToGroupFragment, which builds a FetchAllGroups entry, appends it to whichever group
 * lists are held on MyApplication and closes the screen. progressDialog is created in onCreate and
 * must exist before enterGroup runs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import app.ui.binding.GroupJoinBinding
import api.ApiClient
import app.util.PrefsManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterGroupActivity : BaseActivity() {
    companion object {
        /**
         * Passed as the second argument to the join button's listener; the share and back views
         * get 1 and 2 from the same listener class.
         */
        const val DEFAULT_VALUE = 0
    }
    private lateinit var progressDialog: Dialog
    lateinit var myCode: String

    /**
     * Set only when the activity was launched with a data URI; both closing paths then start
     * MainActivity before finish().
     */
    var openMainOnFinish: Boolean = false
    fun enterGroup(code: String, userCode: String) {

        // The dialog is shown before the request; the response and failure branches below each
        // dismiss it on their own paths.
        progressDialog.show()
        val api = ApiClient.getGroupClient(this).create(ApiClient.ApiService::class.java)

        try {
            val apiData = JsonObject().apply {
                addProperty("groupCode", code)
                addProperty("userCode", userCode)
            }
            Log.e("RetrofitResponce", apiData.toString())

            api.joinGroup(apiData).enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

                    Log.e("RetrofitResponce", "error" + Gson().toJson(response.errorBody()))

                    Log.e("RetrofitResponce", Gson().toJson(response.body()))

                    // Retrofit gives a null body for error statuses, so this toast covers rejected
                    // codes; there is no return, so execution still reaches the isSuccessful
                    // check.
                    if (response.body() == null) {

                        progressDialog.dismiss()

                        Toast.makeText(
                            this@EnterGroupActivity,
                            resources.getString(R.string.please_enter_correct_code),
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                    if (response.isSuccessful) {

                        try {
                            // The Gson body is serialized back to text and reparsed with org.json;
                            // a missing "success" or "message" key throws JSONException, which the
                            // catch below handles by dismissing the dialog.
                            val responseBodyJson = Gson().toJson(response.body())

                            val jsonResponse = JSONObject(responseBodyJson)

                            Log.e("RetrofitResponce    ", "error  ssaa" + jsonResponse)
                            val success = jsonResponse.getBoolean("success")
                            if (success) {
                                navigateToGroupFragment(jsonResponse)

                                Toast.makeText(this@EnterGroupActivity, R.string.added_successfully,Toast.LENGTH_SHORT).show()

                            } else {
                                // Only these two exact server messages produce a toast; any other
                                // failure message just dismisses the dialog with no feedback.
                                if (jsonResponse.getString("message") == "User is already a member of the group") {



                                    Toast.makeText(this@EnterGroupActivity,resources.getString(R.string.user_already_member),Toast.LENGTH_SHORT).show()
                                } else if (jsonResponse.getString("message")=="Group not found with the provided code"){
                                    Toast.makeText(this@EnterGroupActivity,resources.getString(R.string.group_not_found),Toast.LENGTH_SHORT).show()

                                }

                            }

                            progressDialog.dismiss()

                        } catch (e: JSONException) {

                            e.printStackTrace()
                            progressDialog.dismiss()
                            Log.e("RetrofitResponce", "onResponse: $e")
                        }
                    }
                }

                // Transport failures such as no connection are only logged, with no toast.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    progressDialog.dismiss()

                    Log.e("RetrofitResponce", t.message.toString())
                }
            })
        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "enterGroup: $e")
        }


    }

    private fun navigateToGroupFragment(jsonResponse: JSONObject) {
        // Expects data with groupName, members, code and createdBy; a missing key throws
        // JSONException up to the catch in onResponse.
        val dataObject = jsonResponse.getJSONObject("data")

        val groupName = dataObject.getString("groupName")
        val membersArray = dataObject.getJSONArray("members")
        val code = dataObject.getString("code")
        val adminCode = dataObject.getString("createdBy")


        Log.d(
            "TAG",
            "navigateToGroupFragment adminCode: $adminCode"
        )


        // Copies the JSON array into plain strings, e.g. ["A1","B2"] becomes listOf("A1","B2").
        val membersList = mutableListOf<String>()
        for (i in 0 until membersArray.length()) {
            membersList.add(membersArray.getString(i))
        }


        val group =
            FetchAllGroups(groupName, membersList.toList(), code, adminCode,"","")

        // The same group object is appended to each registered list and its adapter refreshed; a
        // null reference skips that list.
        if (MyApplication.communityGroupsFragment != null) {

            MyApplication.communityGroupsFragment!!.apiGroupList.add(group)
            MyApplication.communityGroupsFragment!!.adapter.notifyDataSetChanged()
        }
        if (MyApplication.liveLocationTrackingActivity != null) {
            MyApplication.liveLocationTrackingActivity!!.groupList?.add(group)
            MyApplication.liveLocationTrackingActivity!!.adapGroup?.notifyDataSetChanged()

        }
        if (openMainOnFinish) {
            startActivity(Intent(this@EnterGroupActivity, MainActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (openMainOnFinish) {
            startActivity(Intent(this@EnterGroupActivity, MainActivity::class.java))
        }
        finish()
    }

    lateinit var binding: GroupJoinBinding

    var startTime: Long = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.instance!!.EventRegister("join_group_view", Bundle())

        val action = intent.action
        val data = intent.data

        // A launch from a link carries a URI; its groupCode query value is put straight into the
        // code field.
        if (data != null) {
            // URL e extract koro
            val groupCodeFromUrl = data.getQueryParameter("groupCode")
            binding.pinViewAccountCodeViewDisplay.setText(groupCodeFromUrl)

            openMainOnFinish = true
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Falls back to an empty string when MY_CODE has not been saved.
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")


        FirebaseDatabase.getInstance().getReference().child("Circle")

        binding.pinViewAccountCodeViewDisplay.addTextChangedListener(PinCodeUppercaseWatcher(this))

        binding.joinButtonViewDisplay.setOnClickListener(EnterGroupClickListener(this, DEFAULT_VALUE))

        binding.llShareAppViewDisplay.setOnClickListener(EnterGroupClickListener(this, 1))

        binding.ivBackViewDisplay.setOnClickListener(EnterGroupClickListener(this, 2))


    }


}
