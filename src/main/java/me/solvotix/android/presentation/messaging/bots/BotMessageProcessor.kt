/*
 * Uses Gson to read and write the JSON payloads exchanged with a bot. Incoming JSON is first
 * parsed as a generic BotMessage to read its messageType, and only then parsed again into the
 * concrete type for text, poll requests or poll responses. Outgoing hello and poll-answer payloads
 * get a fresh random UUID as their first constructor argument and are serialized back to JSON.
 */
package me.solvotix.android.presentation.messaging.bots

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import me.solvotix.android.data.xmpp.BotMessage
import me.solvotix.android.data.xmpp.BotPollBotMessage
import me.solvotix.android.data.xmpp.BotSimpleTextMessage
import me.solvotix.android.data.xmpp.UserPollResponseBotMessage
import java.util.UUID

class BotMessageProcessor(private val gson: Gson) {

  /**
   * Returns false only on malformed JSON or when Gson yields null; a well-formed object counts
   * even without a messageType.
   */
  fun isBotMessage(jsonMessage: String) = try {
    val message = gson.fromJson<BotMessage>(jsonMessage, object : TypeToken<BotMessage>() {}.type)
    message != null
  } catch (e: JsonSyntaxException) {
    false
  }

  fun getUserData(text: String) = try {
    val bm = gson.fromJson<BotMessage>(text, object : TypeToken<BotMessage>() {}.type)
    bm?.userData
  } catch (e: JsonSyntaxException) {
    null
  }

  fun getTextMessage(jsonMessage: String): String? {
    // Parse errors are not caught here and reach the caller; other types, such as poll or hello,
    // give null.
    return when (gson.fromJson<BotMessage>(jsonMessage, object : TypeToken<BotMessage>() {}.type).messageType) {
      MESSAGE_TYPE_TEXT -> gson.fromJson<BotSimpleTextMessage>(
        jsonMessage,
        object : TypeToken<BotSimpleTextMessage>() {}.type
      ).message
      MESSAGE_TYPE_POLL_RESPONSE -> gson.fromJson<UserPollResponseBotMessage>(
        jsonMessage,
        object : TypeToken<UserPollResponseBotMessage>() {}.type
      ).responseTitle
      else -> null
    }
  }

  fun getPollOrNull(jsonMessage: String): BotPollBotMessage? {
    val message = gson.fromJson<BotMessage>(jsonMessage, object : TypeToken<BotMessage>() {}.type)
    if (message?.messageType == MESSAGE_TYPE_POLL_REQUEST) {
      return gson.fromJson(jsonMessage, object : TypeToken<BotPollBotMessage>() {}.type)
    }
    return null
  }

  /**
   * The chosen answer's title is sent as responseTitle, which getTextMessage reads back for
   * poll_response messages.
   */
  fun buildPollAnswer(answer: BotConversationViewState.BotAnswer): String {
    val message = UserPollResponseBotMessage(
      UUID.randomUUID().toString(),
      answer.nextMessageId,
      MESSAGE_TYPE_POLL_RESPONSE,
      answer.id,
      answer.title
    )
    return gson.toJson(message)
  }

  fun buildHelloMessage(): String {
    val message = BotMessage(
      UUID.randomUUID().toString(),
      messageType = MESSAGE_TYPE_HELLO
    )
    return gson.toJson(message)
  }

  companion object {

    const val MESSAGE_TYPE_HELLO = "hello"

    const val MESSAGE_TYPE_POLL_REQUEST = "poll"

    const val MESSAGE_TYPE_POLL_RESPONSE = "poll_response"

    const val MESSAGE_TYPE_TEXT = "text"

  }

}
