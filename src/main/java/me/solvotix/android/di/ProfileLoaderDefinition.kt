/*
 * Builds a ProfileLoader from the Bluetooth profile loading use case and the dispatcher qualified
 * by UI, not IO like the repositories.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.bluetooth.protocol.connection.ProfileLoader
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import org.koin.core.definition.Definition

object ProfileLoaderDefinition {

    val instance: Definition<ProfileLoader> = {
        ProfileLoader(
            get<LoadProfileViaBTUseCase>(),
            get<CoroutineDispatcher>(UI)
        )
    }
}
