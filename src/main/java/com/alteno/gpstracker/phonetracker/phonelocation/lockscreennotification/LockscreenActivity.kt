/*
 * Shows a pushed notification as a page over the lock screen. onCreate sets the window to show
 * when locked and to turn the screen on, fills the title, body and image from the launching
 * intent's extras, and posts a ClockTicker to a main-thread handler. The View Details button
 * passes the "feature" extra to NotificationHelper.openFeature, opens SplashActivity if that
 * throws, and then finishes. onDestroy clears the handler.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import app.ui.binding.LockscreenBinding
import pushnotify.ClockTicker
import pushnotify.NotificationHelper
import java.text.SimpleDateFormat
import java.util.Locale

class LockscreenActivity : BaseActivity() {
    lateinit var binding: LockscreenBinding
    val handler = Handler(Looper.getMainLooper())
    lateinit var feature: String
    val nextActivity get() = feature
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This will help screen get show on lockscreen and wake up screen if its turned off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            // for old Devices
            window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        var title = intent.getStringExtra("title")
        var body = intent.getStringExtra("body")
        var imageUrl = intent.getStringExtra("image")
        // Calling toString on a missing extra yields the text "null", so feature is always
        // initialised before the button can use it.
        feature = intent.getStringExtra("feature").toString()

        // A missing title or body falls back to fixed default text.
        binding.tvNotificationTitle.setText(title?: "Default Title")
        binding.tvNotificationSubTitle.setText(body?: "Default Subtitle")
        Glide.with(this).load(imageUrl).into(binding.ivBigImg)

        handler.post(ClockTicker(this))
        binding.btnViewDetails.setOnClickListener {

            try {
                NotificationHelper.openFeature(this@LockscreenActivity,feature)
            } catch (e: Exception) {
                Log.e("BR_TAG", "onClick openFeature: "+e.printStackTrace() )
                startActivity(Intent(this@LockscreenActivity, SplashActivity::class.java))
            }
            // finish runs on both the success and the fallback path, so the lock-screen page
            // always closes after the tap.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to the
        // handler runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
