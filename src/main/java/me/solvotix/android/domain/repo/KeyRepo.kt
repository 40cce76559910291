/*
 * Exposes pubKey, a single suspend call returning a String wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.usecase.Output

interface KeyRepo {

    suspend fun pubKey(): Output<String>

}
