/*
 * Supplies the home ViewPager2 pages: position 0 friend list, 1 community groups, every other
 * position hidden friends; page count comes from the constructor.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.friends.FriendListFragment
import app.friends.CommunityGroupsFragment
import app.friends.HiddenFriendsFragment

class HomePagerAdapter(fragment: Fragment, private val itemCount: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FriendListFragment.newInstance()
            1 -> CommunityGroupsFragment.newInstance()
            else -> HiddenFriendsFragment.newInstance()
        }
    }
}
