/*
 * Adapts a task success callback to an AdPriorityFunction. For code 0, the callback and the result
 * are handed to S0.a. For codes 1 to 9 and any other value, the branch first evaluates a static
 * member of a specific class as a bare expression whose value is discarded, then invokes the
 * callback with the result. The result is passed through unchanged.
 */
package app.dispatch2

import app.friends.LiveLocationFragment
import app.friends.ZoneAlertFragment
import functions.AdPriorityFunction
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.S0
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.UserFeedbackActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneCreationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity

/**
 * Forwards a task's success result to [callback]; [code] selects which owner class is touched first.
 */
class SuccessDispatcher(@JvmField val code: Int, @JvmField val callback: AdPriorityFunction) : OnSuccessListener<Any?> {
    /**
     * data may be null, and no branch checks it before forwarding.
     */
    override fun onSuccess(data: Any?) {
        // Codes 4, 5 and 6 behave identically. Any value outside 0 to 9 goes to the
        // LiveLocationFragment branch.
        when (code){
            0->{
                // This is the only branch that does not call callback.invoke itself. The result
                // reaches the callback only through S0.a.
                S0.a(callback, data)
            }
            1->{
                // The value read here is discarded, so only the following invoke affects the
                // callback.
                BaseActivity.initialValue
                callback.invoke(data)}
            2->{
                MainActivity.DEFAULT_INT
                callback.invoke(data)}
            3->{
                UserFeedbackActivity.DEFAULT_FLAG
                callback.invoke(data)}
            4->{
                ZoneCreationActivity.Companion
                callback.invoke(data)}
            5->{
                ZoneCreationActivity.Companion
                callback.invoke(data)}
            6->{
                ZoneCreationActivity.Companion
                callback.invoke(data)}
            7->{
                ZoneLocationActivity.Companion
                callback.invoke(data)}
            8->{
                ZoneNotificationActivity.INITIAL_INDEX
                callback.invoke(data)}
            9->{
                ZoneAlertFragment.Companion
                callback.invoke(data)}
            else->{
                LiveLocationFragment.Companion
                callback.invoke(data)
            }
        }
    }
}
