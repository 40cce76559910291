/*
 * Room maps this entity to the profile table, and it is Parcelable so a profile can be handed
 * between Android components. Leaving id at 0 lets Room assign it on insert. Every column except
 * nickname has a default, so a profile can be built from a nickname alone.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * The unique index means inserting a second row with an existing nickname and version pair
 * conflicts, so the DAO's conflict strategy decides whether that insert fails or replaces the row.
 */
@Entity(tableName = "profile", indices = arrayOf(Index(value = ["nickname", "version"], unique = true)))
@Parcelize
data class ProxProfile(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val nickname: String,
        val version: Long = 0,
        @ColumnInfo(name = "full_name")
        val fullName: String? = null,
        val description: String? = null,
        @ColumnInfo(name = "btc_address")
        val btcAddress: String? = null,
        @ColumnInfo(name = "selletix_address")
        val selletixAddress: String? = null,
        @ColumnInfo(name = "mena_address")
        val menaAddress: String? = null,
        @ColumnInfo(name = "bt_avatar_hash")
        val btAvatarHash: String? = null,
        @ColumnInfo(name = "bt_avatar_uri")
        val btAvatarUri: String? = null,
        @ColumnInfo(name = "full_avatar_uri")
        val fullAvatarUri: String? = null,
        @ColumnInfo(name = "medium_avatar_url")
        val mediumAvatarUrl: String? = null,
        @ColumnInfo(name = "full_avatar_url")
        val fullAvatarUrl: String? = null,
        @ColumnInfo(name = "user_color_pos")
        val userColorPos: Int = 0,
        @ColumnInfo(name = "last_profile_update")
        val lastUpdated: Long = 0,
        @ColumnInfo(name = "user_color_hex")
        val userColorHex: Int = 0,
        val link: String? = null,
        val type: String? = null,
        val blocked: Boolean = false
) : Parcelable
