/*
 * Lets the user rename a group, sends the new name to the server, then applies it to the screens
 * that list groups. onCreate reads the group code, name and list position from the launching
 * intent and fills the form. It gives two views a GroupModificationClickListener with index 0 or
 * 1. modifyGroupName sends the code and the new name asynchronously and keeps a progress dialog up
 * while the call runs. On success it rewrites the name at the same position in the lists held
 * through MyApplication, refreshes their adapters and closes this screen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityModifyGroupBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import api.ApiClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.DialogUtils

class GroupModificationActivity: BaseActivity() {
    lateinit var groupCode:String
    lateinit var groupName:String
    /**
     * The success path writes the new name at this index in both shared lists, so it has to be the
     * group's index in each of them.
     */
    var position:Int=DEFAULT_INDEX

    /**
     * Created in onCreate, so modifyGroupName must not run before onCreate.
     */
    lateinit var progressDialog: Dialog

    lateinit var binding:ActivityModifyGroupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityModifyGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this@GroupModificationActivity, R.color.card_mid_night_blue_color)

        //set progress dialog
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // get the value from the intent
        groupCode=intent.getStringExtra("GROUP_CODE").toString()
        groupName=intent.getStringExtra("GROUP_NAME").toString()
        // A missing POSITION extra falls back to 0, so a successful rename would then be written
        // to the first entry of the shared lists.
        position=intent.getIntExtra("POSITION", DEFAULT_INDEX)

        binding.pinOtherCodeViewDisplay.setText(groupCode)
        binding.etGroupNameViewDisplay.setText(groupName)

        binding.btnUpdateGroupNameViewDisplay.setOnClickListener(GroupModificationClickListener(this,0))
        binding.ivBackViewDisplay.setOnClickListener(GroupModificationClickListener(this,1))

    }

    /**
     * Plain alias that passes its argument straight to modifyGroupName.
     */
    fun updateGroupName(updatedGroupName: String) = modifyGroupName(updatedGroupName)

    fun modifyGroupName(updatedGroupName:String) {
        // Dismissed in the success branch, the unsuccessful-response branch and onFailure.
        progressDialog.show()
        val apiService= ApiClient.getGroupClient(this).create(ApiClient.ApiService::class.java)
        try {
            val body = JsonObject()
            body.addProperty("groupCode",groupCode)
            body.addProperty("groupName",updatedGroupName)

            Log.e("RetrofitResponce","modifyGroupName obj: $body")

            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread, which is why they touch the dialog and the adapters directly.
            apiService.updateGroup(body).enqueue(object :
                Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    val logBuilder = com.google.firebase.appcheck.internal.RetrofitLog.startErrorLog(call, "call", response, "response", "error")
                    // The RetrofitLog helpers log the response, and their result picks the branch.
                    // Only the true branch applies the rename.
                    if (com.google.firebase.appcheck.internal.RetrofitLog.logBodyAndIsSuccessful(com.google.firebase.appcheck.internal.RetrofitLog.logErrorBody(
                            response,
                            Gson(),
                            logBuilder,
                            "RetrofitResponce"
                        ), response.body(),"RetrofitResponce",response)) {
                        try {
                            // Gson renders a null body as the text null, which JSONObject rejects
                            // with a JSONException. A successful call with no body therefore ends
                            // in the outer catch and skips the list updates and finish.
                            val jsonObject= JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ","error  ssaa " + jsonObject)
                            progressDialog.dismiss()

                            try{
                                // update in the communityGroupsFragment
                                if(MyApplication.communityGroupsFragment!=null){
                                    // With getOrNull and ?., an out-of-range position leaves the
                                    // list unchanged instead of throwing, though
                                    // notifyDataSetChanged still runs afterwards.
                                    MyApplication.communityGroupsFragment!!.apiGroupList.getOrNull(position)?.groupName=updatedGroupName
                                    MyApplication.communityGroupsFragment!!.adapter.notifyDataSetChanged()
                                }
                                // update in the liveLocationTrackingActivity
                                if(MyApplication.liveLocationTrackingActivity!=null){
                                    MyApplication.liveLocationTrackingActivity?.groupList?.getOrNull(position)?.groupName=updatedGroupName
                                    MyApplication.liveLocationTrackingActivity!!.adapGroup?.notifyDataSetChanged()
                                }
                                // Runs only after both screens have been updated, so the rename is
                                // already visible when this screen closes.
                                finish()
                            }catch(e:JSONException){
                                com.google.firebase.appcheck.internal.RetrofitLog.logError(e, DialogUtils.dismissAndStartMessage(progressDialog, "onResponse: "), "RetrofitResponce")
                            }

                        } catch (e: JSONException) {
                            com.google.firebase.appcheck.internal.RetrofitLog.logError(e, DialogUtils.dismissAndStartMessage(progressDialog, "onResponse: "), "RetrofitResponce")
                        }
                    } else {
                        progressDialog.dismiss()
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog.dismiss()
                    Log.e("RetrofitResponce", t.message ?: t.toString())
                }
            })

        } catch (e: Exception) {
            // Reached only by exceptions thrown while building or enqueueing the request. Errors
            // inside the callbacks happen later and are not caught here.
            com.applovin.impl.mediation.ads.EventLog.logError(e, DialogUtils.dismissAndStartMessage(progressDialog, "modifyGroupName: "), "RetrofitResponce")
        }


    }

    companion object {
        const val DEFAULT_INDEX=0
    }
}
