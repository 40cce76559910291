/*
 * Requests a token string for a nickname, device id and signature in one suspend call wrapped in
 * Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.usecase.Output

interface TokenRepo {

    suspend fun getToken(nickname: String, deviceId: String, signature: String): Output<String>
}
