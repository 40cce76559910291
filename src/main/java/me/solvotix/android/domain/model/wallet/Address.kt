/*
 * An address entry with input and ownership flags and a value, parcelable so it can travel in
 * Android bundles.
 */
package me.solvotix.android.domain.model.wallet

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Address(
    val address: String,
    val isInput: Boolean,
    val owned: Boolean,
    val value: Long
) : Parcelable
