/*
 * Makes sure the BTC (or testnet), SELLETIX and MENA wallet backends each have a master seed
 * bound, then checks account indexes and requests an address for each. execute reads the stored
 * master seed index and asks each backend for its active seed. A backend whose lookup errors or
 * returns id -1 gets the stored index set on it. If any of those sets fails,
 * restoreMasterSeedIndex finds the seed labelled with the profile nickname and saves its id, then
 * all three backends are set again, throwing on any failure. Only after that do the account index
 * checks and address calls run.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class SyncWalletUseCase (
    private val walletSettingsRepo: WalletSettingsRepo,
    private val getActiveMasterSeedUseCase: GetActiveMasterSeedUseCase,
    private val setMasterSeedUseCase: SetMasterSeedUseCase,
    private val getBtcAddressUseCase: GetBtcAddressUseCase,
    private val getSelletixAddressUseCase: GetSelletixAddressUseCase,
    private val getMenaAddressUseCase: CreateMenaAddressUseCase,
    private val profileInteractor: ProfileInteractor,
    private val checkSelletixAccountIndexUseCase: CheckSelletixAccountIndexUseCase,
    private val checkBtcAccountIndexUseCase: CheckBtcAccountIndexUseCase,
    private val checkMenaAccountIndexUseCase: CheckMenaAccountIndexUseCase,
    private val getMasterSeedsInfoUseCase: GetMasterSeedsInfoUseCase,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Output<Boolean>>() {

    /**
     * Picks the first seed whose label equals the given label, saves its id as the stored master
     * seed index and returns it. An Error from the info lookup is handled the same as no match,
     * and both throw. For example, a label matching a seed with id 3 stores 3 and returns 3.
     */
    suspend fun restoreMasterSeedIndex(masterSeedLabel: String): Int {
        val getMasterSeedsInfoResutl = getMasterSeedsInfoUseCase.execute(Unit)

        val neededMasterSeed = when (getMasterSeedsInfoResutl) {
            is Output.Success -> getMasterSeedsInfoResutl.result.firstOrNull{it.label == masterSeedLabel}
            else -> null
        }

        return (neededMasterSeed ?: throw IllegalStateException("Something is not OK with MasterSeed..." )).id.also {
            walletSettingsRepo.setMasterSeedIndex(it)
            Timber.i("We have a saved master seed with index: $it...let's fix it")
        }
    }


    override suspend fun execute(input: Unit): Output<Boolean> {
        Timber.d("Start syncing...")

        // A missing profile or nickname throws, because the nickname is both the seed label used
        // for repair and the input to the account index checks.
        val profileNickname = profileInteractor.getMyProfile()?.nickname ?:
            throw IllegalStateException("No profile nickname, WTF")

        // adding proper btc network
        val btcNetwork = if (appDebugInfoProvider.isTestNet())
                            WalletBackend.TBC
                         else
                             WalletBackend.BTC


        var resultBtc: Output<Unit>? = null
        var resultSelletix: Output<Unit>? = null
        var resultMena: Output<Unit>? = null

        // Declared var because repair replaces it with the id found by label, and the later sets
        // use that id.
        var masterSeedIndex = walletSettingsRepo.getMasterSeedIndex()
        kotlin.run {
            resultBtc = getActiveMasterSeedUseCase.execute(GetActiveMasterSeedUseCase.Input(btcNetwork)).let {
                // A successful lookup with id -1 counts as no seed bound, just like an error, so
                // the stored index is set. Any other result leaves the backend unchanged and
                // counts as success.
                if (
                    it is Output.Error ||
                    (it is Output.Success && it.result.id == -1)
                ) {
                    setMasterSeedUseCase.execute(masterSeedIndex, btcNetwork)
                } else {
                    Output.Success(Unit)
                }
            }

            resultSelletix = getActiveMasterSeedUseCase.execute(GetActiveMasterSeedUseCase.Input(WalletBackend.SELLETIX)).let {
                if (
                    it is Output.Error ||
                    (it is Output.Success && it.result.id == -1)
                ) {
                    setMasterSeedUseCase.execute(masterSeedIndex, WalletBackend.SELLETIX)
                } else {
                    Output.Success(Unit)
                }
            }

            resultMena = getActiveMasterSeedUseCase.execute(GetActiveMasterSeedUseCase.Input(WalletBackend.MENA)).let {
                if (
                    it is Output.Error ||
                    (it is Output.Success && it.result.id == -1)
                ) {
                    setMasterSeedUseCase.execute(masterSeedIndex, WalletBackend.MENA)
                } else {
                    Output.Success(Unit)
                }
            }

            // One failed set is enough to trigger repair, and repair resets all three backends,
            // not only the ones that failed.
            if (
                resultSelletix is Output.Error ||
                resultBtc is Output.Error ||
                resultMena is Output.Error
            ) {
                Timber.d("Something is not ok with masterseed index, try to repair")
                masterSeedIndex = restoreMasterSeedIndex(profileNickname)

                // All three backends are set before any result is checked, so an error is thrown
                // only after every attempt; the first failure in SELLETIX, MENA, BTC order is
                // reported.
                val resultSelletixInner = setMasterSeedUseCase.execute(masterSeedIndex, WalletBackend.SELLETIX)
                val resultMenaInner = setMasterSeedUseCase.execute(masterSeedIndex, WalletBackend.MENA)
                val resultBtcInner = setMasterSeedUseCase.execute(masterSeedIndex, btcNetwork)

                if (resultSelletixInner is Output.Error) {
                    throw IllegalStateException("There is no SELLETIX account with such masterseed index: $masterSeedIndex")
                }
                if (resultMenaInner is Output.Error) {
                    throw IllegalStateException("There is no MENA account with such masterseed index: $masterSeedIndex")
                }
                if (resultBtcInner is Output.Error) {
                    throw IllegalStateException("There is no BTC account with such masterseed index: $masterSeedIndex")
                }
            }
        }

        // These run only once every backend has a seed bound, since any throw above ends execute
        // before reaching them.
        checkBtcAccountIndexUseCase.execute(profileNickname)
        checkSelletixAccountIndexUseCase.execute(profileNickname)
        checkMenaAccountIndexUseCase.execute(profileNickname)


        Timber.d("Current thread: ${Thread.currentThread()}")

        // The address results are not inspected, so Success(true) is returned whenever no
        // exception escapes.
        getBtcAddressUseCase.execute(Unit)
        getSelletixAddressUseCase.execute(Unit)
        getMenaAddressUseCase.execute(Unit)

        return Output.Success(true)
    }
}
