/*
 * Gathers device, locale, signing and profile data and sends it to the device info repository as
 * an account update. Steps run in order, and any failed or missing value returns early, so the
 * repository is called only when all values exist. The mnemonic and server public key feed the
 * message signing, whose public key and signed message become the address and signature.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.wallet.SignMessageData
import me.solvotix.android.domain.repo.DeviceInfoRepo
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase

class UpdateDeviceInfoUseCase(
    private val deviceRepo: DeviceRepo,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val serverPubKeyUseCase: CachedServerPubKeyUseCase,
    private val signMessageUseCase: SignMessageUseCase,
    private val getMnemonicUseCase: GetMnemonicUseCase,
    private val profileInteractor: ProfileInteractor,
    private val deviceInfoRepo: DeviceInfoRepo,
) {

    suspend fun execute() {
        val deviceId = deviceRepo.getDeviceId()
        val currentLocale = getLocaleUseCase.execute().language
        val connectedFcm = "118"
        // A non-success result, or a null result, returns without any update.
        val mnemonic = (getMnemonicUseCase.execute(Unit) as? Output.Success)?.result ?: return
        val openfireKey = when (val queryResult = serverPubKeyUseCase.execute(Unit)) {
            is Output.Error -> return
            is Output.Success -> queryResult.result
        }
        val keyPair = (signMessageUseCase.execute(SignMessageUseCase.Input(mnemonic, openfireKey))
                as? Output.Success<SignMessageData>)?.result ?: return
        val publicKey = keyPair.publicKey ?: return
        val signature = keyPair.signedMessage ?: return
        // Without a local profile or nickname, no update is sent.
        val nickname = profileInteractor.getMyProfile()?.nickname ?: return
        deviceInfoRepo.updateAccount(
            address = publicKey,
            signature = signature,
            nickName = nickname,
            deviceId = deviceId,
            languageCode = currentLocale,
            fcmEnabled = connectedFcm
        )
    }
}
