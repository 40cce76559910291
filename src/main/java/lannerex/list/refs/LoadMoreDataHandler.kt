/*
 * Adapts the list adapter's load-more callback by calling listVM.getPagedRecentData with the given
 * key.
 */
package lannerex.list.refs

import me.solvotix.android.presentation.lannerex.list.ListFragment

class LoadMoreDataHandler(
    private val fragment: ListFragment
): Function2<Int, Boolean, Unit> {
    override fun invoke(key: Int, loadAfter: Boolean) {
        fragment.listVM.getPagedRecentData(key)
    }
}
