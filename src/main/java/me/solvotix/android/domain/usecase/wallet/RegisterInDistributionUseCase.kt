/*
 * Registers the user in a coin distribution at most once per stored flag, sending the profile
 * nickname, two wallet addresses and a device id. The outcome is kept in memory storage and
 * encrypted prefs.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.dto.distribution.DistributionResponse
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetDeviceIdUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class RegisterInDistributionUseCase(
    private val distributionRepo: CoinDistributionRepo,
    private val profileInteractor: ProfileInteractor,
    private val selletixAddressUseCase: GetSelletixAddressUseCase,
    private val menaAddressUseCase: GetMenaAddressUseCase,
    private val deviceIdUseCase: GetDeviceIdUseCase,
    private val distributionMemoryStorage: DistributionMemoryStorage,
    private val encryptedPrefs: EncryptedPrefs,
) : UseCase<Unit, Unit>() {

    override suspend fun execute(input: Unit) {
        // This is read once, before the remote call, so the clearing step at the end still sees
        // the value from the start of this run.
        val isRegistered = distributionMemoryStorage.distributionData.registered
        val nickname: String = profileInteractor.getMyProfile()?.nickname ?: ""
        val deviceIdAlreadyExists: Boolean = encryptedPrefs.isDeviceAlreadyExists
        // A non-success Output or a null result becomes an empty string, so the request is still
        // sent with blank fields.
        val address: String = (selletixAddressUseCase.execute(Unit) as? Output.Success<*>)?.result as String? ?: ""
        val menaAddress: String = (menaAddressUseCase.execute(Unit) as? Output.Success<*>)?.result as String? ?: ""
        val deviceId: String = (deviceIdUseCase.execute(Unit) as? Output.Success<*>)?.result as String? ?: ""
        Timber.i("is already registered: $isRegistered; nickname: $nickname; address: $address; deviceId: $deviceId DISTRIBUTION")
        if (!isRegistered) {
            val result: Boolean = (distributionRepo.registerInDistribution(
                nickname,
                deviceId,
                address,
                menaAddress,
            ) as? Output.Success<*>)?.let { success ->
                val r = success.result as DistributionResponse
                // A DEVICE_ALREADY_EXISTS answer sets the prefs flag and saves r.data, when
                // present, as the previous user name. It still counts as registered only if
                // r.success is true.
                if (r.errorCode == ERROR_DEVICE_ALREADY_EXISTS) {
                    encryptedPrefs.isDeviceAlreadyExists = true
                    r.data?.let { encryptedPrefs.previousUserName = it }
                }
                // USER_ALREADY_EXISTS also counts as registered. A non-success Output gives false
                // and leaves storage unchanged, so the next run retries.
                r.success || r.errorCode == ERROR_USER_ALREADY_EXISTS
            } ?: false
            Timber.i("registered, remote result: $result DISTRIBUTION")
            if (result) {
                distributionMemoryStorage.setRegistered(result)
            }
        }
        // For example, a run that registers after DEVICE_ALREADY_EXISTS started with isRegistered
        // false, so the flag stays true until a later run starts registered.
        if (isRegistered && deviceIdAlreadyExists) {
            encryptedPrefs.isDeviceAlreadyExists = false
        }
    }

    companion object {
        const val ERROR_DEVICE_ALREADY_EXISTS = "DEVICE_ALREADY_EXISTS"
        const val ERROR_USER_ALREADY_EXISTS = "USER_ALREADY_EXISTS"
    }
}
