/*
 * Both arguments passed to onClickListener are discarded, so a click causes no state change,
 * navigation or logging.
 */
package app.friends

import com.alteno.gpstracker.phonetracker.phonelocation.adapter.ConnectionClickListener

// ConnectionClickListener that ignores friend-code clicks.
class FriendCodeClickListener : ConnectionClickListener {
    override fun onClickListener(friendCode: String, position: Int) {
    }
}
