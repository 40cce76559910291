/*
 * Pairs a currency type with its exchange rate, made Parcelable so Android components can pass it
 * as a single value.
 */
package me.solvotix.android.domain.model.wallet

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import me.solvotix.android.domain.model.CurrencyEnum

@Keep
@Parcelize
data class CourseCurrencyData(
    val typeCurrency: CurrencyEnum,
    val exchangeRate:Double
): Parcelable
