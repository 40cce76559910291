/*
 * Restores an account from a list of backup words and brings the wallet, profile and messaging
 * services up for it. It first makes sure the wallet proxy is running. Unless in wallet mode, it
 * signs a message built from the words against the server's public key and asks the user
 * repository to restore the account, which yields the nickname. The same words then create the
 * wallet, whose addresses go into a new local profile, and only after that are the conversation,
 * backup date, exchange rates, core services and chat session started.
 */
package me.solvotix.android.domain.usecase

import com.gallelin.walletcore.WalletProxyService
import me.solvotix.android.base.util.wallet.WalletStarter
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RestoreAccountUseCase(
    private val serverPubKeyUseCase: CachedServerPubKeyUseCase,
    private val deviceRepo: DeviceRepo,
    private val userRepo: UserRepo,
    private val profileRepo: ProfileRepository,
    private val profileDataRepo: ProfileDataRepo,
    private val createWalletUseCase: CreateWalletUseCase,
    private val getBtcExchangeRatesUseCase: GetBtcExchangeRatesUseCase,
    private val getSelleTixExchangeRatesUseCase: GetSelleTixExchangeRatesUseCase,
    private val getMenaExchangeRatesUseCase: GetMenaExchangeRatesUseCase,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val startCoreServicesUseCase: StartCoreServicesUseCase,
    private val downloadAndSaveProfileFromServerUseCase: DownloadAndSaveProfileFromServerUseCase,
    private val signMessageUseCase: SignMessageUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val walletStarter: WalletStarter,
    private val openFireSessionManager: OpenFireSessionManager,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase
) : UseCase<RestoreAccountUseCase.Input, Output<Boolean>>() {

    override suspend fun execute(input: Input): Output<Boolean> {
        input.progressCallback(PROGRESS_10)

        // The words are joined with single spaces, and this one string is used for both signing
        // and wallet creation.
        val backUpWords = input.backUpWords.joinToString(" ")
        var nickname = ""

        // If getInstance returns null, no start is attempted, and a proxy that is already started
        // is left alone.
        WalletProxyService.getInstance()?.let {
            if (!it.isStarted) {
                walletStarter.onStart()
            }
        }

        // Wallet mode skips the server completely and uses a fixed nickname, so the 30 and 50
        // progress steps are never reported.
        if (input.isWalletMode) {
            nickname = "DemoProfile"
        } else {
            serverPubKeyUseCase.execute(Unit).apply {
                // A failure to get the server key ends the restore before anything is signed.
                if (this is Output.Error) return Output.Error(errors)
                val serverPubKey = (this as Output.Success).result

                val signOutput = signMessageUseCase.execute(
                    SignMessageUseCase.Input(backUpWords, serverPubKey)
                )

                // Any failed sign, or an empty public key or signed message, is reported as a
                // backup checksum error rather than the underlying error. This check also
                // guarantees the non-null asserts below.
                if (signOutput !is Output.Success || signOutput.result?.publicKey.isNullOrEmpty() || signOutput.result?.signedMessage.isNullOrEmpty()) {
                    return Output.Error(listOf(ProxError.BackUpChecksumError))
                }

                val deviceId = deviceRepo.getDeviceId(true)
                input.progressCallback(PROGRESS_30)
                val language = getLocaleUseCase.execute().language
                // On success the result is the nickname the server holds for this account.
                userRepo.restoreAccount(signOutput.result!!.publicKey!!, signOutput.result!!.signedMessage!!, deviceId, language, "118").apply {
                    if (this is Output.Error) return Output.Error(errors)
                    nickname = (this as Output.Success).result
                    input.progressCallback(PROGRESS_50)
                }
            }
        }
        input.progressCallback(PROGRESS_80)

        // The wallet must exist before the addresses below are read from the account info state
        // flows.
        createWalletUseCase.execute(CreateWalletUseCase.Input(backUpWords, nickname)).apply {
            if (this is Output.Error) return Output.Error(errors)
        }

        // A flow with no value yet stores an empty address rather than failing.
        val btcAddress = accountInfoInteractor.btcAccountInfoSF.value?.address ?: ""
        val selleTixAddress = accountInfoInteractor.selleTixAccountInfoSF.value?.address ?: ""
        val menaAddress = accountInfoInteractor.menaAccountInfoSF.value?.address ?: ""

        val entity = ProxProfile(
            0L,
            nickname,
            1L,
            btcAddress = btcAddress,
            selletixAddress = selleTixAddress,
            menaAddress = menaAddress
        )

        val profileId = profileDataRepo.insertIgnoreProfile(entity)

        // A -1 id is treated as a failed insert and stops the restore. Otherwise the new id
        // becomes the current profile id.
        if (profileId == -1L) {
            return Output.Error(listOf(ProxError.GeneralError()))
        } else {
            profileRepo.profileId = profileId
        }

        profileRepo.nickname = nickname

        getOrCreateConversationUseCase.execute(GetOrCreateConversationUseCase.Input(nickname))

        profileRepo.setLastBackUpDate()

        // Rates are fetched one after another on IO and are not awaited, so their failures never
        // change the result and execute may return before they finish.
        GlobalScope.launch(Dispatchers.IO) {
            getBtcExchangeRatesUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
            getMenaExchangeRatesUseCase.execute(Unit)
        }

        startCoreServicesUseCase.execute(Unit)
        openFireSessionManager.register()

        Timber.i("user restored...btc: $btcAddress; selletix: $selleTixAddress LOG_WALLET")

        input.progressCallback(PROGRESS_90)

        // The server profile is downloaded only after a server restore. It runs on the Main
        // dispatcher and is awaited before 100 is reported.
        if (!input.isWalletMode) {
            withContext(Dispatchers.Main) {
                downloadAndSaveProfileFromServerUseCase.execute(DownloadAndSaveProfileFromServerUseCase.Input(nickname))
            }
        }

        input.progressCallback(PROGRESS_100)

        return Output.Success(true)
    }

    /**
     * progressCallback is called directly from execute, on whatever context execute runs in, with
     * values that only ever increase.
     */
    class Input(
        val backUpWords: Array<String>,
        val isWalletMode: Boolean = false,
        val progressCallback: (Int) -> Unit
    )

    companion object {
        const val PROGRESS_10 = 10
        const val PROGRESS_100 = 100
        const val PROGRESS_30 = 30
        const val PROGRESS_50 = 50
        const val PROGRESS_80 = 80
        const val PROGRESS_90 = 90
    }
}
