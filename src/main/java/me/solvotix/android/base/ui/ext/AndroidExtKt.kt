/*
 * Extension helpers that read the first configured locale from resources and convert between dp,
 * sp and pixels using the system display metrics.
 */
package me.solvotix.android.base.ui.ext

import android.content.res.Resources
import java.util.Locale

/* Android extensions */

val Resources.locale: Locale
    get() = configuration.locales.get(0)

fun toDp(px: Int): Int =
    (px / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Results are truncated to whole pixels, so 10 dp at density 2.75 gives 27 px.
 */
fun toPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()

fun toPxFloat(dp: Int): Float =
    dp * Resources.getSystem().displayMetrics.density

fun spToPx(sp: Int): Float =
    sp * Resources.getSystem().displayMetrics.scaledDensity
