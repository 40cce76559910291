package me.solvotix.android.data.database.entity

/**
 * Delivery state of an outgoing message. The ids are what MessageDeliveredStatusConverter
 * stores: markAllNotSendWithError turns 0 into 2, and getUnsentMessages selects 2.
 */
enum class MessageDeliveredStatus(val id: Int) {
    IN_PROGRESS(0),
    DELIVERED(1),
    FAILED(2)
}
