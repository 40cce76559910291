/*
 * Tells Koin how to build an AvatarFileRepo from a ProxFileManager and the CoroutineDispatcher
 * registered under the IO qualifier.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.data.repo.AvatarFileRepo
import org.koin.core.definition.Definition

object AvatarFileRepoDefinition {

    val instance: Definition<AvatarFileRepo> = {
        AvatarFileRepo(
            get<ProxFileManager>(),
            get<CoroutineDispatcher>(IO)
        )
    }
}
