/*
 * Gets a fresh session JWT by signing in again with the stored nickname, the device id and a
 * cached signature, then saves it in the profile repository. A mutex makes callers take turns.
 * When several requests fail with the same expired token, only the first fetches a new one, and
 * the others return the token it stored. A failed signature step or token request comes back as
 * Output.Error. An OutdatedDeviceId error also logs the user out.
 */
package me.solvotix.android.domain.usecase

import kotlinx.coroutines.sync.Mutex
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.TokenRepo
import timber.log.Timber

class RefreshSessionTokenUseCase(
    private val tokenRepo: TokenRepo,
    private val profileRepo: ProfileRepository,
    private val deviceRepo: DeviceRepo,
    private val cachedSignatureUseCase: CachedSignatureUseCase,
    private val logoutUseCase: LogoutUseCase
) : UseCase<String?, Output<String>>() {
    /**
     * Held for the whole of execute, so at most one refresh runs at a time for this instance.
     */
    val mutex: Mutex = Mutex()

    override suspend fun execute(oldToken: String?): Output<String> {
        mutex.lock()
        try {
            val currentToken = profileRepo.jwtToken
            Timber.i("currentToken isEmpty = ${currentToken.isEmpty()};")
            // Say the caller passes token A but the repository already holds a non-empty token B.
            // Another caller has refreshed, so B is returned with no request. An empty stored
            // token, or one equal to oldToken, goes on to a refresh.
            if (currentToken.isNotEmpty() && oldToken != currentToken) {
                //token already updated
                return Output.Success(currentToken)
            }
            // Cleared before the request. If the refresh fails, the stored token stays empty and
            // the next call refreshes again instead of returning the stale one.
            profileRepo.jwtToken = ""
            val login = profileRepo.nickname


            val deviceId = deviceRepo.getDeviceId()
            val res = cachedSignatureUseCase.execute(Unit)
            if (res is Output.Error) {
                // The signature errors are dropped, and the caller gets an Error with an empty
                // list.
                return Output.Error(emptyList())
            }
            val accountSignatures = (res as Output.Success).result

            val signature = accountSignatures.signedMessage
            val pubKey = accountSignatures.publicKey
            // Both parts must be non-empty. If either is missing, the error is returned without
            // contacting the token repository.
            if (signature.isNullOrEmpty() || pubKey.isNullOrEmpty()) {
                return Output.Error(emptyList())
            }
            Timber.i(
                "currentToken isEmpty = ${currentToken.isEmpty()}; " +
                        "signature: ***; " +
                        "deviceId: $deviceId; " +
                        "login: $login " +
                        "pubKey: $pubKey SIGNATURE_CHECK"
            )

            val tokenOutput = tokenRepo.getToken(
                nickname = login,
                deviceId = deviceId,
                signature = signature,
            )

            return when (tokenOutput) {
                is Output.Success -> {
                    Timber.i("tokenOutput success SIGNATURE_CHECK")
                    // Stored only on success. Callers waiting on the mutex then match the check
                    // above and reuse this token.
                    profileRepo.jwtToken = tokenOutput.result
                    tokenOutput
                }

                is Output.Error -> {
                    Timber.i("tokenOutput Error size -> ${tokenOutput.errors.size} SIGNATURE_CHECK")
                    tokenOutput.errors.forEach { Timber.e(it.exception) }
                    // Only OutdatedDeviceId triggers logout. Every error, including that one, is
                    // still returned to the caller.
                    if (tokenOutput.errors.any { it == ProxError.OutdatedDeviceId }) {
                        logoutUseCase.execute(Unit)
                    }
                    tokenOutput
                }
            }
        } finally {
            // Runs on every exit, including early returns and exceptions, so a failure never
            // leaves later refreshes waiting on the lock.
            mutex.unlock()
        }
    }

}
