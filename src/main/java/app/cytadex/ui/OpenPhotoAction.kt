/*
 * Click action asking the fragment's view model to open a photo with the nickname, the current
 * view state's headline (null before any state) and the path.
 */
package app.cytadex.ui

import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class OpenPhotoAction(
    private val fragment: CytaDexFragment,
    private val avatarModel: ProfileAvatarModel,
    private val photoPath: String
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.openPhoto(
            avatarModel.nickname,
            fragment.viewModel.viewStateLD.value?.headline,
            photoPath
        )
    }
}
