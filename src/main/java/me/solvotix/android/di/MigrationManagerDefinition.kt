/*
 * Builds a MigrationManager from the Android context, the app SharedPreferences, the logs and
 * message repositories and the BTC address use case, all resolved from Koin.
 */
package me.solvotix.android.di

import android.content.SharedPreferences
import me.solvotix.android.base.migration.MigrationManager
import me.solvotix.android.domain.repo.LogsRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.wallet.CreateBtcAddressUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object MigrationManagerDefinition {

    val instance: Definition<MigrationManager> = {
        MigrationManager(
            androidContext(),
            get<SharedPreferences>(),
            get<LogsRepo>(),
            get<MessageRepo>(),
            get<CreateBtcAddressUseCase>()
        )
    }
}
