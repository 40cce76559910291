/*
 * Builds a SessionWatcher from a Context resolved by type, the ProfilePrefs, a WorkManager and a
 * CoroutineContext looked up under the IO qualifier.
 */
package me.solvotix.android.di

import android.content.Context
import androidx.work.WorkManager
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import org.koin.core.definition.Definition

object SessionWatcherDefinition {

    val instance: Definition<SessionWatcher> = {
        SessionWatcher(
            get<Context>(),
            get<ProfilePrefs>(),
            get<WorkManager>(),
            get<CoroutineContext>(IO)
        )
    }
}
