package app.photoeditor

import timber.log.Timber

/**
 * Error side of saving a crop: the failure is only logged and the editor stays open.
 */
object SaveResultIgnoringCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "photo editor: saving the crop failed")
    }
}
