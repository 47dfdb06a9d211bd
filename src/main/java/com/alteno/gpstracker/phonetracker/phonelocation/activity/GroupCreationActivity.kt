/*
 * Lets the user name a new group, gives it a random six-character code, and posts the name, the
 * code and the stored user code to a group-creation API. onCreate reads MY_CODE from preferences,
 * builds the Retrofit service and a progress dialog, attaches the click listeners and sets up a
 * native ad widget. onClick handles the two button ids: for Create it checks the trimmed name,
 * calls generateCode and then initiateNewGroup. The request's callback dismisses the dialog, adds
 * the new group to the lists held by MyApplication's fragment and activity references when they
 * are set, and opens GroupIdentifierActivity. myCode and apiInterface are lateinit, so onCreate
 * must run before any request is made.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.NewGroupCreationBinding
import app.util.PrefsManager
import ads2.AdHelper
import api.ApiClient
import api.ApiClient.ApiService
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.SecureRandom

class GroupCreationActivity : BaseActivity() {
    lateinit var binding: NewGroupCreationBinding
    private var groupName: String? = null
    /**
     * Sent as userCode in the request, and used both as the only entry of the list and as the
     * fourth argument of the FetchAllGroups built locally after success.
     */
    private lateinit var myCode: String
    /**
     * Shown when a request starts and dismissed on network failure, on a rejected response, on a
     * parse error, and on success before navigating away.
     */
    lateinit var progressDialog: Dialog
    var groupCode: String = ""

    /**
     * Built in onCreate from ApiClient.getGroupClient, so it is uninitialized until then.
     */
    private lateinit var apiInterface: ApiService
    /**
     * Returns right after enqueueing; the result arrives later in the callback. For example, name
     * "Family" and code "4K7QZ1" send
     * {"groupName":"Family","groupCode":"4K7QZ1","userCode":myCode}.
     */
    fun initiateNewGroup(groupName: String, groupCode: String) {
        progressDialog.show()
        // Catches exceptions thrown while building or enqueueing the call and dismisses the dialog
        // so the screen is not left blocked.
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("groupName", groupName)
            jsonObject.addProperty("groupCode", groupCode)
            jsonObject.addProperty("userCode", myCode)


            Log.e("RetrofitResponce", "json obj : $jsonObject")
            val call =
                apiInterface.createGroup(jsonObject)
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Builds an error log record from the call and response, which is then passed
                    // to logErrorBody for the success check below.
                    val errorBuilder = com.google.firebase.appcheck.internal.RetrofitLog.startErrorLog(
                        call, "call", response, "response", "error"
                    )
                    // Only a response that passes this check updates the lists and navigates.
                    // Otherwise only the progress dialog is dismissed.
                    if (com.google.firebase.appcheck.internal.RetrofitLog.logBodyAndIsSuccessful(
                            com.google.firebase.appcheck.internal.RetrofitLog.logErrorBody(
                                response, Gson(), errorBuilder, "RetrofitResponce"
                            ),
                            response.body(),
                            "RetrofitResponce",
                            response
                        )
                    ) {
                        try {

                            // The body is turned back into JSON text and parsed only for logging.
                            // If it cannot be parsed as an object, the JSONException catch
                            // dismisses the dialog and skips the list updates and navigation.
                            val jObjError = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $jObjError")
                            progressDialog.dismiss()
                            Toast.makeText(
                                this@GroupCreationActivity, getString(R.string.group_created_successfully),
                                Toast.LENGTH_SHORT
                            ).show()

                            // Builds the group locally instead of reloading from the server. The
                            // arguments are the name, a one-entry list holding myCode, the
                            // generated code, myCode again, and two empty strings.
                            val newGroup = FetchAllGroups(
                                groupName, mutableListOf(
                                    myCode
                                ), groupCode, myCode, "", ""
                            )


                            // These static references may be null when those screens do not exist.
                            // Each list is changed only if its reference is set, and its adapter
                            // is refreshed after the add so the new group shows.
                            if (MyApplication.communityGroupsFragment != null) {
                                MyApplication.communityGroupsFragment!!.apiGroupList.add(newGroup)

                                MyApplication.communityGroupsFragment!!.adapter.notifyDataSetChanged()
                            }

                            // groupList and adapGroup are nullable and safe-called here, so a
                            // missing list or adapter is skipped with no error.
                            if (MyApplication.liveLocationTrackingActivity != null) {
                                MyApplication.liveLocationTrackingActivity!!.groupList?.add(newGroup)

                                MyApplication.liveLocationTrackingActivity!!.adapGroup?.notifyDataSetChanged()
                            }

                            // Passes the name and code under CIRCLE_NAME and CIRCLE_CODE. Calling
                            // finish afterwards removes this screen, so Back from the next screen
                            // does not return here.
                            val intent = Intent(this@GroupCreationActivity, GroupIdentifierActivity::class.java)
                            intent.putExtra("CIRCLE_NAME", groupName)
                            intent.putExtra("CIRCLE_CODE", groupCode)
                            startActivity(intent)
                            finish()



                        } catch (e: JSONException) {
                            progressDialog.dismiss()

                            Log.e("RetrofitResponce", "onResponse: " + e.message)
                        }
                    } else progressDialog.dismiss()
                }

                // A network or conversion failure only dismisses the dialog and logs the message;
                // no toast is shown.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog.dismiss()

                    val errorMessage = t.message
                    Log.e("RetrofitResponce", errorMessage ?: t.toString())
                }
            })
        } catch (e: Exception) {
            progressDialog.dismiss()

            Log.e("RetrofitResponce", "initiateNewGroup: " + e.message)
        }
    }
    /**
     * myCode, apiInterface and progressDialog are assigned before the listeners are attached, so a
     * click cannot reach an uninitialized lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewGroupCreationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The !! throws if the application instance has not been set.
        val myApp: MyApplication = MyApplication.instance!!
        myApp.EventRegister("create_group_view", Bundle())

        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)

        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        apiInterface = ApiClient.getGroupClient(this).create(ApiService::class.java)

        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        FirebaseDatabase.getInstance().getReference("Circle")


        // Create validates the name and creates the group; Back finishes the screen.
        binding.btnCreateNewCircleViewDisplay.setOnClickListener(GroupCreationClickListener(this, 0))
        binding.ivBackViewDisplay.setOnClickListener(GroupCreationClickListener(this, 1))

        binding.etCircleNameViewDisplay.addTextChangedListener(AdLoadWorker())

        // The catch swallows every exception, so an ad setup failure leaves the rest of the screen
        // usable. If the inflated view is not an IkmWidgetAdLayout, the safe cast yields null and
        // nativeAdView!! below throws into this catch, so no ad is shown.
        try {
            val adsView: IkmWidgetAdView = binding.adsView
            val nativeAdView = LayoutInflater.from(this).inflate(
                myApp.layoutget(myApp.native_create_group_layout),
                null,
                false
            ) as? IkmWidgetAdLayout

            val iconTop = nativeAdView?.findViewById<TextView>(R.id.custom_call_to_action_top)
            val midAdButton = nativeAdView?.findViewById<TextView>(R.id.custom_call_to_action)

            manageBtnPosition(iconTop, midAdButton, AdHelper.CREATE_GROUP_NATIVE)

            nativeAdView?.titleView =
                nativeAdView?.findViewById(R.id.custom_headline)
            nativeAdView?.bodyView = nativeAdView?.findViewById(R.id.custom_body)
            // The top TextView becomes the call-to-action when ctaPositionForScreen returns "top";
            // otherwise the middle one is used.
            nativeAdView?.callToActionView = if (ctaPositionForScreen(AdHelper.CREATE_GROUP_NATIVE) == "top") iconTop else midAdButton
            nativeAdView?.iconView =
                nativeAdView?.findViewById(R.id.custom_app_icon)
            nativeAdView?.mediaView =
                nativeAdView?.findViewById(R.id.custom_media)

            setButtonColor(nativeAdView!!, AdHelper.CREATE_GROUP_NATIVE)
            showWidgetAd(
                adsView,
                myApp.layoutgetShimer(myApp.native_create_group_layout),
                nativeAdView, AdHelper.CREATE_GROUP_NATIVE
            )
        } catch (e: Exception) {
        }


    }


    companion object {
        /**
         * Used both as the child index of the toast's text view and as the toast's x and y
         * offsets.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Picks three digits and three uppercase letters with SecureRandom, then shuffles them so
         * letters and digits can land anywhere. Every code has exactly three of each. For example,
         * digits 4, 0, 7 and letters K, Q, Z give "407KQZ", which may shuffle to "K0Z47Q". That
         * allows 20 × 1000 × 17576 = 351,520,000 distinct codes.
         */
        fun generateCode(): String {
            val numberLength = 3
            val letterLength = 3
            val numbers = "0123456789"
            val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

            val codeBuilder = StringBuilder(numberLength + letterLength)
            val random = SecureRandom()

            for (i in 0 until numberLength) {
                codeBuilder.append(numbers[random.nextInt(numbers.length)])
            }
            for (i in 0 until letterLength) {
                codeBuilder.append(letters[random.nextInt(letters.length)])
            }

            return codeBuilder.toString().toList().shuffled().joinToString("")
        }
    }


    class AdLoadWorker : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    /**
     * For Create, the text is trimmed first, so "  Family " becomes "Family". A name made only of
     * spaces becomes empty and is rejected with a centered toast before any code is generated or
     * request sent.
     */
    private fun onClick(v: View) {
        when (v.id) {
            R.id.btnCreateNewCircleViewDisplay -> {

                val instance = MyApplication.instance!!
                instance.EventRegister("createGroupCancelTxt", null)
                val circleName: String = binding.etCircleNameViewDisplay.text.toString().trim()
                if (circleName.isEmpty()) {
                    val toast = Toast.makeText(
                        this,
                        getString(R.string.please_enter_group_name),
                        Toast.LENGTH_SHORT
                    )
                    // Casts the toast's default view to a LinearLayout, and its first child to a
                    // TextView, so the message text can be centered.
                    val group = toast.view as LinearLayout
                    val messageTextView = group.getChildAt(DEFAULT_VALUE) as TextView
                    messageTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    toast.setGravity(Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE)
                    toast.show()

                    return
                }
                // Stored in the field before the request. The request and the success callback use
                // the circleName argument passed to initiateNewGroup.
                groupName = circleName
                val code: String = generateCode()
                instance.EventRegister("createGroupCreateTxt", null)
                initiateNewGroup(circleName, code)
            }

            R.id.ivBackViewDisplay -> {
                onBackPressed()
            }
        }
    }
}
