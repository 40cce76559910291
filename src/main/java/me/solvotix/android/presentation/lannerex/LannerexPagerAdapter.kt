/*
 * Feeds the date tabs into a ViewPager2, creating one ListFragment per tab from its range and
 * group mode. setTabData replaces the whole list. updateCustomDateTab replaces only the last entry
 * and bumps a generation counter, so that page gets a new item id and its old fragment is dropped
 * instead of reused.
 */
package me.solvotix.android.presentation.lannerex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.lannerex.list.ListFragment

class LannerexPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {
    var tabDataList: MutableList<LannerexTabData> = ArrayList()
    private var customTabGeneration = 0L

    override fun getItemId(position: Int): Long {
        // Fixed tabs use their position as id; the last tab gets a negative id tied to the
        // generation: -1 at generation 0, -2 after one update, so FragmentStateAdapter sees a new
        // item and calls createFragment again.
        return if (position == tabDataList.size - 1) -1L - customTabGeneration else position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // A negative id is valid only for the current generation; with six tabs, the non-negative
        // ids 0 to 4 are valid.
        return if (itemId < 0) tabDataList.isNotEmpty() && itemId == -1L - customTabGeneration
        else itemId < tabDataList.size - 1
    }

    override fun createFragment(position: Int): Fragment {
        tabDataList[position].let {
            val currentTime = System.currentTimeMillis()
            // A tab with a null start or end falls back to the current time for that bound.
            val startTime = it.dateStart ?: currentTime
            val endTime = it.dateEnd ?: currentTime
                return ListFragment.newInstance(startTime, endTime, it.groupMode)
        }
    }

    override fun getItemCount(): Int {
        return tabDataList.size
    }

    fun setTabData(tabItemsList: MutableList<LannerexTabData>) {
        tabDataList = tabItemsList
        notifyDataSetChanged()
    }

    fun updateCustomDateTab(tabData: LannerexTabData) {
        if (tabDataList.isNotEmpty()) {
            tabDataList[tabDataList.size - 1] = tabData
            customTabGeneration++
            notifyItemChanged(tabDataList.size - 1)
        }
    }
}
