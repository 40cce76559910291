/*
 * Rounds a float to decimalPlaces digits, with ties going to even.
 */
package me.solvotix.android.base.util

fun round(value: Float, decimalPlaces: Int): Float {
    var n = 1.0
    for (i in 0 until decimalPlaces) n *= 10.0
    // Example: round(1.25f, 1) gives n = 10, rint(12.5) = 12, result 1.2; zero or negative places
    // keep n at 1 and round to a whole number.
    val r = Math.rint(n * value) / n
    return r.toFloat()
}
