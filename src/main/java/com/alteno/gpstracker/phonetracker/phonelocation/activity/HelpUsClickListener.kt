/*
 * Opens the help question screen for one of four topics, or goes back, depending on the action
 * given at construction.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.view.View

class HelpUsClickListener(
    private val activity: HelpUsSupportActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Actions 0 to 3 each start GuidelineInformationQuestion with a single extra whose
                // key and value are the same topic string. Exactly one topic key is present per
                // launch.
                var intent =
                    Intent(activity, GuidelineInformationQuestion::class.java)
                intent.putExtra("FriendAccount", "FriendAccount")
                activity.startActivity(intent)
            }

            1 -> {
                val intent =
                    Intent(activity, GuidelineInformationQuestion::class.java)
                intent.putExtra("MySecurityCode", "MySecurityCode")
                activity.startActivity(intent)
            }

            2 -> {
                val intent =
                    Intent(activity, GuidelineInformationQuestion::class.java)
                intent.putExtra("CreateANewGroup", "CreateANewGroup")
                activity.startActivity(intent)
            }

            3 -> {

                val intent =
                    Intent(activity, GuidelineInformationQuestion::class.java)
                intent.putExtra("HowToJoinGroup", "HowToJoinGroup")
                activity.startActivity(intent)
            }

            else -> {
                // Any action above 3 goes through the activity's back handling instead of
                // finishing directly.
                activity.onBackPressed()
            }
        }
    }
}
