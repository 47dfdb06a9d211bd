/*
 * Shows a group's name and invite code, and offers ways to share the code. onCreate reads the name
 * and code from the launching intent into circleName and circleCode, fills the toolbar and code
 * views, and gives each of seven views a GroupIdentifierClickListener with its own index from 0 to
 * 6. The four share methods read circleCode, so they depend on onCreate having run first. Each one
 * builds a plain-text send intent pinned to one app package, and shows a toast when launching it
 * throws.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.binding.GroupInviteCodeBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class GroupIdentifierActivity : BaseActivity() {
    var lastRequestTime = 0L
    /**
     * Has no storage of its own: reading or writing it goes through lastRequestTime, so both names
     * always hold the same value.
     */
    var lastClickMillis: Long
        get() = lastRequestTime
        set(value) { lastRequestTime = value }
    lateinit var circleName: String
    lateinit var circleCode: String
    lateinit var binding: GroupInviteCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupInviteCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.instance!!.EventRegister("group_code_view", Bundle())
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)

        // getStringExtra returns null when the extra is absent, and Kotlin's toString on null
        // gives the text "null". So circleName and circleCode are always initialised, but they may
        // display that word.
        circleName = intent.getStringExtra("CIRCLE_NAME").toString()
        circleCode = intent.getStringExtra("CIRCLE_CODE").toString()



        binding.tvToolbarTitleViewDisplay.text = circleName
        binding.tvCircleCodeViewDisplay.text = circleCode
        // The same code is shown twice, the second time wrapped in parentheses, so ABC123 appears
        // as (ABC123).
        binding.tvGroupCodeViewDisplay.text = "($circleCode)"
        // Each listener gets this activity and a distinct index; the index is the only thing that
        // differs across the seven views.
        binding.ivWhatsappViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,0))
        binding.ivInstagramViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,1))
        binding.ivFacebookViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,2))
        binding.ivTwitterViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,3))
        binding.ivCopyViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,4))
        binding.ivBackViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,5))
        binding.llShareCodeViewDisplay.setOnClickListener(GroupIdentifierClickListener(this,6))
    }

    fun postAppLinkToFacebook() {
        try {


            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // trimIndent strips the shared leading whitespace and the blank first and last lines.
            // This leaves the formatted message, an empty line, then the store link.
            val shareBody = """
                ${resources.getString(R.string.share_info_and_code,circleCode)}

                https://play.google.com/store/apps/details?id=com.gps.locationtracker.phonetracker.phonefinder.location
            """.trimIndent()
            share.putExtra(Intent.EXTRA_TEXT,shareBody)

            // Pinning the package means only that app can receive the intent. If no activity
            // matches, startActivity throws, and the catch turns that into a toast.
            share.setPackage("com.facebook.katana")
            startActivity(share)
        } catch (e: Exception) {
            Toast.makeText(this, "Facebook is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    fun postImageToInstagram() {
        try {
            val share = Intent()
            share.setAction(Intent.ACTION_SEND)
            // Unlike the other three share methods, this one sends only the formatted message,
            // without the store link.
            share.putExtra(Intent.EXTRA_TEXT,
                resources.getString(R.string.share_info_and_code,circleCode))

            share.setType("text/plain")
            share.setPackage("com.instagram.android")
            startActivity(share)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_LONG).show()
        }
    }

    fun sendAppLinkThroughTwitter() {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            val shareBody = """
                ${resources.getString(R.string.share_info_and_code,circleCode)}

                https://play.google.com/store/apps/details?id=com.gps.locationtracker.phonetracker.phonefinder.location
            """.trimIndent()
            share.putExtra(Intent.EXTRA_TEXT,shareBody)

            share.setPackage("com.twitter.android")
            startActivity(share)
        } catch (e: Exception) {
            Toast.makeText(this, "Twitter is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    fun sendAppLinkThroughWhatsApp() {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            val shareBody = """
                ${resources.getString(R.string.share_info_and_code,circleCode)}

                https://play.google.com/store/apps/details?id=com.gps.locationtracker.phonetracker.phonefinder.location
            """.trimIndent()
            share.putExtra(Intent.EXTRA_TEXT,shareBody)

            share.setPackage("com.whatsapp")
            startActivity(share)
        } catch (e: Exception) {
            Toast.makeText(this, "Whatsapp is not installed", Toast.LENGTH_SHORT).show()
        }
    }



    companion object {
        const val DEFAULT_INDEX = 0

    }
}
