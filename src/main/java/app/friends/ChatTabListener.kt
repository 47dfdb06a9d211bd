/*
 * Receives tab selection events from a TabLayout; each of the three callbacks returns without
 * changing any state.
 */
package app.friends

import com.google.android.material.tabs.TabLayout

class ChatTabListener : TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab) {
        when(tab.position){

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
