/*
 * Scrolls a list back to its top after a short pause.
 */
package app.messaging.conversations

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

class ScrollToTopAfterDelay(
    private val layoutManager: LinearLayoutManager?
) {
    suspend operator fun invoke() {
        // The wait happens first, and if the coroutine is cancelled during it, the scroll never
        // runs.
        delay(200)
        // A null layout manager makes this do nothing.
        layoutManager?.scrollToPositionWithOffset(0, 500)
    }
}
