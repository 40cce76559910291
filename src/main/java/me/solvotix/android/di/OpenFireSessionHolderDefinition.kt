/*
 * Assembles an OpenFireSessionHolder for Koin from ten dependencies: a ProfileRepository, the
 * Smack XMPPTCPConnectionConfiguration, two CoroutineContext values picked by the UI and IO
 * qualifiers, four use cases, a ProfileDataRepo and SentryAnalytics.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each typed local lets get() infer its type without a type argument. The locals are passed
 * positionally in a different order from their resolution: uiContext and ioContext go sixth and
 * seventh, after the three token and message use cases. Both are CoroutineContext, so swapping
 * them would still compile, which is why each is kept in its own named local.
 */
val openFireSessionHolderDefinition: Scope.(DefinitionParameters) -> OpenFireSessionHolder = { _: DefinitionParameters ->
    // Dependencies are resolved in this order, then passed in constructor order
    val repository: ProfileRepository = get()
    val configuration: XMPPTCPConnectionConfiguration = get()
    val uiContext: CoroutineContext = get(UI)
    val ioContext: CoroutineContext = get(IO)
    val getSessionTokenUseCase: GetSessionTokenUseCase = get()
    val refreshSessionTokenUseCase: RefreshSessionTokenUseCase = get()
    val handleIncomingXmppMessageUseCase: HandleIncomingXmppMessageUseCase = get()
    val getUTCTimestampUseCase: GetUTCTimestampUseCase = get()
    val profileDataRepo: ProfileDataRepo = get()
    val analytics: SentryAnalytics = get()
    OpenFireSessionHolder(
        repository,
        configuration,
        getSessionTokenUseCase,
        refreshSessionTokenUseCase,
        handleIncomingXmppMessageUseCase,
        uiContext,
        ioContext,
        getUTCTimestampUseCase,
        profileDataRepo,
        analytics
    )
}
