/*
 * Holds a profile's nickname, color values and optional full and bt avatar references, with colors
 * defaulting to zero and references to null.
 */
package me.solvotix.android.data.file

data class ProfileAvatarModel(
    val nickname: String,
    val colorPos: Int = 0,
    val colorHex: Int = 0,

    val fullAvatarUri: String? = null,
    val fullAvatarUrl: String? = null,

    val btAvatarUri: String? = null,
    val btAvatarHash: String? = null
)
