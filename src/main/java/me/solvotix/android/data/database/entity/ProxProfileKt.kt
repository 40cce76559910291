@file:JvmName("ProxProfileKt")

package me.solvotix.android.data.database.entity

const val PROFILE_TYPE_BOT = "bot"

fun isBot(user: ProxProfile?): Boolean {
    return user?.type == PROFILE_TYPE_BOT
}

/**
 * True when oldProfile is null. Otherwise false only if fullName, description, both colors, link,
 * blocked, the three addresses, btAvatarUri and fullAvatarUrl all match. Other fields are never
 * compared.
 */
fun ProxProfile.isProfileReallyUpdated(oldProfile: ProxProfile?): Boolean {
    return oldProfile == null ||
            (!(this.fullName == oldProfile.fullName
                    && this.description == oldProfile.description
                    && this.userColorHex == oldProfile.userColorHex
                    && this.userColorPos == oldProfile.userColorPos
                    && this.link == oldProfile.link
                    && this.blocked == oldProfile.blocked
                    && this.btcAddress == oldProfile.btcAddress
                    && this.selletixAddress == oldProfile.selletixAddress
                    && this.menaAddress == oldProfile.menaAddress
                    && this.btAvatarUri == oldProfile.btAvatarUri
                    && this.fullAvatarUrl == oldProfile.fullAvatarUrl)
                    )
}
