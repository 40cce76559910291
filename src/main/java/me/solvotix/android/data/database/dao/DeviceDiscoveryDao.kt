/*
 * A Room data-access interface over the device_discovery table and the blind_handshake_view built
 * on it. Some queries pair a LIMIT/OFFSET page query with a count, or a LiveData count, that uses
 * the same WHERE clause, so a caller can work out page totals for one filter. The parameterised
 * BlindHandshake queries join device_discovery to profile themselves, and the period-splitting
 * variants mix synthetic bucket rows with detail rows in one sorted page. After a row is inserted,
 * UPDATE queries fill in its profile id, coordinates and address text. insertIfProfileNotExist
 * runs a lookup and an insert inside one transaction.
 */
package me.solvotix.android.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocation
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocationCountData
import me.solvotix.android.data.database.entity.LocationCountData

/**
 * Room generates the implementation. Suspend methods run as one-shot queries from a coroutine,
 * while LiveData methods run again and emit a new value whenever a table they read changes.
 */
@Dao
interface DeviceDiscoveryDao {
    /**
     * Emits null while no row has this id, and emits again after any write to device_discovery.
     */
    @Query("SELECT * FROM device_discovery WHERE id = :id")
    fun getDevice(id: Long): LiveData<DeviceDiscovery?>

    /**
     * Takes only the single newest view row for the nickname. It returns null when the nickname
     * was never recorded.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_nickname = :nickname ORDER BY device_discovery_found_timestamp DESC LIMIT 1")
    suspend fun getLastDiscovery(nickname: String): BlindHandshakeView?

    @Insert
    suspend fun insert(deviceDiscovery: DeviceDiscovery): Long

    /**
     * Counts every row in the view with no time or address filter.
     */
    @Query("SELECT count(*) FROM blind_handshake_view")
    suspend fun getCountHandshakes(): Int

    /**
     * The timestamp range is inclusive at both ends. Unlike the other null-address filters in this
     * interface, this one also counts rows whose address is an empty string.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE (device_discovery_address is NULL OR device_discovery_address = '') AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end")
    suspend fun getEmptyBHCount(start: Long, end: Long): Int

    /**
     * Newest rows come first. Callers step through pages by raising offset in steps of limit: with
     * limit 20, offset 40 returns the 41st to 60th newest rows.
     */
    @Query("SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC LIMIT :limit OFFSET :offset")
    suspend fun getRecentBlindHandshakes(limit: Int, offset: Int): List<BlindHandshakeView>

    /**
     * Keeps only rows whose address equals the argument exactly, newest first.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_address = :address ORDER BY device_discovery_found_timestamp DESC LIMIT :limit OFFSET :offset")
    suspend fun getRecentBlindHandshakesAddress(limit: Int, offset: Int, address: String): List<BlindHandshakeView>

    /**
     * Tests only IS NULL, so rows with an empty-string address are left out here, although
     * getEmptyBHCount counts them.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_address is null ORDER BY device_discovery_found_timestamp DESC LIMIT :limit OFFSET :offset")
    suspend fun getRecentBlindHandshakesEmptyAddress(limit: Int, offset: Int): List<BlindHandshakeView>

    /**
     * Reads the whole view into one list with no paging, newest first, so its size grows with the
     * table.
     */
    @Query("SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC")
    suspend fun getRecentBlindHandshakesSync(): List<BlindHandshakeView>

