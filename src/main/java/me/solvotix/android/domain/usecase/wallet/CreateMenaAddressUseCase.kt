/*
 * Fetches the MENA receive address for the stored account index. When it differs from the address
 * saved in wallet settings, the code raises the own profile's version by one, saves the profile
 * and uploads it. Only after that does it record the address in settings and account info. Because
 * the profile step runs before the local saves, a throw there leaves the stored address unchanged,
 * so the next call sees a difference again and retries the profile update.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.GetAddressData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import timber.log.Timber

/**
 * Gets the MENA address and, when it changed, stores it in the profile and uploads the profile
 */
class CreateMenaAddressUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val profileInteractor: ProfileInteractor,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val uploadProfileToServerUseCase: UploadProfileToServerUseCase
) : UseCase<Unit, Output<GetAddressData>>() {

    override suspend fun execute(input: Unit): Output<GetAddressData> {
        return try {
            val response = walletRepo.getAddress(backend = WalletBackend.MENA, accountId = walletSettingsRepo.getMENAAccountIndex())
            // Each null field of the response becomes an empty string, so the returned data never
            // holds nulls.
            val addressData = GetAddressData(
                response.address ?: "",
                response.script ?: "",
                response.publicKey ?: "",
                response.extendedPublicKey ?: ""
            )
            if (walletSettingsRepo.getMenaAddress() != addressData.address) {
                val profile = profileInteractor.getMyProfile()
                // With no own profile the update and upload are skipped, yet the address is still
                // stored below; with a profile at version 4, the saved copy gets version 5.
                profile?.copy(
                    version = profile.version + 1,
                    menaAddress = addressData.address
                )?.let {
                    updateProfileUseCase.execute(UpdateProfileUseCase.Input(it))
                    uploadProfileToServerUseCase.execute(Unit)
                }
            }
            Timber.d("generated new MENA addess: ${addressData.address}")
            walletSettingsRepo.setMenaAddress(addressData.address)
            accountInfoInteractor.setMenaAddress(addressData.address)

            Output.Success(addressData)
        } catch (t: Throwable) {
            // Unlike the change-address use cases, this keeps the caught throwable as the cause of
            // GetAddressError.
            Output.Error(listOf(ProxError.GetAddressError(cause = t)))
        }
    }
}
