/*
 * Builds the date header list item for a found handshake. For the Today and Yesterday periods the
 * header names a part of the day, chosen from the hour of the found timestamp. For any other
 * period it shows the full date in the "dd MMMM yyyy" pattern and the default locale. The date
 * formatter is created lazily, once per mapper instance, and is reused by every later call.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

internal class DateHeaderSolvotixListItemUiStateMapper() {

    /**
     * Built on first use by DateFormatSupplier and then reused by each call on this mapper.
     */
    private val groupDateFormatter by lazy(DateFormatSupplier)

    operator fun invoke(
        resources: Resources,
        bh: BlindHandshake,
        datetimePeriod: SolvotixListDatetimePeriod
    ): SolvotixListItemUiState.DateHeader {
        val text = when (datetimePeriod) {
            SolvotixListDatetimePeriod.Today,
            SolvotixListDatetimePeriod.Yesterday -> getPartText(resources, bh.foundTimestamp)
            else -> groupDateFormatter.format(bh.foundTimestamp)
        }
        return SolvotixListItemUiState.DateHeader(
            text,
            bh.foundTimestamp,
            false
        )
    }

    private fun getPartText(resources: Resources, timestamp: Long): String {
        // Calendar.getInstance uses the default time zone, so the hour comes from local time.
        val gregorianCalendar = GregorianCalendar.getInstance().apply {
            timeInMillis = timestamp
        }
        // For the Gregorian calendar this is 23.
        val max = gregorianCalendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        val partsNum = getPartOfDayResIds().size
        // Hours run from 0 to max inclusive, so the day has max + 1 hours
        val partLength = (max + 1) / partsNum
        val current = gregorianCalendar[Calendar.HOUR_OF_DAY]
        // With 24 hours and 4 parts, partLength is 6, so hour 14 gives index 14 / 6 = 2 (day) and
        // hour 23 gives index 3 (evening).
        val partId = current / partLength

        return resources.getString(getPartOfDayResIds()[partId])
    }

    private object DateFormatSupplier : Function0<SimpleDateFormat> {
        override fun invoke(): SimpleDateFormat = SimpleDateFormat(
            DATETIME_PERIOD_MORE_THEN_ONE_DAY_FORMAT,
            Locale.getDefault()
        )
    }

    private companion object {

        const val DATETIME_PERIOD_MORE_THEN_ONE_DAY_FORMAT = "dd MMMM yyyy"

        /**
         * The order must follow the clock from midnight, because the list index is the six-hour
         * block of the day.
         */
        fun getPartOfDayResIds(): List<Int> = listOf(
            R.string.night,
            R.string.morning,
            R.string.day,
            R.string.evening
        )
    }
}