    /**
     * Both bounds are inclusive. Sorting by address first keeps each address's rows together, and
     * in ascending order SQLite places NULL addresses before all others.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getAllHandshakes(start: Long, end: Long): List<BlindHandshakeView>

    /**
     * Uses the same WHERE clause as getBHCount, so both return the same number for the same
     * bounds. This is the total that goes with getBhListPaged(start, end, limit, offset).
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedCount(start: Long, end: Long): Int

    /**
     * Counts rows whose found_timestamp lies in [start, end], inclusive at both ends.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end")
    suspend fun getBHCount(start: Long, end: Long): Int

    /**
     * LiveData form of getBhListPagedCount, emitted again whenever the underlying tables change.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    fun getBhListPagedCountLive(start: Long, end: Long): LiveData<Int>

    /**
     * Pages run oldest first, unlike getRecentBlindHandshakes. Bounds are inclusive, so a row
     * stamped exactly at end is included.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPaged(start: Long, end: Long, limit: Int, offset: Int): List<BlindHandshakeView>

    /**
     * Counts rows with a NULL address in the inclusive range. It is the total that goes with
     * getBhListPagedByEmptyAddress.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByEmptyAddressCount(start: Long, end: Long): Int

    /**
     * LiveData form of getBhListPagedByEmptyAddressCount, with the same filter.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    fun getBhListPagedByEmptyAddressCountLive(start: Long, end: Long): LiveData<Int>

    /**
     * Pages through rows that have a NULL address, oldest first. Empty-string addresses are not
     * matched.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPagedByEmptyAddress(start: Long, end: Long, limit: Int, offset: Int): List<BlindHandshakeView>

    @Query("SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPagedByEmptyAddressAndQuery(start: Long, end: Long, query: String, limit: Int, offset: Int): List<BlindHandshakeView>

    /**
     * Has the same WHERE clause as getBhListPagedByEmptyAddressAndQuery, so the count agrees with
     * the rows paged there.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByEmptyAddressAndQueryCount(start: Long, end: Long, query: String): Int

    /**
     * Matches the text pattern against any address, including NULL ones, within the inclusive time
     * range. Pages run oldest first.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPagedByQuery(start: Long, end: Long, query: String, limit: Int, offset: Int): List<BlindHandshakeView>

    /**
     * Total that goes with getBhListPagedByQuery for the same bounds and pattern.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByQueryCount(start: Long, end: Long, query: String): Int

    /**
     * With a null address, "= :address" is never true in SQL, so no rows come back. The
     * EmptyAddress and NullAddress variants handle the null case. Because the address is fixed,
     * the ORDER BY reduces to ordering by time.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPagedByAddress(start: Long, end: Long, limit: Int, offset: Int, address: String?): List<BlindHandshakeView>

    /**
     * Total that goes with getBhListPagedByAddress. A null address gives 0 for the same reason
     * that page query returns nothing.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByAddressCount(start: Long, end: Long, address: String?): Int

    /**
     * Has the same WHERE clause as getBhListPagedByEmptyAddressCount, so both return the same
     * number for the same bounds.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is NULL AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByNullAddressCount(start: Long, end: Long): Int

    /**
     * LiveData form of getBhListPagedByAddressCount.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    fun getBhListPagedByAddressCountLive(start: Long, end: Long, address: String?): LiveData<Int>

    /**
     * Combines the exact address match with the raw LIKE pattern described at
     * getBhListPagedByEmptyAddressAndQuery. Both must hold, and so must the inclusive time range.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp LIMIT :limit OFFSET :offset")
    suspend fun getBhListPagedByAddressAndQuery(start: Long, end: Long, query: String, limit: Int, offset: Int, address: String?): List<BlindHandshakeView>

    /**
     * Has the same WHERE clause as getBhListPagedByEmptyAddressAndQueryCount: NULL addresses only,
     * plus the text pattern.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByNullAddressAndQueryCount(start: Long, end: Long, query: String): Int

    /**
     * Total that goes with getBhListPagedByAddressAndQuery for the same address, pattern and
     * bounds.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query) AND device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_address, device_discovery_found_timestamp")
    suspend fun getBhListPagedByAddressAndQueryCount(start: Long, end: Long, query: String, address: String?): Int

    /**
     * Has the same filter as getBhListPagedByAddressCount, so it returns the same number for the
     * same arguments.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = :address AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end")
    suspend fun getBHCountFiltered(start: Long, end: Long, address: String?): Int

    /**
     * Gives one row per distinct combination of latitude, longitude, accuracy and address in the
     * inclusive range, with cnt holding how many discoveries share it. Two finds at the same point
     * with different accuracy therefore land in separate groups.
     */
    @Query("SELECT count(*) as cnt, location_latitude, location_longitude, location_accuracy, address FROM device_discovery WHERE found_timestamp >= :start AND found_timestamp <= :end GROUP BY location_latitude, location_longitude, location_accuracy, address")
    suspend fun getLocationCountData(start: Long, end: Long): List<LocationCountData>

    /**
     * Uses the same grouping as getLocationCountData but runs over every discovery ever stored,
     * with no time filter.
     */
    @Query("SELECT count(*) as cnt, location_latitude, location_longitude, location_accuracy, address FROM (SELECT * FROM device_discovery ORDER BY found_timestamp DESC) GROUP BY location_latitude, location_longitude, location_accuracy, address")
    suspend fun getRecentLocationCountData(): List<LocationCountData>

