/*
 * Routes lifecycle events to a ConnectionStatusManager: ON_CREATE runs its onViewCreated and
 * ON_DESTROY runs its onDestroyView, while other events and the on-any pass do nothing.
 */
package me.solvotix.android.presentation.messaging.conversation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ConnectionStatusManager_LifecycleAdapter implements GeneratedAdapter {
    public final ConnectionStatusManager statusManager;

    public ConnectionStatusManager_LifecycleAdapter(ConnectionStatusManager statusManager) {
        this.statusManager = statusManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler here is bound to the any-event dispatch, so that pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A present logger approves each method name once per dispatch, so the call is skipped
            // if it was already made during the same event.
            if (!hasLogger || logger.approveCall("onViewCreated", 1)) {
                this.statusManager.onViewCreated();
            }

        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyView", 1)) {
                this.statusManager.onDestroyView();
            }

        }
    }
}
