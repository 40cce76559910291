package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
val MIGRATION_11_12 = object : Migration(11, 12) {
    // This only rebuilds blind_handshake_view so it exposes profile_selletix_address. The column
    // itself comes from MIGRATION_10_11, which Room runs before this one when upgrading from 10 or
    // earlier, so the table needs no change here.
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("DROP VIEW IF EXISTS blind_handshake_view")
        // The join and columns are as before, with profile_selletix_address placed after
        // profile_btc_address. A discovery whose profile_id matches no profile still yields one
        // row, with NULL profile columns.
        database.execSQL(
            "CREATE VIEW `blind_handshake_view` AS SELECT " +
                    "device_discovery.id AS device_discovery_id, " +
                    "device_discovery.nickname AS device_discovery_nickname, " +
                    "device_discovery.location_latitude AS device_discovery_location_latitude, " +
                    "device_discovery.location_longitude AS device_discovery_location_longitude, " +
                    "device_discovery.location_accuracy AS device_discovery_location_accuracy, " +
                    "device_discovery.address AS device_discovery_address, " +
                    "device_discovery.found_timestamp AS device_discovery_found_timestamp, " +
                    "device_discovery.profile_id AS device_discovery_profile_id, " +
                    "profile.id AS profile_id, " +
                    "profile.nickname AS profile_nickname, " +
                    "profile.version AS profile_version, " +
                    "profile.full_name AS profile_full_name, " +
                    "profile.description AS profile_description, " +
                    "profile.btc_address AS profile_btc_address, " +
                    "profile.selletix_address AS profile_selletix_address, " +
                    "profile.bt_avatar_hash AS profile_bt_avatar_hash, " +
                    "profile.bt_avatar_uri AS profile_bt_avatar_uri, " +
                    "profile.full_avatar_uri AS profile_full_avatar_uri, " +
                    "profile.medium_avatar_url AS profile_medium_avatar_url, " +
                    "profile.full_avatar_url AS profile_full_avatar_url, " +
                    "profile.user_color_pos AS profile_user_color_pos, " +
                    "profile.last_profile_update AS profile_last_profile_update, " +
                    "profile.user_color_hex AS profile_user_color_hex, " +
                    "profile.link AS profile_link " +
                    "FROM device_discovery " +
                    "LEFT JOIN profile ON device_discovery.profile_id = profile.id"
        )
    }
}
