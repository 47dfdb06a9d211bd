/*
 * Supplies ViewPager2 pages: position 0 is a new BuddyChatFragment and every other position is a
 * new GroupListFragment. The page count is fixed at construction, so an itemCount of 3 gives one
 * chat page and two group pages.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.friends.BuddyChatFragment
import app.friends.GroupListFragment

class FriendPagerAdapter(fragment: Fragment, private val itemCount: Int) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            BuddyChatFragment.newInstance()
        } else {
            GroupListFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }


}
