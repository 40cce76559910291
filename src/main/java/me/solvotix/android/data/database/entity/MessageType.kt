package me.solvotix.android.data.database.entity

/**
 * Message kinds. The ids are what MessageTypeConverter stores: the DAO's SQL compares type = 1
 * (text), 4 and 5 (disconnect notices), and the conversation view also counts 6 (bot messages).
 */
enum class MessageType(val id: Int) {
    TEXT(1),
    FILE(2),
    SOLVOTIX_CHANGED(3),
    BT_DISCONNECTED(4),
    XMPP_DISCONNECTED(5),
    BOT_JSON_MESSAGE(6)
}
