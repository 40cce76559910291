/*
 * Handles lifecycle events in one of two ways, chosen by the constructor used. For a dialog
 * navigator, it pops the back stack when an observed dialog fragment stops while its dialog is not
 * showing. For the application, it moves app services between foreground and background work on
 * start and stop.
 */
package app.navigation.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.DialogFragmentNavigator
import app.base.WalletStartCallback
import me.solvotix.android.base.ProxApplication
import me.solvotix.android.base.util.xmpp.AppState
import timber.log.Timber

/**
 * Observes either a dialog navigator's dialogs (mode 0) or the application's lifecycle (mode 1).
 */
class DialogLifecycleObserver private constructor(
    private val mode: Int,
    private val target: Any,
) : LifecycleEventObserver {

    /**
     * Only the two public constructors pair mode with target. Mode 0 always carries a navigator,
     * and mode 1 always carries an application.
     */
    constructor(navigator: DialogFragmentNavigator) : this(0, navigator)

    constructor(application: ProxApplication) : this(1, application)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val navigator = target as DialogFragmentNavigator
                if (event == Lifecycle.Event.ON_STOP) {
                    // source is cast to DialogFragment, so in mode 0 this observer must be added
                    // only to dialog fragment lifecycles. requireDialog throws if the fragment has
                    // no dialog.
                    val dialogFragment = source as DialogFragment
                    if (!dialogFragment.requireDialog().isShowing) {
                        // The dialog was closed without a navigation operation: pop its entry
                        navigator.popBackStack()
                    }
                }
            }
            else -> {
                val application = target as ProxApplication
                when (event) {
                    // Start and stop set backgroundWork and the profile checker's app state to
                    // opposite values, so the last event received decides the mode.
                    Lifecycle.Event.ON_START -> {
                        Timber.d("onStarted() LOG_APP LOG_WALLET")
                        application.walletStarter.value.onStart(WalletStartCallback(application))
                        application.fetchBotManager.value.backgroundWork = false
                        application.btScanner.value.backgroundWork = false
                        application.profilesChecker.value.setAppState(AppState.APP_IN_FOREGROUND)
                    }
                    // Before switching services to background, stop also tells the message
                    // notification manager that the conversation is closed and calls
                    // displayNotifications with true.
                    Lifecycle.Event.ON_STOP -> {
                        Timber.d("onStopped() remove observer... LOG_APP")
                        application.messageNotificationManager.value.onConversationClosed()
                        application.notificationsHandler.displayNotifications(true)
                        application.walletStarter.value.onStop()
                        application.fetchBotManager.value.backgroundWork = true
                        application.btScanner.value.backgroundWork = true
                        application.profilesChecker.value.setAppState(AppState.APP_IN_BACKGROUND)
                    }
                    else -> Unit
                }
            }
        }
    }
}
