/*
 * Routes a click by the action code fixed at construction. An action of 0 asks the
 * HiddenFriendsFragment owner to check connectivity, and any other value logs an analytics event
 * and opens FriendsListActivity.
 */
package app.friends

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.FriendsListActivity

class TabActionClickListener(val owner:HiddenFriendsFragment , val action:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> owner.checkConnectivity()
            else->{
                MyApplication.instance!!.EventRegister("button_add_unvisible_click", Bundle())
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                owner.startActivity(
                    Intent(
                        owner.requireContext(),
                        FriendsListActivity::class.java
                    )
                )
            }
        }
    }
}
