package app.observers

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

import me.solvotix.android.base.ProxApplication

import telemetry.callbacks.ServiceCallbacks

class SentryUserSetup(private val application: ProxApplication) {

    suspend fun run() {
        // Sentry is initialized before a user is attached.
        SentryAndroid.init(application, ServiceCallbacks.SDK_MIN_EXTRACTOR)
        val nickname = application.profileRepository.nickname
        // With an empty nickname, no user is set and events carry no username.
        if (nickname.isNotEmpty()) {
            val user: User = User()
            user.username = nickname
            Sentry.setUser(user)
        }
    }
}
