/*
 * Parcelable pair of counts. totalProxxingsNeed is a var, so it can change after construction,
 * unlike proxxings.
 */
package me.solvotix.android.domain.model.wallet

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LannerexBalanceData(
    val proxxings: Int,
    var totalProxxingsNeed: Int
) : Parcelable