    /**
     * Inclusive range, newest first. The LiveData emits again after each change to the underlying
     * tables.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp DESC")
    fun getBhListViewLive(start: Long, end: Long): LiveData<List<BlindHandshakeView>>

    @Query(value = """
        SELECT
            dd.id AS id,
            dd.profile_id AS profile_id,
            dd.nickname AS nickname,
            dd.location_latitude AS location_latitude,
            dd.location_longitude AS location_longitude,
            dd.location_accuracy AS location_accuracy,
            dd.address AS address,
            dd.found_timestamp AS found_timestamp,
            p.version AS version,
            p.description AS description,
            p.full_name AS full_name,
            p.btc_address AS btc_address,
            p.selletix_address AS selletix_address,
            p.mena_address AS mena_address,
            p.bt_avatar_hash AS bt_avatar_hash,
            p.bt_avatar_uri AS bt_avatar_uri,
            p.full_avatar_uri AS full_avatar_uri,
            p.medium_avatar_url AS medium_avatar_url,
            p.full_avatar_url AS full_avatar_url,
            p.user_color_pos AS user_color_pos,
            p.last_profile_update AS last_profile_update,
            p.user_color_hex AS user_color_hex,
            p.link AS link,
            p.type AS type,
            p.blocked AS blocked
            FROM device_discovery AS dd
            LEFT JOIN profile AS p
                ON p.id = dd.profile_id
            WHERE
                ((:fromTimeInMillis IS NULL AND
                :toTimeInMillis IS NULL) OR
                (dd.found_timestamp >= :fromTimeInMillis AND
                dd.found_timestamp < :toTimeInMillis)) AND
                (
                    (:onlyNullAddresses = 1 AND dd.address IS NULL) OR
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR dd.address = :address))
                ) AND
                (:query IS NULL OR
                    '@' || dd.nickname LIKE '%' || :query || '%' OR
                    (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR
                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR
                    (dd.address IS NOT NULL AND dd.address LIKE '%' || :query || '%')
                )
        ORDER BY found_timestamp
        LIMIT :limit
        OFFSET :offset
    """)
    /**
     * Rows come back oldest first. The column aliases in the SELECT give each value a plain column
     * name for Room to map onto BlindHandshake.
     */
    suspend fun getBhListPaged(
        fromTimeInMillis: Long?,
        toTimeInMillis: Long?,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?,
        limit: Int,
        offset: Int
    ): MutableList<BlindHandshake>

    /**
     * The first SELECT produces one header row per time bucket: id 0, every other column null, and
     * found_timestamp set to the bucket's start in local time. Worked example with one-day buckets
     * (86,400,000) and offset 3,600,000: a row at 1,000,000,000 gives (1,003,600,000 / 86,400,000)
     * = 11 by integer division, then 11 × 86,400,000 − 3,600,000 = 946,800,000. The second SELECT
     * adds full rows only when both detailed bounds are non-null and the row also lies inside
     * [from, to). Because a bucket start is never later than its members, each header sorts at or
     * before its detail rows.
     */
    @Query(value = """
        SELECT DISTINCT 
            0 AS id,
            null AS profile_id,
            null AS nickname,
            null AS location_latitude,
            null AS location_longitude,
            null AS location_accuracy,
            null AS address,
            ((dd.found_timestamp + :timezoneRawOffsetInMillis) / :splitByTimeInMillis) * :splitByTimeInMillis - :timezoneRawOffsetInMillis AS found_timestamp,
            null AS version,
            null AS description,
            null AS full_name,
            null AS btc_address,
            null AS selletix_address,
            null AS mena_address,
            null AS bt_avatar_hash,
            null AS bt_avatar_uri,
            null AS full_avatar_uri,
            null AS medium_avatar_url,
            null AS full_avatar_url,
            null AS user_color_pos,
            null AS last_profile_update,
            null AS user_color_hex,
            null AS link,
            null AS type,
            null AS blocked
            FROM device_discovery AS dd
            LEFT JOIN profile AS p
                ON p.id = dd.profile_id
            WHERE
                dd.found_timestamp >= :fromTimeInMillis AND 
                dd.found_timestamp < :toTimeInMillis AND 
                (
                    (:onlyNullAddresses = 1 AND address IS NULL) OR 
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR address = :address))
                ) AND
                (:query IS NULL OR
                    '@' || dd.nickname LIKE '%' || :query || '%' OR 
                    (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR
                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR
                    (dd.address IS NOT NULL AND dd.address LIKE '%' || :query || '%')
                )
        UNION
        SELECT 
            dd.id AS id,
            dd.profile_id AS profile_id,
            dd.nickname AS nickname,
            dd.location_latitude AS location_latitude,
            dd.location_longitude AS location_longitude,
            dd.location_accuracy AS location_accuracy,
            dd.address AS address,
            dd.found_timestamp AS found_timestamp,
            p.version AS version,
            p.description AS description,
            p.full_name AS full_name,
            p.btc_address AS btc_address,
            p.selletix_address AS selletix_address,
            p.mena_address AS mena_address,
            p.bt_avatar_hash AS bt_avatar_hash,
            p.bt_avatar_uri AS bt_avatar_uri,
            p.full_avatar_uri AS full_avatar_uri,
            p.medium_avatar_url AS medium_avatar_url,
            p.full_avatar_url AS full_avatar_url,
            p.user_color_pos AS user_color_pos,
            p.last_profile_update AS last_profile_update,
            p.user_color_hex AS user_color_hex,
            p.link AS link,
            p.type AS type,
            p.blocked AS blocked
            FROM device_discovery AS dd
            LEFT JOIN profile AS p
                ON p.id = dd.profile_id
            WHERE
                :detailedFromTimeInMillis IS NOT NULL AND
                :detailedToTimeInMillis IS NOT NULL AND
                dd.found_timestamp >= :detailedFromTimeInMillis AND 
                dd.found_timestamp < :detailedToTimeInMillis AND 
                dd.found_timestamp >= :fromTimeInMillis AND 
                dd.found_timestamp < :toTimeInMillis AND
                (
                    (:onlyNullAddresses = 1 AND address IS NULL) OR 
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR address = :address))
                ) AND 
                (:query IS NULL OR
                    '@' || dd.nickname LIKE '%' || :query || '%' OR 
                    (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR
                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR
                    (dd.address IS NOT NULL AND dd.address LIKE '%' || :query || '%')
                )
        ORDER BY found_timestamp
        LIMIT :limit
        OFFSET :offset
    """)
    /**
     * UNION removes duplicate rows, and LIMIT/OFFSET apply to the merged list, so header rows use
     * up page slots just like detail rows. splitByTimeInMillis must be positive: with zero,
     * SQLite's integer division yields NULL and every header timestamp becomes NULL.
     */
    suspend fun getBhListPagedSlpittingByPeriod(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        splitByTimeInMillis: Long,
        timezoneRawOffsetInMillis: Int,
        detailedFromTimeInMillis: Long?,
        detailedToTimeInMillis: Long?,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?,
        limit: Int,
        offset: Int
    ): MutableList<BlindHandshake>

