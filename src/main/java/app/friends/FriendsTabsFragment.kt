/*
 * Shows a three-tab friends screen. onCreateView inflates the layout, reads three titles, gives
 * the ViewPager a HomePagerAdapter sized from the title count, links tabs to pages with
 * TabLayoutMediator, clears the host activity's loading state and attaches FloatingIconTabListener
 * so that the floating button image follows the selected tab. The selected position is kept across
 * recreation under "current_tab", because pager state saving is disabled.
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
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.HomePagerAdapter
import app.ui.binding.UsersListBinding

class FriendsTabsFragment : Fragment() {
    lateinit var binding: UsersListBinding
    lateinit var tabTitle: Array<String>
    lateinit var fragments: List<Fragment>
    /**
     * This reads the binding, so it only works after onCreateView has run; before that the
     * lateinit access throws.
     */
    fun getTabPos() = binding.tabLayoutView.selectedTabPosition

    companion object {
        fun newInstance(): FriendsTabsFragment {
            return FriendsTabsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UsersListBinding.inflate(layoutInflater, container, false)
        tabTitle = arrayOf(
            getString(R.string.friends),
            getString(R.string.groups),
            getString(R.string.invisible)
        )
        fragments =
            listOf(FriendListFragment(), CommunityGroupsFragment(), HiddenFriendsFragment())
        // The page count comes from the titles, so adding a title adds a page; here it is 3,
        // matching positions 0 to 2 handled by FloatingIconTabListener.
        val pageAdapter = HomePagerAdapter(this, tabTitle.size)
        binding.viewPagerView.adapter = pageAdapter
        binding.viewPagerView.isSaveEnabled = false

        TabLayoutMediator(
            binding.tabLayoutView,
            binding.viewPagerView
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitle[position]
        }.attach()

        (activity as LiveLocationTrackingActivity).setFragmentLoading(false)
        binding.tabLayoutView.addOnTabSelectedListener(FloatingIconTabListener())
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
            // Without a saved key, getInt yields 0, so the pager opens on the first tab.
            binding.viewPagerView.setCurrentItem(currentTab, false)
        }
    }
}
