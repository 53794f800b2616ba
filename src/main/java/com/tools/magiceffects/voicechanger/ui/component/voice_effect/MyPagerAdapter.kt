/*
 * Supplies ViewPager2 with fragments kept in a list filled through addFragment. The count is the
 * list size, and createFragment returns the stored instance. addFragment sends no change
 * notification.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val listFragment = ArrayList<Fragment>()
    fun addFragment(fragment: Fragment) {
        listFragment.add(fragment)
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }
}