    /**
     * The join matches profiles to discoveries by nickname, not by profile_id, and keeps only
     * profiles whose type is NULL. Each nickname counts once however often it was seen. Null
     * bounds mean all time; otherwise the range is inclusive at both ends.
     */
    @Query(value = """
        SELECT COUNT(DISTINCT p.nickname)
        FROM profile AS p
        JOIN device_discovery AS dd ON dd.nickname = p.nickname
        WHERE
            p.type IS NULL AND 
            ((:fromTimeInMillis IS NULL AND :toTimeInMillis IS NULL) OR (
            dd.found_timestamp >= :fromTimeInMillis AND
            dd.found_timestamp <= :toTimeInMillis))
    """)
    suspend fun getNumberOfUniqueProxxings(
        fromTimeInMillis: Long?,
        toTimeInMillis: Long?,
    ): Int

    /**
     * Like getBhListPagedSlpittingByPeriod, but each nickname with a NULL profile type is taken
     * once. In the header part, GROUP BY p.nickname leaves one row per nickname, and SQLite takes
     * the bare found_timestamp from one row of that group. UNION then merges identical headers, so
     * several nicknames in one bucket yield a single header. In the detail part, the inner GROUP
     * BY runs over all discoveries before any filter. The time, address and text filters then test
     * only the one row kept per nickname, so each nickname appears at most once and only if that
     * row passes.
     */
    @Query(value = """
            SELECT 
                0 AS id,
                null AS profile_id,
                null AS nickname,
                null AS location_latitude,
                null AS location_longitude,
                null AS location_accuracy,
                null AS address,
                ((dd.found_timestamp + :timezoneRawOffsetInMillis) / :splitByTimeInMillis) * :splitByTimeInMillis - :timezoneRawOffsetInMillis AS found_timestamp,
                null AS version,
                null AS description,
                null AS full_name,
                null AS btc_address,
                null AS selletix_address,
                null AS mena_address,
                null AS bt_avatar_hash,
                null AS bt_avatar_uri,
                null AS full_avatar_uri,
                null AS medium_avatar_url,
                null AS full_avatar_url,
                null AS user_color_pos,
                null AS last_profile_update,
                null AS user_color_hex,
                null AS link,
                null AS type,
                null AS blocked
            FROM profile AS p
            INNER JOIN device_discovery AS dd ON dd.nickname = p.nickname
            WHERE 
                type IS NULL AND 
                dd.found_timestamp >= :fromTimeInMillis AND 
                dd.found_timestamp < :toTimeInMillis AND 
                (
                    (:onlyNullAddresses = 1 AND dd.address IS NULL) OR
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR dd.address = :address))
                ) AND
                (:query IS NULL OR 
                    '@' || p.nickname LIKE '%' || :query || '%' OR
                    (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR 
                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR 
                    (dd.address IS NOT NULL AND dd.address LIKE '%' || :query || '%')
                )
            GROUP BY p.nickname
        UNION
            SELECT * FROM (SELECT 
                dd.id AS id,
                p.id AS profile_id,
                p.nickname AS nickname,
                dd.location_latitude AS location_latitude,
                dd.location_longitude AS location_longitude,
                dd.location_accuracy AS location_accuracy,
                dd.address AS address,
                dd.found_timestamp AS found_timestamp,
                p.version AS version,
                p.description AS description,
                p.full_name AS full_name,
                p.btc_address AS btc_address,
                p.selletix_address AS selletix_address,
                p.mena_address AS mena_address,
                p.bt_avatar_hash AS bt_avatar_hash,
                p.bt_avatar_uri AS bt_avatar_uri,
                p.full_avatar_uri AS full_avatar_uri,
                p.medium_avatar_url AS medium_avatar_url,
                p.full_avatar_url AS full_avatar_url,
                p.user_color_pos AS user_color_pos,
                p.last_profile_update AS last_profile_update,
                p.user_color_hex AS user_color_hex,
                p.link AS link,
                p.type AS type,
                p.blocked AS blocked
            FROM profile AS p
            INNER JOIN device_discovery AS dd ON dd.nickname = p.nickname
            GROUP BY p.nickname)
            WHERE 
                type IS NULL AND 
                :detailedFromTimeInMillis IS NOT NULL AND
                :detailedToTimeInMillis IS NOT NULL AND
                found_timestamp >= :detailedFromTimeInMillis AND 
                found_timestamp < :detailedToTimeInMillis AND 
                found_timestamp >= :fromTimeInMillis AND 
                found_timestamp < :toTimeInMillis AND
                (
                    (:onlyNullAddresses = 1 AND address IS NULL) OR 
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR address = :address))
                ) AND
                (:query IS NULL OR
                    '@' || nickname LIKE '%' || :query || '%' OR
                    (description IS NOT NULL AND description LIKE '%' || :query || '%') OR 
                    (full_name IS NOT NULL AND full_name LIKE '%' || :query || '%') OR 
                    (address IS NOT NULL AND address LIKE '%' || :query || '%')
                )
        ORDER BY found_timestamp
        LIMIT :limit
        OFFSET :offset
    """)
    /**
     * Parameters follow the same rules as getBhListPagedSlpittingByPeriod. The detail rows take
     * profile_id and nickname from the profile rather than from the discovery.
     */
    suspend fun getUniqueBhListPagedSlpittingByPeriod(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        splitByTimeInMillis: Long,
        timezoneRawOffsetInMillis: Int,
        detailedFromTimeInMillis: Long?,
        detailedToTimeInMillis: Long?,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?,
        limit: Int,
        offset: Int
    ): MutableList<BlindHandshake>

