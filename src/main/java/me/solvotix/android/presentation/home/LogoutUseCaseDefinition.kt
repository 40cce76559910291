/*
 * Koin definition assembling LogoutUseCase from the Android context, preferences, database, memory
 * storages, notification helpers, WorkManager and two coroutine contexts. Every dependency is
 * resolved when the lambda runs, so each of these bindings must be registered before a
 * LogoutUseCase is requested.
 */
package me.solvotix.android.presentation.home

import androidx.work.WorkManager
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.di.IO
import me.solvotix.android.di.UI
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.LogoutUseCase
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The two CoroutineContext lookups differ only by qualifier, with UI placed before IO. Swapping
 * them would still compile but would pass each context to the wrong constructor parameter.
 * androidContext() needs Koin to have been started with an Android context.
 */
val LogoutUseCaseDefinition: Scope.(DefinitionParameters) -> LogoutUseCase = {
    LogoutUseCase(
        androidContext(),
        get(ProfilePrefs::class),
        get(ConversationRepo::class),
        get(AppDatabase::class),
        get(SessionStorage::class),
        get(EncryptedPrefsInteractor::class),
        get(MessageNotificationManager::class),
        get(NotificationHelper::class),
        get(DistributionMemoryStorage::class),
        get(WorkManager::class),
        get(CoroutineContext::class, UI),
        get(CoroutineContext::class, IO)
    )
}
