/*
 * Declares the Koin module for messaging: view models, use cases, interactors and helpers, plus a
 * qualified OkHttpClient that stamps a User-Agent header on its requests. Most entries hand
 * construction to separate definition functions and pass along the resolving scope and the
 * caller's parameters. The rest call constructors with get(), which Koin resolves by each
 * parameter's type. A single entry keeps one shared instance, a factory entry builds a new one on
 * every lookup, and a viewModel entry ties the instance to an Android ViewModel owner.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.data.linkpreview.UserAgentComponent
import me.solvotix.android.presentation.messaging.bots.BotConversationViewModel
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsViewModel
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.experimental.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaXmppUseCase
import me.solvotix.android.presentation.messaging.base.UpdateLocationAndUploadDistributionUseCase
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.HandleIncomingBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessageUseCase
import me.solvotix.android.base.util.xmpp.ProfilesChecker
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.bluetooth.BtConversationStatusInteractor

/**
 * Connect timeout, in seconds, for the user-agent client; read and write timeouts stay at OkHttp's
 * defaults.
 */
const val TIMEOUT_CLIENT = 10L
/**
 * Qualifier that keeps this client apart from any unqualified OkHttpClient; consumers must ask for
 * it by this name, or they get a different definition.
 */
val OKHTTP_CLIENT_WITH_UA: StringQualifier = named("OKHTTP_CLIENT_WITH_UA")

val messagingModule = module {

    // Experimental-DSL form with no lambda: the instance is built from its constructor, and each
    // argument is resolved from the container.
    viewModel<ConversationsViewModel>()
    viewModel { ShareTextViewModelFactory.instance(this, it) }
    viewModel { conversationViewModelFactory(this, it) }
    viewModel { BotConversationViewModelDefinition(this, it) }

    single { BotMessageProcessorDefinition(this, it) }
    // The cast sets the registered type to UserAgentComponent, which is the type
    // UserAgentInterceptor looks up; without it the entry would be keyed by the provider's return
    // type.
    single { UserAgentComponentProvider.instance(this, it) as UserAgentComponent }

    // Because this is a factory, each lookup builds a new OkHttpClient with its own connection
    // pool. The interceptor gets the scope rather than a component, so it resolves the component
    // on each request.
    factory(OKHTTP_CLIENT_WITH_UA) {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_CLIENT, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(this))
            .build()

    }

    factory { MessageLinkPreviewLoaderFactory(this, it) }

    factory { ConversationsListInteractorDefinition.instance(this, it) }
    factory { GetProfileUseCaseFactory.instance(this, it) }
    factory { SendNewBtMessageDefinition.instance(this, it) }
    factory { SendNewXmppMessageUseCaseFactory.instance(this, it) }
    // Arguments are resolved by type in constructor order, and the last one must be the
    // UI-qualified definition, so reordering parameters of the same type would mix them up.
    single { MessageNotificationManager(get(), get(), get(), get(), get(), get(), get(qualifier = UI)) }
    factory { DeleteConversationUseCaseFactory(this, it) }
    factory { GetOrCreateConversationUseCaseFactory(this, it) }
    factory { ShareMessagesViaBtFactory(this, it) }
    // One DraftInteractor is shared across the whole container, unlike the per-lookup factories
    // around it.
    single { DraftInteractor(get(), get(), get(qualifier = IO)) }
    factory { UpdateProfileUseCase(get()) }
    factory { AddSolvotixChangedMessageUseCaseFactory.instance(this, it) }
    single { conversationBroadcastManagerProvider(this, it) }
    factory { createProfileUseCaseFactory(this, it) }
    single { messageBroadcastManagerProvider(this, it) }
    factory { HandleIncomingXmppMessageUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SendBtMessageUseCaseFactory.instance(this, it) }
    factory { SendXmppMessageUseCaseFactory.instance(this, it) }
    factory { ShareMessagesViaXmppUseCase(get(), get(), get()) }
    // As with the user-agent component, the cast decides the key Koin registers, so consumers
    // resolve this as UpdateLocationAndUploadDistributionUseCase.
    factory { UpdateLocationDistributionUseCaseFactory.instance(this, it) as UpdateLocationAndUploadDistributionUseCase }
    factory { XmppConversationStatusInteractorFactory.instance(this, it) as XmppConversationStatusInteractor }
    factory { GetLastSolvotixFactory(this, it) }
    factory { DeleteAllMessagesByConversationIDUseCaseDefinition(this, it) }
    factory { BtPrerequisitesGetterFactory(this, it) }
    factory { VCardProfileUpdaterDefinition.instance(this, it) }
    factory { DeleteMessagesDefinition.instance(this, it) }
    factory { FindMessagesFactory(this, it) }
    factory { MarkConversationAsReadFactory(this, it) }
    factory { MuteConversationUseCaseFactory(this, it) }
    factory { NotifyMessageReadUseCaseFactory.instance(this, it) as NotifyMessageReadUseCase }
    factory { SendBroadcastMessagesFactory(this, it) }
    factory { UpdateMessageMediaFactory(this, it) }
    factory { HandleIncomingBtMessageUseCaseFactory.instance(this, it) as HandleIncomingBtMessageUseCase }
    factory { resendBtMessageFactory(this, it) }
    factory { ResendBtMessagesUseCaseDefinition(this, it) }
    factory { ResendXmppMessageDefinition.instance(this, it) }
    factory { ResendXmppMessagesUseCaseDefinition(this, it) }
    factory { DeleteMessageUseCase(get(), get()) }
    single<ProfilesChecker> { profilesCheckerFactory(this, it) }
    factory { resendBtMessageSameTypeUseCaseFactory(this, it) }
    factory { ResendXmppMessageSameTypeUseCaseFactory.instance(this, it) }
    // The conversation screen's interactors, each for the profile its view model hands on.
    factory { p -> AllMessagesInteractor(p.get(), get(), get(), get(), get(), get(qualifier = BG), get(qualifier = UI)) }
    factory { p -> BtConversationStatusInteractor(p.get(), get(), get()) }
    factory { HoldBtConnectionFactory(this, it) }
}
