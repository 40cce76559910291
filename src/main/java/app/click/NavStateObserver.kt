/*
 * Mirrors host lifecycle events onto the nav controller: each event's target state goes into r,
 * then the event is forwarded to every back-queue entry in queue order.
 */
package app.click

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class NavStateObserver(
    private val navController: NavController
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Set before the check below, so r updates even when no entry is notified.
        navController.r = event.targetState
        // Back stack entries only receive the event once c is set
        if (navController.c != null) {
            for (entry in navController.backQueue) {
                entry.handleLifecycleEvent(event)
            }
        }
    }
}
