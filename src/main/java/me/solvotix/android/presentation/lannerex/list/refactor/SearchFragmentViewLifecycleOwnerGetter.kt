/*
 * Supplies the search fragment's viewLifecycleOwner as a Function0, reading it again on every
 * invoke instead of capturing it once.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import androidx.lifecycle.LifecycleOwner

class SearchFragmentViewLifecycleOwnerGetter(
    private val fragment: SolvotixSearchFragment,
) : Function0<LifecycleOwner> {

    override fun invoke(): LifecycleOwner {
        return fragment.viewLifecycleOwner
    }
}
