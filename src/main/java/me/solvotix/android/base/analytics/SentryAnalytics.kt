/*
 * Sends diagnostics to the local Timber log or to Sentry. Each Sentry call is launched on the IO
 * dispatcher in GlobalScope, so callers never wait for it. Breadcrumbs go to only one of the two,
 * chosen by the log storage; errors and messages go to both.
 */
package me.solvotix.android.base.analytics

import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import timber.log.Timber

/**
 * Basic Sentry wrapper
 */
class SentryAnalytics(val inMemoryLogLevelStorage: InMemoryLogLevelStorage) {

    fun addBreadcrumbs(message: String) {
        if (inMemoryLogLevelStorage.isLogEnabled()) {
            Timber.w(message)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                Sentry.addBreadcrumb(message)
            }
        }
    }

    /**
     * A null throwable is dropped without logging. The payload reaches only Timber and is not sent
     * to Sentry.
     */
    fun sendErrorToSentry(e: Throwable?, payload: String = "") {
        e?.let {
            GlobalScope.launch(Dispatchers.IO) {
                Timber.e(e, payload)
                Sentry.captureException(e)
            }
        }
    }

    fun sendMessageToSentry(message: String, payload: String = "") {
        GlobalScope.launch(Dispatchers.IO) {
            Timber.w("$message; payload: $payload")
            Sentry.captureMessage(message)
        }
    }
}
