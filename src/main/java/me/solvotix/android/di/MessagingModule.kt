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

/**
 * Connect timeout in seconds; read and write timeouts keep OkHttp's defaults.
 */
const val TIMEOUT_CLIENT = 10L
val OKHTTP_CLIENT_WITH_UA: StringQualifier = named("OKHTTP_CLIENT_WITH_UA")

val messagingModule = module {

    // Constructor arguments are resolved by the experimental DSL rather than listed with get().
    viewModel<ConversationsViewModel>()
    viewModel { ShareTextViewModelFactory.instance(this, it) }
    viewModel { conversationViewModelFactory(this, it) }
    viewModel { BotConversationViewModelDefinition(this, it) }

    // Single, so both view models share one processor.
    single { BotMessageProcessorDefinition(this, it) }
    single { UserAgentComponentProvider.instance(this, it) as UserAgentComponent }

    // Factory, so every resolution builds a new client; a plain get<OkHttpClient>() won't match
    // this qualified definition.
    factory(OKHTTP_CLIENT_WITH_UA) {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_CLIENT, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(this))
            .build()

    }

    factory { MessageLinkPreviewLoaderFactory(this, it) }
}
