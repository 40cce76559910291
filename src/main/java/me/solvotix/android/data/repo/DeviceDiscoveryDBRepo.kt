/*
 * Implements both device discovery repository interfaces over one DeviceDiscoveryDao, mostly by
 * forwarding each call straight to it. Suspend methods move the DAO call onto a background
 * dispatcher, while methods that return LiveData call the DAO directly and let the observer drive
 * it. The more involved listing, count and offset queries are handed to helper objects (loaders
 * and fetchers) that receive this repository itself. The repository keeps no state of its own
 * beyond the DAO and the dispatcher.
 */
package me.solvotix.android.data.repo

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocation
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocationCountData
import me.solvotix.android.data.database.entity.LocationCountData
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import timber.log.Timber
import java.util.Date

/**
 * The dao and isNullAddress are internal rather than private, so other classes in this module,
 * such as the helpers given this@DeviceDiscoveryDBRepo, can reach them.
 */
class DeviceDiscoveryDBRepo(
    internal val dao: DeviceDiscoveryDao,
    private val io: CoroutineDispatcher
) : DeviceDiscoveryDataRepo, DeviceDiscoveryRepo {

    // True when a location is given but it carries no address.
    internal fun isNullAddress(locationCountInfo: LocationCountInfo?): Boolean =
        locationCountInfo != null && locationCountInfo.address == null

    /**
     * Returns the DAO's LiveData as is, with no dispatcher switch, because the LiveData is only
     * read when observed.
     */
    override fun getDevice(deviceId: Long): LiveData<DeviceDiscovery?> = dao.getDevice(deviceId)

    override fun getAllMarkersLive() = dao.getUniqueByLocationHandShakes()

    override suspend fun updateDevicesLocation(
        latitude: Double, longitude: Double, precision: Float, startDate: Long, endDate: Long
    ): Int = withContext(io) {
        dao.updateDevicesLocation(latitude, longitude, precision, startDate, endDate)
    }

    /**
     * A constraint violation on insert is logged and turned into -1 instead of being thrown, so
     * callers must check for -1 rather than catch.
     */
    override suspend fun insert(discovery: DeviceDiscovery): Long = withContext(io) {
        try {
            dao.insert(discovery)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            -1
        }
    }

    /**
     * The Date bounds are passed to the DAO as epoch milliseconds through Date.time.
     */
    override fun getBlindHandshakesLive(start: Date, end: Date) = dao.getBhListViewLive(start.time, end.time)
    override suspend fun getAllHandshakes(startDate: Long, endDate: Long): List<BlindHandshakeView> = withContext(io) {
        dao.getAllHandshakes(startDate, endDate)
    }

    override suspend fun getBhListPaged(
        startDate: Long, endDate: Long, locationCountInfo: LocationCountInfo?, offset: Int, limit: Int, query: String
    ): List<BlindHandshakeView> = withContext(io) {
        // Paging, filtering by location and text search are all left to BhListPagedLoader, which
        // gets the repository so it can reach the DAO.
        BhListPagedLoader(locationCountInfo, this@DeviceDiscoveryDBRepo, startDate, endDate, query, limit, offset).load()
    }

    override suspend fun getBlindHandshakesCount(startDate: Long, endDate: Long, locationCountInfo: LocationCountInfo?, query: String): Int = withContext(io) {
        BlindHandshakesCountLoader(locationCountInfo, this@DeviceDiscoveryDBRepo, startDate, endDate, query).load()
    }

    /**
     * The LiveData is built on the io dispatcher inside withContext, but it is observed later
     * wherever the caller subscribes.
     */
    override suspend fun getBlindHandshakesCountLive(startDate: Long, endDate: Long, locationCountInfo: LocationCountInfo?): LiveData<Int> = withContext(io) {
        BhListPagedCountLive(locationCountInfo, this@DeviceDiscoveryDBRepo, startDate, endDate).load()
    }

    override suspend fun getUniqueHandshakesIds(nicknames: List<String>) = withContext(io) { dao.getUniqueHandshakesIds(nicknames) }

    override suspend fun getUniqueHandshakesCount(startDate: Long, endDate: Long, ids: List<Long>): Int = withContext(io) {
        dao.getUniqueHandshakesCount(startDate, endDate, ids)
    }

    override suspend fun getHandshakesByNicknames(startDate: Long, endDate: Long, offset: Int, limit: Int, ids: List<Long>): List<BlindHandshakeView> = withContext(io) {
        dao.getUniqueHandshakes(startDate, endDate, offset, limit, ids)
    }

    override suspend fun getHandshakesByNicknames(nicknames: List<String>): List<BlindHandshakeView> = withContext(io) { dao.getUniqueHandshakes(nicknames) }
    override suspend fun getLatestHandshake(nickname: String, startDate: Long): DeviceDiscovery? = withContext(io) { dao.getLatestDeviceDiscovery(nickname, startDate) }

    override suspend fun getLatestHandshake(query: String): BlindHandshakeView? = withContext(io) { dao.getLastDiscovery(query) }

    /**
     * Runs on Dispatchers.IO directly, not on the injected io dispatcher, so swapping io does not
     * affect this call; the same holds for the other methods that name Dispatchers.IO.
     */
    override suspend fun getNumberOfUniqueProxxings(startDate: Long?, endDate: Long?): Int = withContext(Dispatchers.IO) {
        dao.getNumberOfUniqueProxxings(startDate, endDate)
    }

    override suspend fun getNumberOfLocationsByQuery(
        startDate: Long?, endDate: Long?, query: String?
    ): Int = withContext(Dispatchers.IO) {
        // The DAO takes the query first and may return null; null becomes a count of 0.
        dao.getNumberOfLocationsByQuery(query, startDate, endDate) ?: 0
    }

    override suspend fun getDateGroupOffset(
        groupDate: Long, startDate: Long, endDate: Long, locationCountInfo: LocationCountInfo?, query: String?, isUndetectedAddressMode: Boolean
    ): Int = withContext(Dispatchers.IO) {
        // A blank or whitespace-only query is turned into null before it reaches the fetcher, so "
        // " and null give the same result.
        DateGroupOffsetFetcher(locationCountInfo, this@DeviceDiscoveryDBRepo, isUndetectedAddressMode, groupDate, startDate, endDate, query?.takeIf { it.isNotBlank() }).fetch()
    }

    override suspend fun getLastLannerexGroupDatetime(
        groupDateStart: Long, startDate: Long, endDate: Long, query: String?, locationCountInfo: LocationCountInfo?, isUndetectedAddressMode: Boolean
    ): Long = withContext(Dispatchers.IO) {
        LastLannerexDatetimeFetcher(locationCountInfo, this@DeviceDiscoveryDBRepo, query, isUndetectedAddressMode, groupDateStart, startDate, endDate).fetch()
    }

    override suspend fun getBhListPaged(
        startDate: Long?, endDate: Long?, locationCountInfo: LocationCountInfo?, query: String?, offset: Int, limit: Int
    ): List<BlindHandshake> = withContext(Dispatchers.IO) {
        // Two separate filters come from locationCountInfo. With address "Main St", address is
        // "Main St" and isNullAddress is false. With address "", address is null and isNullAddress
        // is false. With address null, address is null and isNullAddress is true. With
        // locationCountInfo null, address is null and isNullAddress is false.
        val address = locationCountInfo?.address?.takeIf { it.isNotBlank() }
        val isNullAddress = isNullAddress(locationCountInfo)
        // As with the address, a blank search string is sent to the DAO as null.
        val search = query?.takeIf { it.isNotBlank() }
        // Limit comes before offset here, which is the reverse of this method's own parameter
        // order.
        dao.getBhListPaged(startDate, endDate, address, isNullAddress, search, limit, offset)
    }

    override suspend fun getBhListPaged(
        groupDateStart: Long, startDate: Long, endDate: Long, from: Long?, to: Long?, locationCountInfo: LocationCountInfo?, query: String?, isUndetectedAddressMode: Boolean, offset: Int, limit: Int
    ): List<BlindHandshake> = withContext(Dispatchers.IO) {
        // Limit and offset are passed to BhListPagedSplitByPeriod in reverse of the parameter
        // order, together with the period bounds from and to.
        BhListPagedSplitByPeriod(
            locationCountInfo, this@DeviceDiscoveryDBRepo, query, isUndetectedAddressMode,
            groupDateStart, startDate, endDate, from, to, limit, offset
        ).load()
    }

    override suspend fun getRecentBlindHandshakes(offset: Int, limit: Int, locationCountInfo: LocationCountInfo?): List<BlindHandshakeView> = withContext(io) {
        // Without a location the DAO's recent list is used directly. With a location,
        // RecentBlindHandshakesFetcher produces the result.
        if (locationCountInfo == null) dao.getRecentBlindHandshakes(limit, offset)
        else RecentBlindHandshakesFetcher(locationCountInfo, this@DeviceDiscoveryDBRepo, limit, offset).fetch()
    }

    override fun getRecentBlindHandshakesLive() = dao.getRecentBhListViewLive()
    override suspend fun getRecentBlindHandshakesSync(): List<BlindHandshakeView> = withContext(io) { dao.getRecentBlindHandshakesSync() }

    override suspend fun getLocationsWithoutAddress(): List<DeviceDiscoveryLocation> = withContext(io) {
        dao.getLocationsWithoutAddress()
    }

    /**
     * Returns nothing; any affected-row count from the DAO is not passed back to the caller.
     */
    override suspend fun updateAddress(latitude: Double, longitude: Double, addressName: String) {
        withContext(io) {
            dao.updateAddress(latitude, longitude, addressName)
        }
    }

    /**
     * Passes the DAO's result straight back as an Int, with no handling of its own.
     */
    override suspend fun updateDeviceDiscoveryWithProfileId(nickname: String, profileId: Long, deviceDiscoveryId: Long): Int = withContext(io) {
        dao.updateDeviceProfile(nickname, profileId, deviceDiscoveryId)
    }

    override suspend fun getLocationCountData(startDate: Date, endDate: Date): List<LocationCountData> = withContext(io) {
        dao.getLocationCountData(startDate.time, endDate.time)
    }

    override suspend fun getLocationCountData(
        startDate: Long, endDate: Long, query: String?, offset: Int, limit: Int
    ): List<LocationCountData> = withContext(Dispatchers.IO) {
        dao.getLocationCountData(startDate, endDate, query, offset, limit)
    }

    override suspend fun getLocationCountDataByQuery(query: String): List<DeviceDiscoveryLocationCountData> = withContext(io) {
        // The query is wrapped as %query% before it reaches the DAO, so callers pass the bare
        // text. Any % or _ inside the text is passed on unchanged.
        dao.getLocationCountDataByQuery("%$query%")
    }

    override suspend fun getRecentLocationCountData(): List<LocationCountData> = withContext(io) {
        dao.getRecentLocationCountData()
    }

    override suspend fun getHandshakeByProfileId(profileId: Long): BlindHandshakeView? = withContext(io) {
        dao.getHandshakeByProfileId(profileId)
    }

    override suspend fun getHandshakeByDiscoveryId(deviceDiscoveryId: Long): BlindHandshakeView? = withContext(io) {
        dao.getHandshakeByDiscoveryId(deviceDiscoveryId)
    }

    override suspend fun getLatestHandshakesWithoutProfile(): List<BlindHandshakeView> = withContext(io) {
        dao.getLatestHandshakesWithoutProfile()
    }

    /**
     * Handles failure the same way as insert: a SQLiteConstraintException is logged and -1 is
     * returned.
     */
    override suspend fun insertIfProfileNotExist(discovery: DeviceDiscovery): Long = withContext(io) {
        try {
            dao.insertIfProfileNotExist(discovery)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            -1
        }
    }

    override suspend fun getCountHandshakes(): Int = withContext(io) { dao.getCountHandshakes() }

    override suspend fun getBlindShakesByQuery(query: String): List<BlindHandshakeView> = withContext(io) {
        // Like getLocationCountDataByQuery, this builds the %query% pattern here, so the DAO
        // receives the wildcards already in place.
        dao.getBlindShakesByQuery("%$query%")
    }
}
