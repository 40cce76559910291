package lannerex.list.refs

import me.solvotix.android.presentation.lannerex.list.ListFragment

/**
 * Passed to LannerexAdapter; it forwards the position to fragment.scrollToPosition.
 */
class ScrollToPositionHandler(
    private val fragment: ListFragment
): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.scrollToPosition(position)
    }
}
