/*
 * Maps weekday arrays to localized short names and picks a SimpleDateFormat pattern by the
 * resources' language, falling back to a required default entry.
 */
package me.solvotix.android.base.ui.ext

import android.content.Context
import android.content.res.Resources
import me.solvotix.android.R
import org.threeten.bp.DayOfWeek
import java.text.SimpleDateFormat
import java.util.Locale

fun Array<DayOfWeek>.convertToShort(resources: Resources): List<String> {
    val shortWeekDays = resources.getStringArray(R.array.short_week_days)
    // Only positions are used, so the string array needs at least as many entries as the input
    // array.
    return this.mapIndexed { index, _ ->
        shortWeekDays[index]
    }
}

fun Context.formatterForLocale(vararg patterns: Pair<String, String>): SimpleDateFormat {
    if (patterns.isEmpty() || !patterns.any { it.first == LOCALE_DEFAULT }) {
        throw IllegalArgumentException("Pattern for default locale has not set")
    }
    val language = resources.locale.language
    // On a device whose language is "ru", a "ru" pair wins; otherwise the default pair checked
    // above is used, both with the JVM default locale.
    return patterns.find { it.first == language }?.second
        ?.let { pattern -> SimpleDateFormat(pattern, Locale.getDefault()) }
        ?: patterns.find { it.first == LOCALE_DEFAULT }!!.second
            .let { pattern -> SimpleDateFormat(pattern, Locale.getDefault()) }
}

const val LOCALE_DEFAULT = "default"
const val LOCALE_RU = "ru"
