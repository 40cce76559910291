package me.solvotix.android.base.util.formatter

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone

/**
 * Класс для конвертации даты из строки в миллисекунды.
 */
class VerificationDateConverter {

    /**
     * Парсер дат вида yyyy-MM-dd'T'HH:mm:sss. Строка разбирается в часовом поясе UTC.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss")

    /**
     * Метод конвертации даты формата [SimpleDateFormat] в [Long]
     *
     * @param dateString значение вида [String] из которого будет получено количество миллисекунд
     * в [Long]
     *
     * @return количество миллисекунд в формате [Long]
     */
    fun convertToMillis(dateString: String): Long {
        // Parsing always uses UTC, whatever the device zone; the shared formatter is reset on
        // every call.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // получим часовой пояс пользователя для корректировки времени(поправится на +0)
        val timeZone = ZonedDateTime.now()
        // Current device UTC offset in milliseconds, e.g. UTC+3 gives 10800 * 1000 = 10_800_000.
        val timeZoneInMillis = timeZone.offset.totalSeconds * 1000L
        val dateInMillis = dateFormat.parse(dateString, ParsePosition(0))?.time
        // если не смогли сконвертировать значение(даты не существует, либо перепутали формат с пришедшей строкой)
        return dateInMillis ?: (0 + timeZoneInMillis)
    }
}
