/*
 * Wraps a MadeProxxingsFragment as an (Int) -> Unit callable that passes each position to that
 * fragment.
 */
package app.galvovel

import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment

/**
 * Function reference to MadeProxxingsFragment.scrollToPosition.
 */
class ScrollToPositionRef(private val receiver: MadeProxxingsFragment) :
    (Int) -> Unit {
    override operator fun invoke(position: Int) {
        receiver.scrollToPosition(position)
    }
}
