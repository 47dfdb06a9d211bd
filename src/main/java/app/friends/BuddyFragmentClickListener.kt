/*
 * Routes taps on the friend list screen by the action code given at construction. Codes 0 and 1
 * reload the fragment's buddy data. Any other code logs a click event and opens the
 * received-requests screen.
 */
package app.friends

import android.content.Intent
import android.os.Bundle
import android.view.View
import ads2.AdHelper
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ReceivedFriendRequestsActivity

internal class BuddyFragmentClickListener(
   private val fragment: FriendListFragment,
   private val action: Int
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (action) {
         0 -> fragment.loadBuddiesData()
         1 -> fragment.loadBuddiesData()
         else -> {
            MyApplication.Companion.getInstance()!!.EventRegister("icon_friend_request_click", Bundle())
            // The event is logged even when the fragment is detached. requireContext throws once
            // the fragment is detached, so the ad preload and the navigation wait on isAdded.
            if (this.fragment.isAdded) {
               IKSdkController.preloadNativeAd(AdHelper.FRIEND_REQUEST_NATIVE, null)
               fragment.startActivity(
                  Intent(
                     this.fragment.requireContext(),
                     ReceivedFriendRequestsActivity::class.java
                  )
               )
            }
         }
      }
   }
}