    /**
     * Limits the view to the given discovery ids within the inclusive range, then groups by
     * nickname, so each nickname yields one row per page position. Results are ordered newest
     * first. An empty id list matches nothing.
     */
    @Query(value = """
        SELECT *
        FROM blind_handshake_view
        WHERE
            device_discovery_id in (:uniqueProxxingsIds) AND
            device_discovery_found_timestamp >= :start AND 
            device_discovery_found_timestamp <= :end
        GROUP BY profile_nickname
        ORDER BY device_discovery_found_timestamp DESC
        LIMIT :limit
        OFFSET :offset
    """)
    /**
     * Room expands uniqueProxxingsIds into one bound parameter per element of the IN list.
     */
    suspend fun getUniqueHandshakes(
        start: Long,
        end: Long,
        limit: Int,
        offset: Int,
        uniqueProxxingsIds: List<Long>
    ): MutableList<BlindHandshakeView>

    /**
     * Despite the shared name, this overload does not group: a nickname stored three times yields
     * three rows. Rows are sorted by descending discovery id.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_nickname in (:allowedNicknames) ORDER BY device_discovery_id DESC")
    suspend fun getUniqueHandshakes(allowedNicknames: List<String>): List<BlindHandshakeView>

    /**
     * Counts the listed ids in the inclusive range without grouping by nickname. If two listed ids
     * share a nickname, this count is higher than the number of rows getUniqueHandshakes returns
     * for the same ids.
     */
    @Query("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_id in (:uniqueProxxingsIds) AND device_discovery_found_timestamp >= :start AND device_discovery_found_timestamp <= :end ORDER BY device_discovery_found_timestamp")
    suspend fun getUniqueHandshakesCount(start: Long, end: Long, uniqueProxxingsIds: List<Long>): Int

    /**
     * Returns one discovery id per listed nickname, in the List<Long> shape that the
     * uniqueProxxingsIds parameters take.
     */
    @Query("SELECT device_discovery_id FROM (SELECT * FROM blind_handshake_view ORDER BY device_discovery_id DESC) WHERE device_discovery_nickname in (:allowedNicknames) GROUP BY device_discovery_nickname")
    suspend fun getUniqueHandshakesIds(allowedNicknames: List<String>): List<Long>

