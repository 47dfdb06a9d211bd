package com.dortalor.android.sdk.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.SideClickListener
import com.google.ik_sdk.ads2.SplashLayoutLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import res.LayoutIds
import res.ViewIds

/**
 * The SDK's notification screen when the device is not locked: shows the pushed content that
 * SplashLayoutLoader binds, and opens its target screen on a tap of the card.
 */
class IkmASideC : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(LayoutIds.ikm_at_nf_lock)
        val target = Ref.ObjectRef<Class<*>?>()
        lifecycleScope.launch { SplashLayoutLoader(this@IkmASideC, target).load() }
        findViewById<View>(ViewIds.ikAsContainerContent)?.setOnClickListener(SideClickListener(this, target, 0))
        findViewById<View>(ViewIds.ikAsClose)?.setOnClickListener(SideClickListener(this, target, 1))
    }

    companion object {
        /** A tap on the content opens the target screen with the notification's feature, then closes. */
        @JvmStatic
        fun a(activity: IkmASideC, target: Ref.ObjectRef<*>, view: View?) {
            runCatching {
                val data = activity.intent?.getSerializableExtra("ik_hp_mdt") as? HashMap<*, *>
                activity.startActivity(Intent(activity, target.element as Class<*>).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("ik_hp_ntf_from", "ik_feature_fcm")
                    putExtra("ik_notify_feature", data?.get("feature")?.toString())
                    putExtra("notify_send_id", data?.get("notify_send_id")?.toString())
                })
            }
            activity.finish()
        }

        /** The close control dismisses the screen without opening anything. */
        @JvmStatic
        fun b(activity: IkmASideC, target: Ref.ObjectRef<*>, view: View?) {
            activity.finish()
        }
    }
}
