/*
 * Loads a user's vCard over an XMPP connection and turns its fields into a ProxProfile, or null
 * when there is none. execute runs the load on Dispatchers.IO inside
 * openFireApi.executeWithConnection. The lambda writes its result into a local variable, which is
 * returned once the connection block ends. Any throwable is logged and swallowed, so a failed load
 * and a vCard without a usable version both give null.
 */
package me.solvotix.android.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.solvotix.android.base.util.toJid
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.xmpp.OpenFireApi

import org.jxmpp.jid.impl.JidCreate

import timber.log.Timber

class DownloadVCardProfileUseCase(
    private val openFireApi: OpenFireApi
) : UseCase<DownloadVCardProfileUseCase.Input, ProxProfile?>() {

    class Input(val nickname: String)

    override suspend fun execute(input: Input): ProxProfile? {

        Timber.d("JID: download started...for nickname: ${input.nickname}")

        /**
         * The value returned by executeWithConnection is ignored, so the profile leaves the block
         * only through this variable; if the lambda never assigns it, null is returned.
         */
        var profile: ProxProfile? = null

        try {

            openFireApi.executeWithConnection { xmppApis ->

                withContext(Dispatchers.IO) {

                    // JidCreate.entityBareFrom throws on a string that is not a valid bare JID,
                    // which lands in the catch below and yields null.
                    val downloadedVCard = xmppApis.vCardManager.loadVCard(JidCreate.entityBareFrom(input.nickname.toJid()))

                    // PROX_VERSION must parse as a Long; a missing or non-numeric value becomes
                    // null and rejects the whole vCard below.
                    val remoteVcardVersion = downloadedVCard?.getField("PROX_VERSION")?.toLongOrNull()

                    var firstName = downloadedVCard?.getField("FN")

                    val lastName = downloadedVCard?.getField("PROX_HEADLINE")

                    val fullAvatarUrl = downloadedVCard?.getField("PROX_FULLAVATARURL")

                    val message = downloadedVCard?.getField("PROX_MESSAGE")

                    var description = downloadedVCard?.getField("DESC")

                    val messageLingUrl = downloadedVCard?.getField("PROX_LINKURL")

                    // A missing or non-numeric colour becomes null here and is later stored as 0.
                    val avatarColor = downloadedVCard?.getField("PROX_HEX_COLOR")?.toIntOrNull()

                    val btcAddress = downloadedVCard?.getField("PROX_BTCADDRESS")

                    val selletixAddress = downloadedVCard?.getField("PROX_RUBTCADDRESS")

                    val menaAddress = downloadedVCard?.getField("PROX_MENAADDRESS")

                    // Returning from withContext skips the assignment to profile, so execute
                    // returns null.
                    if (remoteVcardVersion == null) {
                        Timber.d("remoteVcardVersion == null, return")
                        return@withContext null
                    }

                    val nickname = input.nickname

                    // An empty or missing FN falls back to PROX_HEADLINE; for example FN "" with
                    // headline "Ann" gives fullName "Ann", and both missing gives null.
                    firstName = firstName.takeIf { !it.isNullOrEmpty() } ?: lastName

                    // Description uses the same fallback, taking PROX_MESSAGE when DESC is null or
                    // empty.
                    description = description.takeIf { !it.isNullOrEmpty() } ?: message

                    // lastUpdated is the local download time, not a value read from the vCard.
                    val downloadedProfile = ProxProfile(
                        nickname = nickname,
                        version = remoteVcardVersion,
                        fullName = firstName,
                        description = description,
                        btcAddress = btcAddress,
                        selletixAddress = selletixAddress,
                        menaAddress = menaAddress,
                        fullAvatarUrl = fullAvatarUrl,
                        lastUpdated = System.currentTimeMillis(),
                        userColorHex = avatarColor ?: 0,
                        link = messageLingUrl
                    )

                    Timber.d(
                        "Downloaded profile for nickname: ${input.nickname} -> $downloadedProfile"
                    )

                    profile = downloadedProfile
                }
            }

        } catch (exception: Throwable) {
            // Every Throwable is logged at debug level and not rethrown, so callers see only a
            // null result.
            Timber.d(exception)
        }

        Timber.d("profile for nickname: ${input.nickname} version = ${profile?.version}")

        return profile
    }
}
