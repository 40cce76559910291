/*
 * Declares a source that supplies the app version as a plain string.
 */
package me.solvotix.android.domain.repo

interface ApiAppVersionRepo {

    fun getAppVersionString(): String
}
