/*
 * Click handling for WelComeActivity's two choices. actionId 0 preloads the add-friend native ad
 * and opens RegisterAccountActivity with isEdit false; any other value preloads the share-code
 * native ad and opens ShareSecurityCodeActivity. Both mark the target with isFromWelCome and
 * finish the welcome screen, which removes it from the back stack.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.view.View

import ads2.AdHelper

import com.dortalor.android.sdk.IKSdkController

class WelcomeOptionClickListener(private val activity: WelComeActivity, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                val intent =
                    Intent(activity, RegisterAccountActivity::class.java)
                intent.putExtra("isEdit", false)
                    .putExtra("isFromWelCome", true)
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                IKSdkController.preloadNativeAd(AdHelper.SHARE_CODE_NATIVE, null)
                val intent =
                    Intent(activity, ShareSecurityCodeActivity::class.java)
                intent.putExtra("isFromWelCome", true)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
