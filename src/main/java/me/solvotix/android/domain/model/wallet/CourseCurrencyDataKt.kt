/*
 * True only for a non-null record with a rate above zero.
 */
@file:JvmName("CourseCurrencyDataKt")

package me.solvotix.android.domain.model.wallet

fun CourseCurrencyData?.isValidSum() = (this?.exchangeRate?:0.0 > 0.0)
