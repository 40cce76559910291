package me.solvotix.android.domain.usecase

import com.lyft.kronos.KronosClock
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Retrieve the latest available UTC timestamp from NTP servers, otherwise fallback onto local clock
 * time
 */
class GetUTCTimestampUseCase(private val kronosClock: KronosClock,
                             private val io: CoroutineDispatcher) : UseCase<Unit, Long>() {


    /**
     * @return UTC timestamp in epoch milliseconds
     */
    override suspend fun execute(input: Unit): Long = withContext(io) {
        // Fallback on local clock time in case Kronos' connection isn't available
        val oldTimeMs: Long = Instant.now().toEpochMilli()
        // Local time is read first, so the fallback reflects the moment before this call.
        val newTimeMs = kronosClock.getCurrentTimeMs()

        // Any non-positive Kronos value counts as unavailable, and the local reading is used
        // instead.
        val result = if (newTimeMs > 0) {
            Timber.d("newTime: $newTimeMs; oldTime: $oldTimeMs")
            newTimeMs
        } else {
            Timber.d("oldTime: $oldTimeMs")
            oldTimeMs
        }

        return@withContext result
    }

}
