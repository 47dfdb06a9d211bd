/*
 * Picks a drawable for the selected tab position, with 0, 1 and 2 each getting their own and any
 * other position reusing the position-0 one, and hands it to setFloatingImg on the activity held
 * in MyApplication.
 */
package app.friends

import com.google.android.material.tabs.TabLayout
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class FloatingIconTabListener : TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab) {
        val iconRes = when(tab.position){
            0->R.drawable.icon_add_circle
            1->R.drawable.ic_create_group_v2
            2 -> R.drawable.ic_add_v2
            else -> R.drawable.icon_add_circle
        }

        // Throws if that static activity reference is null.
        MyApplication.liveLocationTrackingActivity!!.setFloatingImg(iconRes)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
