/*
 * Reads the BTC address for the saved account index, using TBC on test net. When the address
 * differs from the stored one, it puts the address into the user's profile with a bumped version,
 * then saves and uploads that profile. It then stores the address and public key in settings and
 * in AccountInfoInteractor. Any exception yields WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.GetAddressData
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase

class CreateBtcAddressUseCase(
        private val walletRepo: WalletRepo,
        private val walletSettingsRepo: WalletSettingsRepo,
        private val accountInfoInteractor: AccountInfoInteractor,
        private val profileInteractor: ProfileInteractor,
        private val updateProfileUseCase: UpdateProfileUseCase,
        private val uploadProfileToServerUseCase: UploadProfileToServerUseCase,
        private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Output<GetAddressData>>() {

    override suspend fun execute(input: Unit): Output<GetAddressData> {
        return try {
            val backend = if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
            val response = walletRepo.getAddress(backend, walletSettingsRepo.getBTCAccountIndex())
            val oldAddress = walletSettingsRepo.getBTCAddress()
            // Null response fields become empty strings, so a null address still compares unequal
            // to a stored non-empty address.
            val addressData = GetAddressData(
                    response.address ?: "",
                    response.script ?: "",
                    response.publicKey ?: "",
                    response.extendedPublicKey ?: "")
            if (oldAddress != addressData.address) {
                // With no profile, the update and upload are skipped, but the settings writes
                // below still run.
                profileInteractor.getMyProfile()?.let {
                    // Only the version and btcAddress change, with the version raised by one, for
                    // example 4 becomes 5.
                    val newProfile =
                            it.copy(
                                    version = it.version + 1,
                                    btcAddress = addressData.address
                            )
                    // The local update runs before the upload. A throw from either one skips the
                    // settings writes below and returns WalletCoreError.
                    updateProfileUseCase.execute(UpdateProfileUseCase.Input(newProfile))
                    uploadProfileToServerUseCase.execute(Unit)
                }
            }
            // These writes run even when the address is unchanged, so the stored public key is
            // refreshed on every successful call.
            walletSettingsRepo.setBTCAddress(addressData.address)
            walletSettingsRepo.setPublicKey(addressData.publicKey)
            accountInfoInteractor.setBtcAddress(addressData.address)
            Output.Success(addressData )
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

}
