/*
 * Sends the opening greeting in a bot conversation. It reads the view model's current message list
 * and profile nickname, builds the text with its bot message processor, and passes that text to
 * its send use case as a bot JSON message.
 */
package app.bot

import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.presentation.messaging.bots.BotConversationViewModel

internal class BotHelloMessageSender(
    private val viewModel: BotConversationViewModel
) {

    // greets the bot only when the conversation has no messages yet
    suspend fun sendHelloMessage() {
        // A list that has not loaded yet (null) counts the same as an empty one, so the greeting
        // is sent then too.
        if (viewModel.messagesLiveData.value.isNullOrEmpty()) {
            viewModel.sendNewXmppMessageUseCase.execute(
                SendNewMessageUseCase.Input.TextInput(
                    nickname = viewModel.profile.nickname,
                    messageText = viewModel.botMessageProcessor.buildHelloMessage(),
                    type = MessageType.BOT_JSON_MESSAGE
                )
            )
        }
    }

}
