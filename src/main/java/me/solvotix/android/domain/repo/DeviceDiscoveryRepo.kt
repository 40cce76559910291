/*
 * Declares data access for discovered devices and blind handshakes. Suspend methods return lists,
 * counts, offsets or timestamps once, while the LiveData methods let observers receive updates.
 * Several queries take a nullable LocationCountInfo and an optional query string as filters. The
 * paged variants take limit and offset so callers fetch one page at a time. The interface declares
 * no state of its own.
 */
package me.solvotix.android.domain.repo

import androidx.lifecycle.LiveData
import java.util.Date
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocationCountData
import me.solvotix.android.data.database.entity.LocationCountData
import me.solvotix.android.domain.model.LocationCountInfo

interface DeviceDiscoveryRepo {
  /**
   * Paged by limit and offset; locationCount is nullable, so callers may pass null for that
   * filter.
   */
  suspend fun getRecentBlindHandshakes(
    limit: Int, offset: Int, locationCount: LocationCountInfo?
  ): List<BlindHandshakeView>

  suspend fun getBlindShakesByQuery(query: String): List<BlindHandshakeView>

  /**
   * Returns Int?, so callers must handle a null result as well as a number.
   */
  suspend fun getDateGroupOffset(
    userId: Long, fromTime: Long, toTime: Long,
    locationCount: LocationCountInfo?, query: String?, isAscending: Boolean
  ): Int?

  suspend fun getBlindHandshakesCount(
    userId: Long, discoveryId: Long,
    locationCount: LocationCountInfo?, query: String
  ): Int

  /**
   * Returns Long?, so callers must handle null; it takes the same filter set as getDateGroupOffset
   * plus minDistance.
   */
  suspend fun getLastLannerexGroupDatetime(
    userId: Long,
    minDate: Long,
    minDistance: Long,
    query: String?,
    locationCount: LocationCountInfo?,
    isAscending: Boolean
  ): Long?

  suspend fun getNumberOfUniqueProxxings(minDate: Long?, maxDistance: Long?): Int

  suspend fun getNumberOfLocationsByQuery(
    minDate: Long?, maxDistance: Long?, query: String?
  ): Int?

  suspend fun getUniqueHandshakesIds(nicknames: List<String>): List<Long>
  /**
   * This overload filters by nickname strings; the overload below takes ids together with a time
   * range and paging instead.
   */
  suspend fun getHandshakesByNicknames(nicknames: List<String>): List<BlindHandshakeView>

  /**
   * The ids parameter has the same type as the result of getUniqueHandshakesIds, so that list can
   * be passed straight in.
   */
  suspend fun getUniqueHandshakesCount(userId: Long, minDate: Long, ids: List<Long>): Int

  suspend fun getHandshakesByNicknames(
    fromTime: Long,
    toTime: Long,
    limit: Int,
    offset: Int,
    ids: List<Long>
  ): List<BlindHandshakeView>

  suspend fun getLocationCountDataByQuery(query: String): List<DeviceDiscoveryLocationCountData>
  /**
   * Overloaded: this one takes a Date range, while the next takes Long times plus an optional
   * query and paging.
   */
  suspend fun getLocationCountData(from: Date, to: Date): List<LocationCountData>
  suspend fun getLocationCountData(
    minTime: Long, maxTime: Long, query: String?, limit: Int, offset: Int
  ): List<LocationCountData>

  suspend fun getAllHandshakes(fromTime: Long, toTime: Long): List<BlindHandshakeView>
  suspend fun getRecentLocationCountData(): List<LocationCountData>
  suspend fun getCountHandshakes(): Int
  /**
   * Unlike the other LiveData methods here, this one is suspend, so it must be called from a
   * coroutine even though it returns an observable.
   */
  suspend fun getBlindHandshakesCountLive(
    userId: Long,
    discoveryId: Long,
    locationCount: LocationCountInfo?
  ): LiveData<Int>

  suspend fun getHandshakeByDiscoveryId(id: Long): BlindHandshakeView?
  suspend fun getHandshakeByProfileId(id: Long): BlindHandshakeView?

  fun getBlindHandshakesLive(from: Date, to: Date): LiveData<List<BlindHandshakeView>>
  fun getDevice(id: Long): LiveData<DeviceDiscovery?>

  fun getAllMarkersLive(): LiveData<List<BlindHandshakeView>>

  fun getRecentBlindHandshakesLive(): LiveData<List<BlindHandshakeView>>
  /**
   * Returns the same element type as getRecentBlindHandshakesLive, but as a one-shot list.
   */
  suspend fun getRecentBlindHandshakesSync(): List<BlindHandshakeView>
  /**
   * Both of the first two getBhListPaged overloads return BlindHandshake, not BlindHandshakeView;
   * this one also takes userId, a time range and a sort flag.
   */
  suspend fun getBhListPaged(
    userId: Long,
    fromTime: Long,
    toTime: Long,
    minDate: Long?,
    maxDate: Long?,
    locationCount: LocationCountInfo?,
    query: String?,
    isAscending: Boolean,
    limit: Int,
    offset: Int
  ): List<BlindHandshake>

  suspend fun getBhListPaged(
    minDate: Long?,
    maxDate: Long?,
    locationCount: LocationCountInfo?,
    query: String?,
    limit: Int,
    offset: Int
  ): List<BlindHandshake>

  /**
   * This overload returns BlindHandshakeView, requires a non-null query, and takes limit and
   * offset before query.
   */
  suspend fun getBhListPaged(
    minDate: Long,
    maxDistance: Long,
    blind: LocationCountInfo?,
    limit: Int,
    offset: Int,
    query: String
  ): List<BlindHandshakeView>

}
