/*
 * Base view model that exposes one-shot LiveEvent streams for navigation, navigation with options,
 * general errors and connection errors. Each stream is a private event, with a public getter that
 * returns the same object for the UI to observe.
 */
package me.solvotix.android.base.ui

import androidx.lifecycle.ViewModel
import me.solvotix.android.BuildConfig
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.domain.model.ProxError

abstract class BaseViewModel : ViewModel() {

    private val navigationEvent = LiveEvent<BaseRouter>()
    private val navigationWithOptionsEvent = LiveEvent<BaseRouter>()

    private val generalErrorEvent = LiveEvent<ProxError.GeneralError>()
    val generalErrorLive: LiveEvent<ProxError.GeneralError>
        get() = generalErrorEvent

    val navigationLD: LiveEvent<BaseRouter>
        get() = navigationEvent

    val navigationWithOptionsLD: LiveEvent<BaseRouter>
        get() = navigationWithOptionsEvent

    private val connectionErrorEvent = LiveEvent<ProxError.ConnectionError>()
    val connectionErrorLive: LiveEvent<ProxError.ConnectionError>
        get() = connectionErrorEvent

    /**
     * Standard error handler helper.
     * Posts the first general error and the first connection error to their live events.
     */
    internal fun <T> handleStandardErrors(proxErrors: List<ProxError>): T? {
        // Each call posts at most one error of each type. Any further errors in the list are
        // discarded.
        proxErrors.filterIsInstance<ProxError.GeneralError>().firstOrNull()?.let(generalErrorLive::setValue)
        proxErrors.filterIsInstance<ProxError.ConnectionError>().firstOrNull()?.let(connectionErrorLive::setValue)
        // Returning null lets callers write a return of this call from any function with a
        // nullable result.
        return null
    }

    /**
     * True only for the two wallet build flavors.
     */
    fun isWalletMode() =
        BuildConfig.FLAVOR == "walletTestNet" || BuildConfig.FLAVOR == "walletMainNet"

    fun showErrorToast(message: String) {
        // The message is wrapped in an IllegalStateException so that it reaches observers of
        // generalErrorLive.
        handleStandardErrors<Any>(listOf(ProxError.GeneralError(IllegalStateException(message))))
    }
}