    /**
     * Counts distinct local-time buckets over one row per nickname with a NULL profile type, using
     * the same bucket formula as the splitting queries. With one-hour buckets, nicknames whose
     * kept rows fall at 10:05, 10:40 and 11:10 give 2. Here the upper bound is inclusive, whereas
     * the unique splitting query stops before toTimeInMillis.
     */
    @Query(value = """
        SELECT COUNT(DISTINCT ((found_timestamp + :timezoneRawOffsetInMillis) / :splitByTimeInMillis) * :splitByTimeInMillis - :timezoneRawOffsetInMillis)
        FROM (
            SELECT
                dd.found_timestamp AS found_timestamp,
                dd.address AS address,
                dd.nickname AS nickname,
                dd.address AS address,
                p.description AS description,
                p.full_name AS full_name,
                p.type as type
            FROM profile AS p
            JOIN device_discovery AS dd ON p.nickname = dd.nickname
            WHERE type IS NULL
            GROUP BY p.nickname
        )
        WHERE
            found_timestamp >= :fromTimeInMillis AND
            found_timestamp <= :toTimeInMillis AND
            (
                (:onlyNullAddresses = 1 AND address IS NULL) OR
                (:onlyNullAddresses = 0 AND (:address IS NULL OR address = :address))
            ) AND
            (:query IS NULL OR
                '@' || nickname LIKE '%' || :query || '%' OR
                (description IS NOT NULL AND description LIKE '%' || :query || '%') OR
                (full_name IS NOT NULL AND full_name LIKE '%' || :query || '%') OR
                (address IS NOT NULL AND address LIKE '%' || :query || '%')
            )
    """)
    suspend fun getUniqueProxxingsDateGroupOffset(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        splitByTimeInMillis: Long,
        timezoneRawOffsetInMillis: Int,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?
    ): Int

    /**
     * The inner query keeps one row per nickname, newest first. The outer query keeps only those
     * rows with no linked profile, again one per nickname and newest first.
     */
    @Query("SELECT * FROM (SELECT * FROM blind_handshake_view GROUP BY device_discovery_nickname ORDER BY device_discovery_found_timestamp DESC) WHERE profile_id IS NULL GROUP BY device_discovery_nickname ORDER BY device_discovery_found_timestamp DESC")
    suspend fun getLatestHandshakesWithoutProfile(): MutableList<BlindHandshakeView>

    /**
     * The query is a raw LIKE pattern, so the caller adds the wildcards. There is no time filter,
     * and rows come back newest first.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE ('@'||profile_nickname LIKE :query AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE :query OR profile_description LIKE :query OR profile_full_name LIKE :query OR device_discovery_address LIKE :query ORDER BY device_discovery_found_timestamp DESC")
    suspend fun getBlindShakesByQuery(query: String): MutableList<BlindHandshakeView>

    /**
     * Counts view rows. Null bounds mean all time; otherwise the range is inclusive at both ends.
     * The text is wrapped in '%' here, and unlike getBhListPaged it is not matched against the
     * full name.
     */
    @Query(value = """
        SELECT COUNT(*)
        FROM blind_handshake_view
        WHERE 
            ((:fromTimeInMillis IS NULL AND :toTimeInMillis IS NULL) OR (
                device_discovery_found_timestamp >= :fromTimeInMillis AND
                device_discovery_found_timestamp <= :toTimeInMillis)
            ) AND (:query IS NULL OR (
                '@'||profile_nickname LIKE '%'||:query||'%' OR
                profile_nickname LIKE '%'||:query||'%' OR
                profile_description LIKE '%'||:query||'%' OR
                device_discovery_address LIKE '%'||:query||'%'
            ))
    """)
    suspend fun getNumberOfLocationsByQuery(
        query: String?,
        fromTimeInMillis: Long?,
        toTimeInMillis: Long?,
    ): Int

    /**
     * Groups by address alone, so all NULL-address rows form one group. Each group reports the
     * coordinates and accuracy of one row that SQLite picks from it, and cnt holds the group's
     * size. LIMIT and OFFSET page through the groups, not through individual discoveries.
     */
    @Query(value = """
        SELECT COUNT(*) AS cnt, location_latitude, location_longitude, location_accuracy, address 
        FROM device_discovery
        WHERE 
              ((:fromTimeInMillis IS NULL AND
              :toTimeInMillis IS NULL) OR 
              (found_timestamp >= :fromTimeInMillis AND
              found_timestamp <= :toTimeInMillis)) AND 
              (:query IS NULL OR (address IS NOT NULL AND address LIKE '%' || :query || '%')) 
        GROUP BY address
        LIMIT :limit
        OFFSET :offset
    """)
    suspend fun getLocationCountData(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        query: String?,
        limit: Int,
        offset: Int
    ): MutableList<LocationCountData>

