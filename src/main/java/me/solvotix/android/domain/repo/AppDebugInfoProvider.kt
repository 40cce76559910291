/*
 * Declares a provider that reports whether the app runs on test net.
 */
package me.solvotix.android.domain.repo

interface AppDebugInfoProvider {

    fun isTestNet(): Boolean
}
