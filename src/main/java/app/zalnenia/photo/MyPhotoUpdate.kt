package app.zalnenia.photo

import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentMyPhotoBinding
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoFragment
import org.koin.android.ext.android.getKoin

/**
 * Loads the user's own photo, given by its URI, into the zoomable photo view.
 */
class MyPhotoUpdate(
    private val fragment: MyPhotoFragment,
    private val photoUri: String
) : (FragmentMyPhotoBinding) -> Unit {

    override fun invoke(binding: FragmentMyPhotoBinding) {
        fragment.getKoin().get<AvatarProvider>().loadPhoto(binding.imageViewPhoto, photoUri)
    }
}
