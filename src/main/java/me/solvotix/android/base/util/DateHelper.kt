/*
 * Converts between epoch milliseconds, Calendar and Date values, and threeten LocalDate, always in
 * the system default zone and locale. The Calendar-based methods take an offset counted from the
 * current moment and return day or month boundaries. The LocalDate-based methods take explicit
 * days. getRangeTitle and getDaysListByTimestamp first reduce timestamps to local dates through
 * timestampToLocalDate. getDaysListByTimestamp then gets each day's bounds from getDayStartMillis
 * and getDayEndMillis. No state is kept between calls.
 */
package me.solvotix.android.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Date
import java.util.Locale
import me.solvotix.android.domain.model.GroupDayData
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import timber.log.Timber

/**
 * Class to help manage date and time data
 */

class DateHelper {

    fun getLogsDate(date: Date): String {
        // hh is the 12-hour clock with no AM/PM marker, so 14:05:09 and 02:05:09 format
        // identically.
        val formatter = SimpleDateFormat("yyyy-MM-dd-hh-mm-ss")
        return formatter.format(date)
    }

    /**
     * Midnight of the day offset days from today; an offset of -1 gives the start of yesterday.
     */
    fun getStartOffsetInMillis(offset: Int = 0): Long {
        return Calendar.getInstance().apply {
            add(DATE, offset)
            set(HOUR_OF_DAY, 0)
            set(MINUTE, 0)
            set(SECOND, 0)
            set(MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Last millisecond of the day offset days from today, pairing with getStartOffsetInMillis as
     * an inclusive range.
     */
    fun getEndOffsetInMillis(offset: Int = 0): Long {
        return Calendar.getInstance().apply {
            add(DATE, offset)
            set(HOUR_OF_DAY, 23)
            set(MINUTE, 59)
            set(SECOND, 59)
            set(MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Midnight on the 1st of the month offset months from the current one.
     */
    fun getMonthStart(offset: Int = 0): Long {
        return Calendar.getInstance().apply {
            add(MONTH, offset)
            set(DATE, 1)
            set(HOUR_OF_DAY, 0)
            set(MINUTE, 0)
            set(SECOND, 0)
            set(MILLISECOND, 0)
        }.timeInMillis
    }

    fun getMonthEnd(offset: Int = 0): Long {
        return Calendar.getInstance().apply {
            // Moves into the month after the target month, then the 1st minus one day gives the
            // target month's last day whatever its length. Setting the 1st before stepping back
            // matters: on the 31st followed by a 30-day month, the add clamps to the 30th.
            add(MONTH, offset + 1)
            set(DATE, 1)
            add(DATE, -1)
            set(HOUR_OF_DAY, 23)
            set(MINUTE, 59)
            set(SECOND, 59)
            set(MILLISECOND, 999)
        }.timeInMillis
    }

    fun getMonthTitle(offset: Int = 0): String {
        val calendar = Calendar.getInstance().apply {
            add(MONTH, offset)
        }
        // LLLL is the full standalone month name in the default locale; capitalize uppercases only
        // its first letter.
        return SimpleDateFormat("LLLL").format(calendar.time).capitalize()
    }

    /**
     * Maps an instant to the calendar date it falls on in the system zone.
     */
    private fun timestampToLocalDate(timestamp: Long): LocalDate {
        return Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }

    fun getDayStartMillis(day: LocalDate): Long {
        return day.atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    /**
     * This is one millisecond before the next day's start in the system zone.
     */
    fun getDayEndMillis(day: LocalDate): Long {
        // Using the next day's start instead of adding a fixed 24 hours keeps the bound right on
        // 23- or 25-hour days.
        return day.plusDays(1).atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli() - 1
    }

    /**
     * Null input gives null; otherwise the result is local midnight of the date as epoch
     * milliseconds.
     */
    fun getTimestampFromLocalDate(dateFrom: LocalDate?): Long? {
        return dateFrom?.let {
            DateTimeUtils.toDate(
                it.atTime(LocalTime.of(0, 0))
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
            ).time
        }
    }

    /**
     * Day, abbreviated month and four-digit year, with names taken from the default locale.
     */
    fun createDayWithYearFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern("dd MMM yyyy")
    }

    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Rotates the Monday-first enum order. A Sunday-first locale has ordinal 6, so rhs is
        // Sunday alone and lhs is Monday through Saturday, which gives Sunday first.
        val ret = if (firstDayOfWeek !== DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal until daysOfWeek.size)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            rhs + lhs
        } else {
            daysOfWeek
        }
        return ret
    }

    fun isSameDay(startDate: Long, endDate: Long): Boolean {
        val date1 = timestampToLocalDate(startDate)
        val date2 = timestampToLocalDate(endDate)
        // True only when both instants fall on the same local date in the system zone.
        return date1.dayOfMonth == date2.dayOfMonth &&
                date1.month == date2.month &&
                date1.year == date2.year
    }

    fun getRangeTitle(fromDate: Long, toDate: Long): String {
        val from = timestampToLocalDate(fromDate)
        val to = timestampToLocalDate(toDate)
        // A single local day shows one full date. Otherwise the start omits its year and the end
        // carries it.
        return when {
            from isEqualTo to -> from.format(createDayWithYearFormatter())
            else -> {
                "${from.format(DateTimeFormatter.ofPattern("dd MMM"))} - ${
                    to.format(
                        createDayWithYearFormatter()
                    )
                }"
            }
        }
    }

    fun getDaysListByTimestamp(fromDate: Long, toDate: Long): List<GroupDayData> {
        val daysList = mutableListOf<GroupDayData>()
        var from = timestampToLocalDate(fromDate)
        val to = timestampToLocalDate(toDate)
        // Inclusive of both end days; a fromDate on a later local day than toDate yields an empty
        // list.
        while (from.isBefore(to) || from.isEqual(to)) {
            val month = from.format(createDayWithYearFormatter())
            Timber.d("ITERATE-MONTH $month")
            val monthStart = getDayStartMillis(from)
            val monthEnd = getDayEndMillis(from)
            // Each entry holds the day's formatted label with its first and last millisecond.
            daysList += GroupDayData(month, monthStart, monthEnd)
            from = from.plusDays(1)
        }
        return daysList
    }

    /**
     * Field-by-field equality of day, month and year, which for LocalDate matches isEqual.
     */
    private infix fun LocalDate.isEqualTo(date: LocalDate): Boolean {
        return dayOfMonth == date.dayOfMonth
                && month == date.month
                && year == date.year
    }
}
