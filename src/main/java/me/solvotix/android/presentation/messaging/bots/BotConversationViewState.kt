/*
 * Holds the bot chat's poll answer buttons and whether they show; a BotAnswer prints as just its
 * title.
 */
package me.solvotix.android.presentation.messaging.bots

data class BotConversationViewState(
    val answerButtonsVisible: Boolean = false,
    val answers: List<BotAnswer> = emptyList()
) {
    data class BotAnswer(
        val title: String,
        val id: Int,
        val nextMessageId: String
    ) {
        override fun toString(): String {
            return title
        }
    }
}
