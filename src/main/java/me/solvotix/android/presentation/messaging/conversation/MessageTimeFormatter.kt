/*
 * Formats epoch milliseconds as 24-hour HH:mm, such as 14:05, in the default locale and time zone.
 */
package me.solvotix.android.presentation.messaging.conversation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageTimeFormatter {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun format(time: Long): String = timeFormat.format(Date(time))
}
