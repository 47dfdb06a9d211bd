/*
 * Dispatches clicks on LiveLocationTrackingActivity by the action fixed at construction: back, the
 * main FAB, the FAB menu entries and the help entry. The main FAB first takes fabState from the
 * buddy fragment's tab when that fragment is current. It then either opens FriendsListActivity,
 * when the state is 2, or toggles the menu. Menu entries close the menu with toggleFabMenu before
 * starting their screen, and some preload a native ad for that screen's slot first.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import ads2.AdHelper
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class LiveLocationClickListener(private val activity: LiveLocationTrackingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                // Only while the buddy fragment is the current one does its tab position replace
                // fabState; otherwise the last stored state is used.
                if (activity.currentFragment == activity.buddyRepository) {
                    activity.fabState = activity.buddyRepository?.getTabPos()!!
                }
                if (activity.fabState == 2){
                    MyApplication.getInstance()!!.EventRegister("button_add_unvisible_click", Bundle())
                    activity.startActivity(Intent(activity, FriendsListActivity::class.java))
                }else{
                    activity.toggleFabMenu(activity.fabState)
                }
            }
            2 -> {
                IKSdkController.preloadNativeAd(AdHelper.CREATE_GROUP_NATIVE, null)
                activity.toggleFabMenu(activity.fabState)
                activity.startActivity(Intent(activity, GroupCreationActivity::class.java))
            }
            3 -> {
                activity.toggleFabMenu(activity.fabState)
                activity.startActivity(Intent(activity, EnterGroupActivity::class.java))
            }
            4 -> {
                IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                activity.toggleFabMenu(activity.fabState)
                val intent = Intent(activity, RegisterAccountActivity::class.java)
                intent.putExtra("isEdit", false)
                activity.startActivity(intent)
            }
            5 -> {
                IKSdkController.preloadNativeAd(AdHelper.INFORMATION_GUIDE_NATIVE, null)
                activity.startActivity(Intent(activity, HelpUsSupportActivity::class.java))
            }
            else -> {
                val isFreeze = activity.firstLaunch
            }
        }
    }
}
