/*
 * Declares a source that supplies the API host as a string.
 */
package me.solvotix.android.domain.repo

interface ApiHostRepo {

    fun getApiHost(): String
}
