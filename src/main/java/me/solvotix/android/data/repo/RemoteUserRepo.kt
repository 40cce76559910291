/*
 * Implements account creation, nickname checks and account restore over RestApi. Each method
 * builds its request, passes it to the inherited executeRequest and maps the response body to one
 * value, so failures arrive as Output.Error instead of exceptions.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.CreateAccountRequest
import me.solvotix.android.data.dto.RestoreAccountRequest
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.Output

class RemoteUserRepo(
        api: RestApi,
        gson : Gson,
        io : CoroutineDispatcher
) : RestGsonRepo<RestApi>(gson, api, io), UserRepo {

    /**
     * Returns true only when the new account's status is exactly "ACTIVE"; any other status is
     * still a Success, carrying false.
     */
    override suspend fun createAccount(
            nickname: String,
            password: String,
            login: String,
            email: String,
            phone: String,
            referral: String
    ): Output<Boolean> =
            executeRequest(
                    { api.createAccountAsync(CreateAccountRequest(login, nickname, email, password, phone, referral)) },
                    { it.status == "ACTIVE" }
            )

    /**
     * The endpoint reports whether the nickname exists, so the flag is negated: true means it is
     * free.
     */
    override suspend fun isNicknameAvailable(nickname: String): Output<Boolean> =
            executeRequest(
                    { api.checkNicknameExistsAsync(nickname) },
                    { !it.exists }
            )

    override suspend fun restoreAccount(
            nickname: String,
            login: String,
            password: String,
            email: String,
            phone: String
    ): Output<String> =
            executeRequest(
                    { api.restoreAccountAsync(RestoreAccountRequest(nickname, password, login, email, phone)) },
                    { it.login }
            )
}
