/*
 * Holds one discovery's location, address and found time together with the linked profile's fields
 * in a single flat record. Each @ColumnInfo maps a camelCase property to its snake_case column
 * name, so a query result that uses those unprefixed names can fill this object.
 */
package me.solvotix.android.data.database.entity

import androidx.room.ColumnInfo

/**
 * Only foundTimestamp has no default, so it is the one argument a caller must pass. id defaults to
 * 0, and every other field defaults to null, meaning absent.
 */
data class BlindHandshake(
    val id: Long = 0,
    @ColumnInfo(name = "profile_id")
    val profileId: Long? = null,
    val nickname: String? = null,
    @ColumnInfo(name = "location_latitude")
    val locationLatitude: Double? = null,
    @ColumnInfo(name = "location_longitude")
    val locationLongitude: Double? = null,
    @ColumnInfo(name = "location_accuracy")
    val locationAccuracy: Float? = null,
    val address: String? = null,
    @ColumnInfo(name = "found_timestamp")
    val foundTimestamp: Long,

    val version: Long? = null,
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
    val userColorPos: Int? = null,
    @ColumnInfo(name = "last_profile_update")
    val lastUpdated: Long? = null,
    @ColumnInfo(name = "user_color_hex")
    val userColorHex: Int? = null,
    val link: String? = null,
    val type: String? = null,
    val blocked: Boolean? = null
)
