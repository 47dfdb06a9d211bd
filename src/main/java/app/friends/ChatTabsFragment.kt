/*
 * Shows a two-page chat screen. onCreateView inflates the layout, builds the tab titles, gives the
 * ViewPager a two-page FriendPagerAdapter, links tabs to pages with TabLayoutMediator, clears the
 * host activity's loading state and attaches ChatTabListener. The selected tab survives recreation
 * through the "current_tab" bundle entry, which onSaveInstanceState writes and onViewStateRestored
 * reads back, since the pager's own state saving is turned off.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendPagerAdapter
import app.ui.binding.UsersListBinding

class ChatTabsFragment : Fragment(){
    lateinit var binding: UsersListBinding
    lateinit var tabTitles: Array<String>
    val tabTitle get() = tabTitles
    companion object{
        fun newInstance():ChatTabsFragment{
            return ChatTabsFragment()
        }
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UsersListBinding.inflate(layoutInflater, container, false)
        // The titles must be set before the mediator attaches, because its configuration lambda
        // indexes this array by page position.
        tabTitles = arrayOf(
            getString(R.string.friends_chat),
            getString(R.string.group_chat)
        )
        // The page count of 2 matches the two titles; a larger count would make the mediator read
        // past the end of the array.
        val pageAdapter = FriendPagerAdapter(this, 2)
        binding.viewPagerView.adapter = pageAdapter
        binding.viewPagerView.isSaveEnabled = false

        TabLayoutMediator(binding.tabLayoutView, binding.viewPagerView) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()

        (activity as LiveLocationTrackingActivity).setFragmentLoading(false)
        binding.tabLayoutView.addOnTabSelectedListener(ChatTabListener())
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the currently selected tab position
        outState.putInt("current_tab", binding.tabLayoutView.selectedTabPosition)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore the selected tab position
        savedInstanceState?.let {
            val currentTab = it.getInt("current_tab")
            // A missing key reads as 0, the first page, and false jumps straight to the page
            // without a smooth scroll.
            binding.viewPagerView.setCurrentItem(currentTab, false)
        }
    }
}
