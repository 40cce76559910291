/*
 * Suspends while the given FetchBotManager fetches bots.
 */
package me.solvotix.android.data.bots

internal suspend fun fetchBotsCoroutine(
        manager: FetchBotManager
) {
    manager.fetchBots()
}
