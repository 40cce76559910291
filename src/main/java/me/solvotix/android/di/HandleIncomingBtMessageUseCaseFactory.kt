/*
 * Assembles a HandleIncomingBtMessageUseCase from six dependencies resolved out of the Koin scope:
 * a conversation use case, a broadcast manager, WorkManager, two repositories and a links
 * extractor. Each is fetched into a local first, then passed by name to the constructor.
 */
package me.solvotix.android.di

import androidx.work.WorkManager
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.HandleIncomingBtMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Acts as a Koin definition function, and its return type is Any, so the caller fixes the type the
 * object is bound under.
 */
class HandleIncomingBtMessageUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The lookups run in this order, and the first one without a definition throws, so the
        // later ones are never attempted.
        val getOrCreateConversationUseCase = scope.get<GetOrCreateConversationUseCase>(null, null)
        val messageBroadcastManager = scope.get<MessageBroadcastManager>(null, null)
        val workManager = scope.get<WorkManager>(null, null)
        val messageRepo = scope.get<MessageRepo>(null, null)
        val linksExtractor = scope.get<LinksExtractor>(null, null)
        val chatHistoryRepo = scope.get<ChatHistoryRepo>(null, null)
        return HandleIncomingBtMessageUseCase(
            getOrCreateConversationUseCase = getOrCreateConversationUseCase,
            messageBroadcastManager = messageBroadcastManager,
            workManager = workManager,
            messageRepo = messageRepo,
            linksExtractor = linksExtractor,
            chatHistoryRepo = chatHistoryRepo)
    }

    companion object {
        val instance: HandleIncomingBtMessageUseCaseFactory = HandleIncomingBtMessageUseCaseFactory()
    }
}
