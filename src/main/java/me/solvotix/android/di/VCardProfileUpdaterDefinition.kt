/*
 * Builds the VCardProfileUpdater for Koin from seven scope lookups. These are the vCard download
 * and profile use cases, the profile data repository and broadcast manager, the Bluetooth device
 * repository, a named connection LiveData and the avatar provider. Locals keep the lookup order
 * apart from the argument order. Definition parameters are unused, and the companion holds the
 * only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class VCardProfileUpdaterDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.data.xmpp.VCardProfileUpdater> {
  /**
   * For example, getProfileUseCase is resolved fourth but passed second, while profileDataRepo
   * moves from second to third.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.data.xmpp.VCardProfileUpdater {
    // Dependencies are resolved in this order, not in constructor argument order
    val downloadVCardProfileUseCase = p1.get<me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase>()
    val profileDataRepo = p1.get<me.solvotix.android.domain.repo.ProfileDataRepo>()
    val profileBroadcastManager = p1.get<me.solvotix.android.data.broadcast.ProfileBroadcastManager>()
    val getProfileUseCase = p1.get<me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase>()
    val btDeviceRepository = p1.get<me.solvotix.android.domain.repo.BTDeviceRepository>()
    // CONNECTION_LIVE selects the named LiveData<Boolean> binding. Without it, the lookup would
    // target an unqualified LiveData<Boolean>.
    val connectionLive = p1.get<androidx.lifecycle.LiveData<kotlin.Boolean>>(CONNECTION_LIVE)
    val avatarProvider = p1.get<me.solvotix.android.data.file.AvatarProvider>()
    // The arguments are positional, so this list must follow the constructor's parameter order,
    // whatever order the lookups above use.
    return me.solvotix.android.data.xmpp.VCardProfileUpdater(
        downloadVCardProfileUseCase,
        getProfileUseCase,
        profileDataRepo,
        profileBroadcastManager,
        btDeviceRepository,
        connectionLive,
        avatarProvider
    )
  }

  companion object {
    val instance: VCardProfileUpdaterDefinition = VCardProfileUpdaterDefinition()
  }
}
