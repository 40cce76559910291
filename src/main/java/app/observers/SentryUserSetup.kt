/*
 * Starts Sentry for the application with tracing and Timber integration, then attaches the stored
 * nickname as the user.
 */
package app.observers

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

import me.solvotix.android.base.ProxApplication

class SentryUserSetup(private val application: ProxApplication) {

    suspend fun run() {
        SentryAndroid.init(application) { options ->
            // Every transaction is sampled; Timber errors become events, warnings breadcrumbs.
            options.tracesSampleRate = 1.0
            // Fixed to prod, so every build reports under that environment.
            options.environment = "prod"
            options.addIntegration(SentryTimberIntegration(SentryLevel.ERROR, SentryLevel.WARNING))
        }
        val nickname = application.profileRepository.nickname
        // An empty nickname leaves the Sentry user unset.
        if (nickname.isNotEmpty()) {
            val user: User = User()
            user.username = nickname
            Sentry.setUser(user)
        }
    }
}
