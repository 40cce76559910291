package me.solvotix.android.presentation.lannerex.list.refactor.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

/**
 * One page per SolvotixListDatetimePeriod entry. The page count and the position lookup must stay in
 * step.
 */
internal class SolvotixPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = SolvotixListDatetimePeriod.size

    override fun createFragment(position: Int): Fragment = SolvotixListFragment.newInstance(SolvotixListDatetimePeriod[position])
}
