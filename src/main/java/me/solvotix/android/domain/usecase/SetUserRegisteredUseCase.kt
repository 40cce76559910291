/*
 * Records a newly registered user. It builds a local profile from the given nickname and the
 * current wallet addresses, and inserts it. It then saves the nickname and the new row id as the
 * current profile and gets or creates a conversation for that nickname. A wallet state flow that
 * holds no account info yet leaves that address stored as an empty string.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.AccountInfoHolder
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import timber.log.Timber

class SetUserRegisteredUseCase(
    private val profileRepo: ProfileRepository,
    private val profileDataRepo: ProfileDataRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase
) : UseCase<String, Output<Unit>>() {
    override suspend fun execute(nick: String): Output<Unit> {
        // Each state value is cast to AccountInfoHolder?. A null value gives an empty address, so
        // registration goes ahead even before that wallet has loaded.
        val btcAccountInfoFile = accountInfoInteractor.btcAccountInfoSF.value as AccountInfoHolder?
        val btcAddress = btcAccountInfoFile?.address ?: ""
        val selleTixAccountInfoHolder =
            accountInfoInteractor.selleTixAccountInfoSF.value as AccountInfoHolder?
        val selletixAddress = selleTixAccountInfoHolder?.address ?: ""

        val menaAccountInfoHolder =
            accountInfoInteractor.menaAccountInfoSF.value as AccountInfoHolder?
        val menaAddress = menaAccountInfoHolder?.address ?: ""
        Timber.i("Gotcha user registered...btc: $btcAddress; selletix: $selletixAddress LOG_WALLET nickname: $nick")
        val profile = ProxProfile(
            0L,
            nick,
            1L,
            selletixAddress = selletixAddress,
            btcAddress = btcAddress,
            menaAddress = menaAddress
        )
        val newId = profileDataRepo.insertIgnoreProfile(profile)
        // An id of -1 is treated as a failed insert. The error is returned before the nickname,
        // profile id or conversation are touched, so the previous profile stays selected.
        if (newId == -1L) {
            return Output.Error(listOf(ProxError.GeneralError()))
        }
        // Saved only after a successful insert, so the nickname and profileId both point at the
        // row that ProfileInteractor reads by profileId.
        profileRepo.nickname = nick
        profileRepo.profileId = newId
        // The result of this call is not checked. Success is returned once the profile is saved.
        getOrCreateConversationUseCase.execute(GetOrCreateConversationUseCase.Input(nick))
        return Output.Success(Unit)
    }
}
