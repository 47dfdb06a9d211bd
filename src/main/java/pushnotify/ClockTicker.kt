/*
 * A Runnable that writes the current time, formatted by the activity, into its clock view and
 * reposts itself on the activity's handler every second.
 */
package pushnotify

import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.LockscreenActivity
import java.util.Date

class ClockTicker(
    private val activity: LockscreenActivity
) : Runnable {
    override fun run() {
        val currentTime = activity.timeFormat.format(Date())
        activity.binding.tvTime.text = currentTime
        // Because it reposts itself, the loop runs until this runnable is removed from the
        // handler.
        activity.handler.postDelayed(this, 1000) // Update every 1 second
    }
}
