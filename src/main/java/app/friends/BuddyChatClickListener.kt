/*
 * Routes a click on the buddy chat screen by an integer action code. Code 0 asks the fragment to
 * check the network and load. Any other code opens the account registration screen.
 */
package app.friends

import android.content.Intent
import android.view.View
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity

class BuddyChatClickListener(
    private val fragment: BuddyChatFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> fragment.checkNetworkAndLoad()

            else -> {
                // action mở màn đăng ký
                fragment.requireContext().startActivity(
                    Intent(
                        fragment.requireContext(),
                        RegisterAccountActivity::class.java
                    )
                )
            }
        }
    }
}
