/*
 * Binds one SectionData to a load-more callback, so each call forwards that section with the key
 * and loadAfter flag to fragment.loadMoreData.
 */
package lannerex.list.refs

import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.SectionData

class LoadMoreDataReference(
    private val fragment: ListFragment,
    private val sectionData: SectionData
): Function2<Int, Boolean, Unit> {
    override fun invoke(key: Int, loadAfter: Boolean) {
        fragment.loadMoreData(sectionData, key, loadAfter)
    }
}
