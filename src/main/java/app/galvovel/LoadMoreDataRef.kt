package app.galvovel

import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment

/**
 * Reference to the loadMoreData function local to MadeProxxingsFragment.addAdapterToMergeAdapter.
 */
object LoadMoreDataRef : (Int, Boolean) -> Unit {
    /**
     * A singleton with no receiver, because the target is reached through the class itself.
     */
    override operator fun invoke(page: Int, reset: Boolean) {
        MadeProxxingsFragment.loadMoreData(page, reset)
    }
}