    /**
     * The query is a raw LIKE pattern with no time filter. Results are grouped by address, with
     * cnt holding how many matching view rows share each address.
     */
    @Query(value = """
        SELECT
          COUNT(*) AS cnt,
          device_discovery_location_latitude,
          device_discovery_location_longitude,
          device_discovery_location_accuracy,
          device_discovery_address
        FROM blind_handshake_view
        WHERE 
              ('@'||profile_nickname LIKE :query AND 
                  profile_description IS NULL AND
                  profile_full_name IS NULL) OR
              profile_nickname LIKE :query OR
              profile_description LIKE :query OR
              device_discovery_address LIKE :query
        GROUP BY device_discovery_address
    """)
    suspend fun getLocationCountDataByQuery(query: String): MutableList<DeviceDiscoveryLocationCountData>

    /**
     * Counts distinct local-time buckets across all matching discoveries, using the filter rules
     * of getBhListPaged with an inclusive upper bound. With one-day buckets, finds on Monday, on
     * Monday again and on Wednesday give 2.
     */
    @Query(value = """
        SELECT COUNT(DISTINCT ((dd.found_timestamp + :timezoneRawOffsetInMillis) / :splitByTimeInMillis) * :splitByTimeInMillis - :timezoneRawOffsetInMillis)
        FROM device_discovery AS dd
            LEFT JOIN profile AS p
                ON p.id = dd.profile_id
            WHERE
                dd.found_timestamp >= :fromTimeInMillis AND
                dd.found_timestamp <= :toTimeInMillis AND
                (
                    (:onlyNullAddresses = 1 AND dd.address IS NULL) OR
                    (:onlyNullAddresses = 0 AND (:address IS NULL OR dd.address = :address))
                ) AND
                (:query IS NULL OR
                    '@' || dd.nickname LIKE '%' || :query || '%' OR
                    (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR
                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR
                    (address IS NOT NULL AND address LIKE '%' || :query || '%')
                )
    """)
    suspend fun getDateGroupOffset(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        splitByTimeInMillis: Long,
        timezoneRawOffsetInMillis: Int,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?
    ): Int

    /**
     * Returns the latest found_timestamp among matching discoveries in [from, to), using the same
     * address and text rules as getBhListPaged. MAX over zero rows is NULL in SQL.
     */
    @Query(value = """
        SELECT MAX(dd.found_timestamp) 
        FROM device_discovery AS dd
        LEFT JOIN profile AS p
                ON p.id = profile_id
        WHERE dd.found_timestamp >= :fromTimeInMillis AND 
            dd.found_timestamp < :toTimeInMillis AND 
            (
                (:onlyNullAddresses = 1 AND dd.address IS NULL) OR 
                (:onlyNullAddresses = 0 AND (:address IS NULL OR dd.address = :address))
            ) AND
            (:query IS NULL OR
                '@' || dd.nickname LIKE '%' || :query || '%' OR 
                (p.description IS NOT NULL AND p.description LIKE '%' || :query || '%') OR
                (p.full_name IS NOT NULL AND p.full_name LIKE '%' || :query || '%') OR
                (dd.address IS NOT NULL AND dd.address LIKE '%' || :query || '%')
            )
    """)
    suspend fun getLastLannerexGroupDatetime(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?
    ): Long

    /**
     * Like getLastLannerexGroupDatetime, but over the one row kept per nickname whose profile type
     * is NULL, with the filters applied after that grouping.
     */
    @Query(value = """
        SELECT MAX(found_timestamp) 
        FROM (
            SELECT
                dd.found_timestamp AS found_timestamp,
                p.type AS type,
                dd.address AS address,
                p.nickname AS nickname, 
                p.description AS description, 
                p.full_name AS full_name
            FROM profile AS p 
            JOIN device_discovery AS dd ON dd.nickname = p.nickname
            GROUP BY p.nickname
        )
        WHERE 
            type IS NULL AND
            found_timestamp >= :fromTimeInMillis AND 
            found_timestamp < :toTimeInMillis AND 
            (
                (:onlyNullAddresses = 1 AND address IS NULL) OR 
                (:onlyNullAddresses = 0 AND (:address IS NULL OR address = :address))
            ) AND 
            (:query IS NULL OR
                '@' || nickname LIKE '%' || :query || '%' OR 
                (description IS NOT NULL AND description LIKE '%' || :query || '%') OR
                (full_name IS NOT NULL AND full_name LIKE '%' || :query || '%') OR
                (address IS NOT NULL AND address LIKE '%' || :query || '%')
            )
    """)
    suspend fun getLastUniqueLannerexGroupDatetime(
        fromTimeInMillis: Long,
        toTimeInMillis: Long,
        address: String?,
        onlyNullAddresses: Boolean,
        query: String?
    ): Long

