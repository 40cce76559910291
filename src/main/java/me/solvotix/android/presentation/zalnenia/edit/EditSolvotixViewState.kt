/*
 * Holds mutable edit-screen state: text fields, flags, colors, an optional profile and three photo
 * sources that photo chooses between.
 */
package me.solvotix.android.presentation.zalnenia.edit

import me.solvotix.android.data.database.entity.ProxProfile

data class EditSolvotixViewState(
    var colorId: Int = 0,
    var avatarPhoto: String = "",
    var fullSizePhoto: String = "",
    var fullPhotoFromVCard: String = "",
    var headline: String = "",
    var message: String = "",
    var link: String = "",
    var nickName: String = "",
    var enableEditMode: Boolean = false,
    var toolbarTextColor: Int = 0,
    var loadedData: Boolean = false,
    var profile: ProxProfile? = null
) {
    /**
     * Picks the first non-empty of fullSizePhoto, fullPhotoFromVCard and avatarPhoto, so a blank
     * full-size photo falls back to the vCard one; if all three are empty it returns an empty
     * string.
     */
    val photo: String get() = if (fullSizePhoto.isNotEmpty()) {
        fullSizePhoto
    } else if (fullPhotoFromVCard.isNotEmpty()) {
        fullPhotoFromVCard
    } else if (avatarPhoto.isNotEmpty()) {
        avatarPhoto
    } else ""
}
