/*
 * Writes the local profile into the user's server vCard over an OpenFire connection and reports
 * the outcome as an Output. The existing vCard is loaded first and only the fields keyed by the
 * constants below are set, so other vCard fields are kept before it is saved back. A response
 * other than Executed becomes a connection error, and any thrown error becomes a general error.
 */
package me.solvotix.android.domain.usecase

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.domain.model.ProxError
import timber.log.Timber

class UploadProfileToServerUseCase(
    private val openFireApi: OpenFireApi,
    private val profileInteractor: ProfileInteractor
) : UseCase<Unit, Output<OpenFireApi.ExecuteResponse<Unit>>>() {

    class Input(val proxProfile: ProxProfile)

    /**
     * Takes no input; the profile always comes from the profile interactor inside the connection
     * block.
     */
    override suspend fun execute(input: Unit): Output<OpenFireApi.ExecuteResponse<Unit>> {
        Timber.d("upload profile....")
        return try {
            val executedResponse = openFireApi.executeWithConnection {
                // Load the existing vCard and update only the app's fields
                withContext(Dispatchers.IO) {
                    val card = it.vCardManager.loadVCard()
                    val myProfile = profileInteractor.getMyProfile()
                    // With no local profile nothing is saved, yet the block still completes, so an
                    // Executed response still maps to success.
                    if (myProfile == null) {
                        Timber.d("myProfile is null")
                    } else {
                        Timber.d("myProfile to upload: $myProfile")
                        card.setField(PROX_VERSION, myProfile.version.toString())
                        card.setField(PROX_NICKNAME, myProfile.nickname)
                        card.setField(PROX_BTCADDRESS, myProfile.btcAddress)
                        card.setField(PROX_RUBTCADDRESS, myProfile.selletixAddress)
                        card.setField(PROX_MENAADDRESS, myProfile.menaAddress)
                        card.setField(PROX_BTAVATARHASH, myProfile.btAvatarHash)
                        card.setField(PROX_FULLAVATARURL, myProfile.fullAvatarUrl)
                        card.setField(PROX_LINKURL, myProfile.link)
                        card.setField(PROX_HEADLINE, myProfile.fullName)
                        card.setField(PROX_MESSAGE, myProfile.description)

                        card.setField(PROX_HEX_COLOR, myProfile.userColorHex.toString())

                        it.vCardManager.saveVCard(card)
                        Timber.d("vcard is uploaded!")
                    }
                }
            }
            if (executedResponse is OpenFireApi.ExecuteResponse.Executed) {
                Output.Success(executedResponse)
            } else Output.Error(listOf(ProxError.ConnectionError()))
        } catch (e: Throwable) {
            Timber.d("Unable to upload profile ${Log.getStackTraceString(e)}")
            return Output.Error(listOf(ProxError.GeneralError(e)))
        }
    }


}

/**
 * Keys of the vCard fields this upload writes; headline and message use the FN and DESC keys,
 * while the deprecated keys below are not written here.
 */
const val PROX_VERSION = "PROX_VERSION"
const val PROX_NICKNAME = "NICKNAME"
const val PROX_BTCADDRESS = "PROX_BTCADDRESS"
const val PROX_RUBTCADDRESS = "PROX_RUBTCADDRESS"
const val PROX_MENAADDRESS = "PROX_MENAADDRESS"
const val PROX_BTAVATARHASH = "PROX_BTAVATARHASH"
const val PROX_FULLAVATARURL = "PROX_FULLAVATARURL"
const val PROX_LINKURL = "PROX_LINKURL"
const val PROX_HEADLINE = "FN"
const val PROX_HEADLINE_DEPRECATED = "PROX_HEADLINE"
const val PROX_MESSAGE = "DESC"
const val PROX_MESSAGE_DEPRECATED = "PROX_MESSAGE"
const val PROX_HEX_COLOR = "PROX_HEX_COLOR"
