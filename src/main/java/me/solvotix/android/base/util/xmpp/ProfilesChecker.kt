/*
 * Contract for starting, stopping and pacing a repeating profile check by app state.
 */
package me.solvotix.android.base.util.xmpp

interface ProfilesChecker {

    fun startChecker()

    fun setAppState(appState: AppState)

    fun stopChecker()

}
