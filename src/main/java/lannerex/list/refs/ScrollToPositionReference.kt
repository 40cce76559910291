/*
 * Exposes fragment.scrollToPosition as a Function1 object, passing each position through to the
 * fragment unchanged.
 */
package lannerex.list.refs

import me.solvotix.android.presentation.lannerex.list.ListFragment

class ScrollToPositionReference(
    private val fragment: ListFragment
): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.scrollToPosition(position)
    }
}