    /**
     * Returns the newest discovery of the nickname at or after startTime, or null if there is
     * none.
     */
    @Query("SELECT * FROM device_discovery WHERE nickname = :nickname AND found_timestamp >= :startTime ORDER BY found_timestamp DESC LIMIT 1")
    suspend fun getLatestDeviceDiscovery(
        nickname: String,
        startTime: Long
    ): DeviceDiscovery?

    @Query("SELECT * FROM device_discovery WHERE nickname = :nickname AND profile_id = :profileId LIMIT 1")
    suspend fun getDeviceDiscovery(
        nickname: String,
        profileId: Long
    ): DeviceDiscovery?

    // Returns -1 without inserting when a discovery with the same nickname and profile already exists.
    @Transaction
    suspend fun insertIfProfileNotExist(deviceDiscovery: DeviceDiscovery): Long {
        // When profileId is null the duplicate check is skipped, and the row is always inserted.
        deviceDiscovery.profileId?.let {
            getDeviceDiscovery(deviceDiscovery.nickname, it)?.let {
                return -1
            }
        }

        // @Insert returns the new row's id, which is positive, so callers can tell an insert from
        // the -1 sentinel.
        return insert(deviceDiscovery)
    }

    /**
     * The view is matched on profile_id. If several rows share it, only one is returned.
     */
    @Query("SELECT * FROM blind_handshake_view WHERE profile_id = :profileId")
    suspend fun getHandshakeByProfileId(profileId: Long): BlindHandshakeView?

    @Query("SELECT * FROM blind_handshake_view WHERE device_discovery_id = :discoveryId")
    suspend fun getHandshakeByDiscoveryId(discoveryId: Long): BlindHandshakeView?

    @Query("UPDATE device_discovery SET profile_id = :profileId WHERE nickname = :nickname AND found_timestamp >= :startTime AND profile_id is NULL")
    suspend fun updateDeviceProfile(
        nickname: String,
        profileId: Long,
        startTime: Long
    ): Int

    /**
     * Gives one row per distinct combination of address, nickname, full name, description and
     * colour, so the same person seen at two addresses appears twice.
     */
    @Query("SELECT * FROM blind_handshake_view GROUP BY device_discovery_address, device_discovery_nickname, profile_full_name, profile_description, profile_user_color_hex")
    fun getUniqueByLocationHandShakes(): LiveData<List<BlindHandshakeView>>

    /**
     * Streams the whole view newest first, and emits again after each change.
     */
    @Query("SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC")
    fun getRecentBhListViewLive(): LiveData<List<BlindHandshakeView>>

    /**
     * Fills coordinates only on rows missing latitude or longitude, so existing coordinates are
     * never overwritten. The time window extends both ways: with a fix at 10,000 and a lifetime of
     * 5,000, rows found from 5,000 to 15,000 are updated.
     */
    @Query("UPDATE device_discovery SET location_latitude = :locationLatitude, location_longitude = :locationLongitude, location_accuracy = :locationAccuracy " +
            "WHERE (location_latitude is null OR location_longitude is null) " +
            "AND ABS(found_timestamp - :locationTimestamp) <= :locationLifetime")
    /**
     * Returns the number of rows updated, which is 0 when none fell inside the window.
     */
    suspend fun updateDevicesLocation(
        locationLatitude: Double,
        locationLongitude: Double,
        locationAccuracy: Float,
        locationTimestamp: Long,
        locationLifetime: Long
    ): Int

    /**
     * Lists each distinct coordinate pair that has no address yet. Each pair can then be looked up
     * and written back once with updateAddress.
     */
    @Query(value = """
        SELECT location_latitude, location_longitude FROM device_discovery 
            WHERE location_latitude is not null AND location_longitude is not null AND address is null 
            GROUP BY location_latitude, location_longitude
    """)
    /**
     * Rows with an address, or with no coordinates, are never returned.
     */
    suspend fun getLocationsWithoutAddress(): MutableList<DeviceDiscoveryLocation>

    /**
     * Sets the address on every still-unaddressed row whose coordinates equal these values exactly
     * as stored doubles. Rows that already have an address keep it.
     */
    @Query("UPDATE device_discovery SET address = :address WHERE address is null AND location_latitude = :locationLatitude AND location_longitude = :locationLongitude")
    suspend fun updateAddress(
        locationLatitude: Double,
        locationLongitude: Double,
        address: String
    )
}
