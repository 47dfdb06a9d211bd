/*
 * A feedback form screen that collects the app version, a formatted device model and the OS
 * version in onCreate, then writes them with the user's text to Firestore in saveFeedback. Clicks
 * and back presses go to FeedbackClickListener and FeedbackBackPressedCallback, each built with
 * this activity and an integer code. showLoadingDialog must run before saveFeedback's callbacks,
 * because both callbacks dismiss the lateinit `dialog`. On success a success dialog closes the
 * activity after a short delay. On failure the no-internet dialog is shown. onCreate also builds
 * and shows a native ad in the screen's ad container.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import app.ui.binding.UserFeedbackBinding
import ads2.AdHelper
import androidx.core.content.ContextCompat

import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

import java.util.HashMap
import logging.LogUtils
import app.util.hideKeyboard

class UserFeedbackActivity : BaseActivity() {
    /**
     * Empty until the first saveFeedback call, which fills it once from a push key, so later calls
     * reuse the same key.
     */
    private var feedbackKey: String = ""
    lateinit var binding: UserFeedbackBinding
    private var feedbackRef: DatabaseReference? = null
    lateinit var db: FirebaseFirestore
    lateinit var dialog: Dialog
    /**
     * Filled in onCreate from the package info and the Build constants, and kept as plain strings
     * for the feedback record.
     */
    var version = ""
    var deviceModel = ""
    var osVersion = ""

    /**
     * A new dialog is created and assigned here on each showNoInternetDialog call, so this always
     * holds the latest one.
     */
    lateinit var internetDialog: AlertDialog
    lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        feedbackRef = FirebaseDatabase.getInstance().getReference("feedback")
        db = FirebaseFirestore.getInstance()

        version = packageManager.getPackageInfo(packageName, 0).versionName
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive: manufacturer "Google" with model "Pixel 7" gives "Google
        // Pixel 7", while model "Google Pixel" already starts with "Google" and gives "Google
        // Pixel" without repeating the maker.
        deviceModel = if (model.startsWith(manufacturer)) {
            capitalizeWords(model)
        } else {
            "${capitalizeWords(manufacturer)} $model"
        }
        osVersion = Build.VERSION.RELEASE

        // Applied to the root layout so that touching any part of the form outside a text field
        // hides the keyboard.
        setupHideKeyboard(binding.rlMainViewDisplay)
        onBackPressedDispatcher.addCallback(FeedbackBackPressedCallback(this))
        binding.btnSubmitFeedbackViewDisplay.setOnClickListener(FeedbackClickListener(this, 0))
        binding.ivBackViewDisplay.setOnClickListener(FeedbackClickListener(this, 1))

        // Any exception thrown while building or showing the ad is caught here, so the form still
        // opens without it.
        try {
            val inflater = LayoutInflater.from(this)
            val adView = inflater.inflate(
                MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_feedback_layout),
                null,
                false
            ) as? IkmWidgetAdLayout
            val topButton = adView?.findViewById<TextView>(R.id.custom_call_to_action_top)
            val bottomButton = adView?.findViewById<TextView>(R.id.custom_call_to_action)
            manageBtnPosition(topButton, bottomButton, AdHelper.NATIVE_FEEDBACK_SCREEN)
            adView?.setTitleView(adView.findViewById<TextView>(R.id.custom_headline))
            adView?.setBodyView(adView.findViewById<TextView>(R.id.custom_body))
            // Only the exact value "top" selects the upper button as the call to action; any other
            // value selects the lower one.
            val ctaPosition = ctaPositionForScreen(AdHelper.NATIVE_FEEDBACK_SCREEN)
            adView?.setCallToActionView(
                if (ctaPosition == "top")
                    adView.findViewById<TextView>(R.id.custom_call_to_action_top)
                else
                    adView.findViewById<TextView>(R.id.custom_call_to_action)
            )
            adView?.setIconView(adView.findViewById<ImageView>(R.id.custom_app_icon))
            adView?.setMediaView(adView.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            // If the inflated layout is not an IkmWidgetAdLayout, this throws and control passes
            // to the catch below.
            setButtonColor(adView!!, AdHelper.NATIVE_FEEDBACK_SCREEN)

            showWidgetAd(adsView = binding.adsView, layoutShimmer = MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_feedback_layout), adWidgetLayout = adView, adId = AdHelper.NATIVE_FEEDBACK_SCREEN)
        } catch (e: Exception) {
        }
    }

    private fun capitalizeWords(text: String): String {
        // Empty input is returned unchanged.
        if (TextUtils.isEmpty(text)) return text
        val chars = text.toCharArray()
        val sb = StringBuilder()
        // Only whitespace re-arms the flag, and only letters consume it, so "1abc de" becomes
        // "1Abc De". Letters that are already uppercase stay as they are, so "mOTO g" becomes
        // "MOTO G".
        var capitalizeNext = true
        for (c in chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(c)) capitalizeNext = true
                sb.append(c)
            }
        }
        return sb.toString()
    }

    fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        // The close icon uses code 3 and the try-again button uses code 2 in the shared click
        // listener. The try-again label is replaced with the "okay" string.
        @SuppressLint("InflateParams") val view = View.inflate(this, R.layout.dialog_no_connection, null)
        view.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay).setOnClickListener(FeedbackClickListener(this, 3))
        val tryAgainButton = view.findViewById<AppCompatButton>(R.id.btnTryAgainViewDisplayAction)
        tryAgainButton.text = getString(R.string.okay)
        tryAgainButton.setOnClickListener(FeedbackClickListener(this, 2))
        builder.setView(view)
        internetDialog = builder.create()
        val window = internetDialog.window
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        internetDialog.show()
    }

    fun showLoadingDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(1)
        // Back presses and outside touches cannot close it. In this class it is dismissed only in
        // saveFeedback's success and failure callbacks.
        dialog.setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_progress_custom, null)
        dialog.setContentView(view)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun saveFeedback(
        appVersion: String, description: String, deviceModel: String, submitDate: String, osVersion: String
    ) {
        // If feedbackRef is null, the nullable chain ends in null, and toString turns that into
        // the text "null".
        if (TextUtils.isEmpty(feedbackKey)) feedbackKey = feedbackRef?.push()?.key.toString()
        val feedback = HashMap<String, String>()
        feedback["App Version"] = appVersion
        feedback["Description"] = description
        feedback["Device Model"] = deviceModel
        feedback["Date"] = submitDate
        feedback["OS Version"] = osVersion
        // The document id is submitDate followed by an underscore, so "X" becomes "X_". A second
        // submission with the same date text overwrites that document, because set replaces its
        // contents.
        db.collection("Feedback").document("${"${submitDate}_"}")
            .set(feedback).addOnSuccessListener {
                LogUtils.e("------ userFeedback", "sendFeedback: ")
                dialog.dismiss()

                // The callback closes the success dialog first, then finishes the activity 300 ms
                // later on the main looper.
                SuccessDialogHelper().showSuccessDialog(
                    context = this,
                    title = "Success!",
                    message = R.string.response_submitted_successfully,
                    positiveButtonText = "Done",
                    analyticsAction = "feedback_success_dialog"
                ) { dismiss -> dismiss()
                    Handler(Looper.getMainLooper()).postDelayed({
                        finish()
                    }, 300)                }

            }.addOnFailureListener {
                LogUtils.e("------ userFeedback", "sendFeedback: $it")
                dialog.dismiss()
                // Every failure reaches this branch, whatever its cause, so any error shows the
                // no-internet dialog.
                showNoInternetDialog()
            }
    }

    /**
     * Recurses through the whole view tree. Every view that is not an EditText gets a touch
     * listener, so text fields keep their normal focus behavior.
     */
    private fun setupHideKeyboard(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                view.hideKeyboard()
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs after the keyboard is hidden.
                false
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            setupHideKeyboard(child)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
