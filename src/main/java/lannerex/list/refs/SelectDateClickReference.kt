/*
 * Exposes fragment.onSelectDateClick as a no-argument function object that calls it on each
 * invocation.
 */
package lannerex.list.refs

import me.solvotix.android.presentation.lannerex.list.ListFragment

class SelectDateClickReference(
    private val fragment: ListFragment
): Function0<Unit> {
    override fun invoke() {
        fragment.onSelectDateClick()
    }
}
