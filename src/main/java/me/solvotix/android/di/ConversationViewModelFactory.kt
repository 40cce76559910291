/*
 * Builds a ConversationViewModel for Koin, matching each Bluetooth and XMPP messaging use case,
 * and the profile, link preview, draft, history and analytics helpers, to the constructor argument
 * of the same role. Most dependencies come straight from the calling scope. The first definition
 * parameter drives the conversation-specific pieces: it becomes userProfile and is also forwarded
 * as the only parameter when resolving AllMessagesInteractor, both conversation status interactors
 * and HoldBtConnectionInteractor. Two CoroutineContext values are resolved under the BG and UI
 * qualifiers. The caller must therefore supply the profile at index 0 when requesting this view
 * model.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.linkpreview.LinkLoader
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.HoldBtConnectionInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.bluetooth.BtConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.FindMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetLastSolvotixUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MuteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateMessageMediaUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * parameters.get<ProxProfile>(0) and parameters.get<Any>(0) read the same slot: the typed read
 * needs a ProxProfile there, while the Any read passes the value on unchanged so each interactor
 * definition gets exactly what the caller supplied. For example, requesting the view model with
 * parametersOf(profile) sets userProfile to profile and resolves AllMessagesInteractor,
 * BtConversationStatusInteractor, XmppConversationStatusInteractor and HoldBtConnectionInteractor
 * each with parametersOf(profile). Named arguments are evaluated in the order written, so
 * userProfile is read before any dependency is resolved. ParametersOfFirstProvider builds the same
 * kind of forwarded parameters.
 */
val conversationViewModelFactory: (Scope, DefinitionParameters) -> ConversationViewModel =
    { scope, parameters ->
        ConversationViewModel(
            userProfile = parameters.get<ProxProfile>(0),
            getUserProfileByNameUseCase = scope.get<GetUserProfileByNameUseCase>(),
            messagesInteractor = scope.get<AllMessagesInteractor> { parametersOf(parameters.get<Any>(0)) },
            sendNewBtMessageUseCase = scope.get<SendNewBtMessageUseCase>(),
            resendBtMessageUseCase = scope.get<ResendBtMessageUseCase>(),
            btConversationStatusInteractor = scope.get<BtConversationStatusInteractor> { parametersOf(parameters.get<Any>(0)) },
            notifyMessageRead = scope.get<NotifyMessageReadUseCase>(),
            markConversationAsRead = scope.get<MarkConversationAsReadUseCase>(),
            updateMediaUseCase = scope.get<UpdateMessageMediaUseCase>(),
            sendNewXmppMessageUseCase = scope.get<SendNewXmppMessageUseCase>(),
            resendXmppMessageUseCase = scope.get<ResendXmppMessageUseCase>(),
            deleteMessagesUseCase = scope.get<DeleteMessagesUseCase>(),
            deleteMessageUseCase = scope.get<DeleteMessageUseCase>(),
            muteConversationUseCase = scope.get<MuteConversationUseCase>(),
            getOrCreateConversationUseCase = scope.get<GetOrCreateConversationUseCase>(),
            xmppConversationStatusInteractor = scope.get<XmppConversationStatusInteractor> { parametersOf(parameters.get<Any>(0)) },
            getLastSolvotixUseCase = scope.get<GetLastSolvotixUseCase>(),
            findMessagesUseCase = scope.get<FindMessagesUseCase>(),
            getProfileUseCase = scope.get<GetProfileUseCase>(),
            resendBtMessagesUseCase = scope.get<ResendBtMessagesUseCase>(),
            resendXmppMessagesUseCase = scope.get<ResendXmppMessagesUseCase>(),
            bgContext = scope.get<CoroutineContext>(qualifier = BG),
            uiContext = scope.get<CoroutineContext>(qualifier = UI),
            holdBtConnectionInteractor = scope.get<HoldBtConnectionInteractor> { parametersOf(parameters.get<Any>(0)) },
            linksExtractor = scope.get<LinksExtractor>(),
            linkLoader = scope.get<LinkLoader>(),
            analytic = scope.get<Analytic>(),
            chatHistoryRepo = scope.get<ChatHistoryRepo>(),
            profileInteractor = scope.get<ProfileInteractor>(),
            draftInteractor = scope.get<DraftInteractor>(),
            deleteConversationUseCase = scope.get<DeleteConversationUseCase>()
        )
    }
