/*
 * Conversation types with fixed integer ids that ConversationTypeConverter stores in Room.
 */
package me.solvotix.android.data.database.entity

/**
 * Conversation types.
 */
enum class ConversationType(val id: Int) {
    BLUETOOTH(1), XMPP(2), ALL(3)
}
