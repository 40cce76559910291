/*
 * Declares a suspending fetch of bots near a latitude and longitude, wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.dto.distribution.BotResponse
import me.solvotix.android.domain.usecase.Output

interface BotRepo {

    suspend fun getBots(latitude: Double, longitude: Double): Output<List<BotResponse>>
}
