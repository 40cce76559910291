/*
 * Koin definition that builds DebugViewModel from the Android application context plus twenty-one
 * dependencies resolved from the scope. Each dependency is first pulled into an explicitly typed
 * local, so scope.get() infers the requested type from that declaration. All twenty-two values are
 * then passed positionally to the constructor. Definition parameters are ignored, so anything the
 * caller passes has no effect. If any type has no definition, Koin throws at that get call and the
 * model is never constructed.
 */
package me.solvotix.android.presentation.home

import android.content.Context
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.CreateDeviceDiscoveryUseCase
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase
import me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteAllMessagesByConversationIDUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.presentation.zalnenia.settings.DebugViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements Function2 over Scope and DefinitionParameters, which is the shape of a Koin
 * definition lambda with a Scope receiver, so this object can be registered wherever such a lambda
 * is expected.
 */
internal object DebugViewModelDefinition: Function2<Scope, DefinitionParameters, DebugViewModel> {
    /**
     * Builds a new DebugViewModel on every call; whether the instance is cached or shared depends
     * on how the definition is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DebugViewModel {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order
        val applicationContext: Context = scope.androidApplication().applicationContext
        // Because the local's type is written out, Koin looks up CreateDeviceDiscoveryUseCase
        // here; without the type annotation, get() would have no type to infer.
        val createDeviceDiscoveryUseCase: CreateDeviceDiscoveryUseCase = scope.get()
        val getProfileUseCase: GetProfileUseCase = scope.get()
        val locationProvider: LocationProvider = scope.get()
        val whosAroundInteractor: WhosAroundInteractor = scope.get()
        val downloadVCardProfileUseCase: DownloadVCardProfileUseCase = scope.get()
        val deleteAllMessagesByConversationIDUseCase: DeleteAllMessagesByConversationIDUseCase = scope.get()
        val deleteConversationUseCase: DeleteConversationUseCase = scope.get()
        val getOrCreateConversationUseCase: GetOrCreateConversationUseCase = scope.get()
        // Requested as the concrete InMemoryLogLevelStorage, so a definition registered only under
        // some other type would not satisfy this lookup.
        val logLevelStorage: InMemoryLogLevelStorage = scope.get()
        val downloadAndSaveProfileFromServerUseCase: DownloadAndSaveProfileFromServerUseCase = scope.get()
        val createProfileUseCase: CreateProfileUseCase = scope.get()
        val messageRepo: MessageRepo = scope.get()
        val encryptedPrefsInteractor: EncryptedPrefsInteractor = scope.get()
        val createWalletUseCase: CreateWalletUseCase = scope.get()
        val profileInteractor: ProfileInteractor = scope.get()
        val destroyDbUseCase: DestroyDbUseCase = scope.get()
        val getMnemonicUseCase: GetMnemonicUseCase = scope.get()
        val initDbUseCase: InitDbUseCase = scope.get()
        // The three sync use cases are distinct types, so the order in which they are looked up
        // does not need to match the order in which they are passed below.
        val synchronizeBtcAccountUseCase: SynchronizeBtcAccountUseCase = scope.get()
        val synchronizeMenaAccountUseCase: SynchronizeMenaAccountUseCase = scope.get()
        val synchronizeSelletixAccountUseCase: SynchronizeSelletixAccountUseCase = scope.get()
        // Arguments are positional and must follow the constructor's order. For example,
        // whosAroundInteractor goes second though it is looked up fourth, and the sync use cases
        // are resolved Btc, Mena, Selletix but passed Btc, Selletix, Mena.
        return DebugViewModel(
            applicationContext,
            whosAroundInteractor,
            getProfileUseCase,
            locationProvider,
            createDeviceDiscoveryUseCase,
            downloadVCardProfileUseCase,
            deleteAllMessagesByConversationIDUseCase,
            deleteConversationUseCase,
            getOrCreateConversationUseCase,
            logLevelStorage,
            downloadAndSaveProfileFromServerUseCase,
            createProfileUseCase,
            messageRepo,
            encryptedPrefsInteractor,
            createWalletUseCase,
            getMnemonicUseCase,
            profileInteractor,
            initDbUseCase,
            destroyDbUseCase,
            synchronizeBtcAccountUseCase,
            synchronizeSelletixAccountUseCase,
            synchronizeMenaAccountUseCase,
        )
    }
}
