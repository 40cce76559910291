/*
 * Fetches the address for the SELLETIX backend at the stored account index and maps it into
 * GetAddressData. It then keeps local settings, account info and, when the address changed, the
 * user's profile in step with it. Any throwable from these steps becomes a WalletCoreError result
 * instead of propagating.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.GetAddressResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.GetAddressData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import timber.log.Timber

class CreateSelletixAddressUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val profileInteractor: ProfileInteractor,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val uploadProfileToServerUseCase: UploadProfileToServerUseCase,
) : UseCase<Unit, Output<GetAddressData>>() {

    override suspend fun execute(input: Unit): Output<GetAddressData> {
        var address: GetAddressResponse? = null
        try {
            address = walletRepo.getAddress(
                WalletBackend.SELLETIX,
                walletSettingsRepo.selletixAccountIndex
            )

            val currentAddress = walletSettingsRepo.selleTixAddress
            // orEmpty turns missing response fields into empty strings, so the result never holds
            // nulls.
            val result = GetAddressData(
                address = address.address.orEmpty(),
                script = address.script.orEmpty(),
                publicKey = address.publicKey.orEmpty(),
                extendedPublicKey = address.extendedPublicKey.orEmpty()
            )
            // Profile work runs only when the fetched address differs from the stored one. For
            // example, stored "a" and fetched "b" raise the profile version by one, save the
            // profile locally and then upload it. If getMyProfile returns null, this step is
            // skipped.
            if (currentAddress != result.address) {
                profileInteractor.getMyProfile()?.let {
                    val updatedProfile = it.copy(version = it.version + 1, selletixAddress = result.address)
                    updateProfileUseCase.execute(UpdateProfileUseCase.Input(profile = updatedProfile))
                    uploadProfileToServerUseCase.execute(Unit)
                }
            }

            Timber.d("Gotcha generateSELLETIX: ${result.address}")
            // Settings are written after the profile update, so if that update throws, the stored
            // address stays old and the next call compares against it again.
            walletSettingsRepo.selleTixAddress = result.address
            accountInfoInteractor.setSelleTixAddress(result.address)
            return Output.Success(result)
        } catch (t: Throwable) {
            return Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
