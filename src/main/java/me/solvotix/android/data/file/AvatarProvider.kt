/*
 * Stores, finds and shows profile avatars. Avatar files are kept through ProxFileManager under
 * names built from a prefix ("bt", "full" or "network"), the nickname made safe for a path, and
 * either a version number or a content hash. Most of the file work runs on the io dispatcher. A
 * new or downloaded image goes through onAvatarUpdated, which writes a medium-size full file and a
 * small hashed bt file and returns a ProfileAvatarModel holding both URIs. The display methods
 * pick a source with getAvatarLink and fall back to a letter avatar coloured from
 * R.array.avatar_color.
 */
package me.solvotix.android.data.file

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvavex.imagecrop.CropImageView

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.ExecutionException

import me.solvotix.android.R
import me.solvotix.android.base.GlideApp
import me.solvotix.android.base.extensions.isInternetConnection
import me.solvotix.android.base.ui.ext.normalizeOrientation
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.ui.view.TextDrawable
import me.solvotix.android.base.ui.view.ZoomableImageLayout
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase
import me.solvotix.android.domain.usecase.Output

import timber.log.Timber

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The io dispatcher is where the suspend methods run their blocking Glide futures,
 * content-resolver probes and file writes.
 */
class AvatarProvider(private val appContext: Context,
        private val fileManager: ProxFileManager,
        private val io: CoroutineDispatcher,
        private val downloadFileViaNetworkUseCase: DownloadFileViaNetworkUseCase) {

    companion object {
        const val IMAGE_MAX_SIZE = 1024

        const val LARGE_AVATAR_SIZE_PX = 1536
        /**
         * Edge length of the centre-cropped bitmap that onAvatarUpdated saves as the full avatar
         * file.
         */
        const val MEDIUM_AVATAR_SIZE_PX = 768
        /**
         * Edge length of the small copy that onAvatarUpdated saves under a content hash.
         */
        const val BT_AVATAR_SIZE_PX = 144

        /**
         * JPEG quality for the small bt copy; QUALITY_FULL is passed to createFileFromBitmap for
         * the full file.
         */
        const val QUALITY_BT = 90
        const val QUALITY_FULL = 90

        /**
         * File names start with these prefixes, e.g. "full_nick_3" for nickname "nick" and version
         * 3, or "bt_nick_<hash>".
         */
        const val BT_PREFIX = "bt"
        const val FULL_PREFIX = "full"
        const val NETWORK_PREFIX = "network"

        /**
         * Inclusive index range in avatar_color whose colours get white letter text; every other
         * index gets black.
         */
        const val TOOLBAR_WHITE_START_OFFSET = 1
        const val TOOLBAR_WHITE_FINISH_OFFSET = 7
    }

    /**
     * The nickname must not be empty, because substring(0, 1) throws on an empty string. The text
     * colour comes from getToolbarTextColor so that the letter contrasts with its circle.
     */
    private fun createLetterDrawable(nickname: String, @ColorInt color: Int): TextDrawable {
        val letter = nickname.substring(0, 1)

        val font = ResourcesCompat.getFont(appContext, R.font.ibm_plex_sans_bold)

        return TextDrawable.builder()
                .beginConfig()
                .toUpperCase()
                .useFont(font)
                .textColor(getToolbarTextColor(color))
                .endConfig()
                .buildRound(letter, color)
    }

    /**
     * Clears the pending Glide request and the loaded resource of this view, so a recycled view
     * does not later receive an older image.
     */
    fun cancelLoad(imageView: ImageView) {
        GlideApp.with(imageView).clear(imageView)
    }

    @ColorInt
    private fun getAvatarColor(model: ProfileAvatarModel): Int {
        // A non-zero colorHex wins, so 0 counts as "unset". Otherwise colorPos indexes the
        // palette.
        if (model.colorHex != 0) return model.colorHex
        val colors = appContext.resources.obtainTypedArray(R.array.avatar_color)
        // An out-of-range position returns 0 after recycling the TypedArray. Every exit path
        // recycles it, because TypedArrays are pooled.
        if (model.colorPos < 0 || model.colorPos >= colors.length()) { colors.recycle(); return 0 }
        val color: Int = colors.getColor(model.colorPos, 0)
        colors.recycle()
        return color
    }

    /**
     * Downloads into a "network_<nick>_<version>" file, then reprocesses that file through
     * onAvatarUpdated into the full and bt files. Returns null when the download or that
     * processing fails.
     */
    suspend fun downloadAndPrepareAvatar(link: String, nickname: String, version: Long): ProfileAvatarModel? {
        Timber.d("downloadAndPrepareAvatar() nickname: $nickname; version:$version; $link; ")
        val fileName = "${NETWORK_PREFIX}_${fileNamePart(nickname)}_$version"
        val file = fileManager.createImageFile(appContext, fileName)
        val input = DownloadFileViaNetworkUseCase.Input(link, file)
        val output = downloadFileViaNetworkUseCase.execute(input)
        if (output is Output.Success) {
            val fileUri = fileManager.uriForFile(appContext, file)
            Timber.d("downloadAndPrepareAvatar() avatar downloaded successfully; uri: $fileUri")
            // An Output.Error from onAvatarUpdated fails the safe cast and becomes null.
            return (onAvatarUpdated(fileUri, nickname, version) as? Output.Success)?.result
        }
        Timber.d("downloadAndPrepareAvatar() avatar download failed")
        return null
    }

    /**
     * The size of the same palette that colorPos indexes in getAvatarColor.
     */
    fun getAvatarColorsCount(): Int {
        return appContext.resources.getIntArray(R.array.avatar_color).size
    }

    /**
     * Checks sources in order: the local full file, then the local bt file, then the remote URL. A
     * local URI is returned only if it can still be opened.
     */
    fun getAvatarLink(avatarModel: ProfileAvatarModel): String? {
        val btAvatarUri = avatarModel.btAvatarUri
        val fullAvatarUri = avatarModel.fullAvatarUri
        val fullAvatarUrl = avatarModel.fullAvatarUrl
        if (!fullAvatarUri.isNullOrEmpty()) {
            val uri = Uri.parse(fullAvatarUri)
            // Opening the stream is only a check that the content still exists and is readable.
            // Exceptions such as a missing file become null, and the stream is closed at once.
            val stream = runCatching { appContext.contentResolver.openInputStream(uri) }.getOrNull()
            if (stream != null) {
                stream.close()
                Timber.d("getAvatarLink(): fullAvatarUri -> $fullAvatarUri")
                return fullAvatarUri
            }
        }
        if (!btAvatarUri.isNullOrEmpty()) {
            val uri = Uri.parse(btAvatarUri)
            val stream = runCatching { appContext.contentResolver.openInputStream(uri) }.getOrNull()
            if (stream != null) {
                stream.close()
                Timber.d("getAvatarLink(): btAvatarUri -> $btAvatarUri")
                return btAvatarUri
            }
        }
        // The remote URL is returned only while online; offline, with no readable local file, the
        // result is null.
        if (!fullAvatarUrl.isNullOrEmpty() && appContext.isInternetConnection()) {
            Timber.d("getAvatarLink(): fullAvatarUrl -> $fullAvatarUrl")
            return fullAvatarUrl
        }
        return null
    }

    /**
     * Returns a model only when a bt file for this nickname and hash is already on disk; otherwise
     * null.
     */
    suspend fun getBtAvatarIfExists(nickname: String, hash: String): ProfileAvatarModel? {
        return withContext(io) {
            val fileName = makeBtFileName(nickname, hash)
            val exitedFile = fileManager.getImageFile(appContext, fileName)
            val fileUri = if (exitedFile.exists()) fileManager.uriForFile(appContext, exitedFile) else null
            if (fileUri == null) return@withContext null
            ProfileAvatarModel(
                    nickname = nickname,
                    fullAvatarUri = null,
                    btAvatarUri = fileUri,
                    btAvatarHash = hash)
        }
    }

    /**
     * Same lookup as getBtAvatarIfExists, but the full file is keyed by version instead of hash.
     */
    suspend fun getFullPhotoIfExits(nickname: String, version: Long): ProfileAvatarModel? {
        return withContext(io) {
            val fileName = makeFullFileName(nickname, version)
            val exitedFile = fileManager.getImageFile(appContext, fileName)
            val fileUri = if (exitedFile.exists()) fileManager.uriForFile(appContext, exitedFile) else null
            if (fileUri == null) return@withContext null
            ProfileAvatarModel(nickname = nickname, fullAvatarUri = fileUri, btAvatarUri = null, btAvatarHash = null)
        }
    }

    private fun makeBtFileName(nickname: String, hash: String) = "${BT_PREFIX}_${fileNamePart(nickname)}_$hash"

    private fun makeFullFileName(nickname: String, version: Long) = "${FULL_PREFIX}_${fileNamePart(nickname)}_$version"

    // Keeps a nickname within a single path segment
    private fun fileNamePart(nickname: String): String =
            nickname.replace('/', '_').replace('\\', '_').replace('\u0000', '_')

    // Loads the image as a circle-cropped bitmap of the given size, or null if loading fails
    private fun loadWithSize(uri: String, size: Int): Bitmap? {
        // submit(...).get() blocks the calling thread, so callers must run it off the main thread,
        // as makeAvatarIconCompat does on io.
        val future = GlideApp.with(appContext)
                .asBitmap()
                .circleCrop()
                .load(uri)
                .submit(size, size)
        // Load failures, including ExecutionException, become null so that the caller can draw the
        // letter avatar instead.
        return runCatching { future.get() }.getOrNull()
    }

    /**
     * Finds the colour's index in avatar_color and picks the text colour from it. For example,
     * index 3 gives white, while index 0 or 8 gives black. A colour not in the palette, such as a
     * custom colorHex, gives black. If the array holds a colour twice, the first index decides.
     */
    fun getToolbarTextColor(color:Int): Int {
        val colors = appContext.resources.obtainTypedArray(R.array.avatar_color)
        val colorsList = IntArray(colors.length())
        // create own list with colors
        for (i in 0 until colors.length()) {
            colorsList[i] = colors.getColor(i, 0)
        }
        colors.recycle()

        for (i in colorsList.indices) {
            if (color == colorsList[i]) {
                val textColor = if (i in TOOLBAR_WHITE_START_OFFSET..TOOLBAR_WHITE_FINISH_OFFSET) R.color.white else R.color.black
                return ContextCompat.getColor(appContext, textColor)
            }
        }

        return ContextCompat.getColor(appContext, R.color.black)
    }

    /**
     * The file name comes from a hash of the received bytes, so identical data always maps to the
     * same file. The 1 MiB value is passed as createFile's size limit. Any failure is logged and
     * returns null.
     */
    suspend fun handleReceivedBtAvatar(nickname: String, data: ByteArray): ProfileAvatarModel? {
        return withContext(io) {
            try {
                val stream = ByteArrayInputStream(data)
                val hash = fileManager.calculateHash(stream)
                // get hash and create filename
                val fileName = makeBtFileName(nickname, hash)
                val file = fileManager.createFile(appContext, fileName, data, 1 * 1024 * 1024)
                val fileUri = fileManager.uriForFile(appContext, file)
                return@withContext ProfileAvatarModel(nickname = nickname, fullAvatarUri = null, btAvatarUri = fileUri, btAvatarHash = hash)
            } catch (e: Exception) {
                Timber.e(e, "handleReceivedBtAvatar: failed")
                return@withContext null
            }
        }
    }

    /**
     * Unlike the bt variant, the file is keyed by version, not content. The size limit passed to
     * createFile is 5 MiB.
     */
    suspend fun handleReceivedFullAvatar(nickname: String, version: Long, data: ByteArray): ProfileAvatarModel? {
        return withContext(io) {
            try {
                val fileName = makeFullFileName(nickname, version)
                val file = fileManager.createFile(appContext, fileName, data, 5 * 1024 * 1024)
                val fileUri = fileManager.uriForFile(appContext, file)
                return@withContext ProfileAvatarModel(nickname = nickname, fullAvatarUri = fileUri, btAvatarUri = null, btAvatarHash = null)
            } catch (e: Exception) {
                Timber.e(e, "handleReceivedBtAvatar: failed")
                return@withContext null
            }
        }
    }

    /**
     * Runs on io because getAvatarLink opens streams and loadWithSize blocks. When there is no
     * link or the load fails, the letter drawable is rendered into a size×size bitmap.
     */
    suspend fun makeAvatarIconCompat(avatarModel: ProfileAvatarModel, size: Int): IconCompat {
        return withContext(io) {
            val link = getAvatarLink(avatarModel)
            val bitmap = link?.let { loadWithSize(it, size) }
                    ?: createLetterDrawable(avatarModel.nickname, getAvatarColor(avatarModel)).toBitmap(size, size)
            IconCompat.createWithBitmap(bitmap)
        }
    }

    /**
     * Tints the optional container with the avatar colour, then loads the link with the letter
     * drawable as placeholder.
     */
    fun loadAvatar(imageView: ImageView, container: View?, avatarModel: ProfileAvatarModel) {
        Timber.d("loadAvatar() try to load avatar for profile: $avatarModel")
        // Cancels any earlier request first so that a late result from it cannot overwrite this
        // avatar.
        cancelLoad(imageView)

        val avatarColor = getAvatarColor(avatarModel)
        val letterDrawable = createLetterDrawable(avatarModel.nickname, avatarColor)
        container?.backgroundTintList = ColorStateList.valueOf(avatarColor)

        val link = getAvatarLink(avatarModel)
        // Any non-blank link goes to Glide, circle-cropped; the letter shows until the image
        // arrives.
        if (!link.isNullOrBlank()) {
            GlideApp.with(imageView)
                    .load(link)
                    .circleCrop()
                    .placeholder(letterDrawable)
                    .into(imageView)
        } else if (link.isNullOrEmpty() && !avatarModel.btAvatarHash.isNullOrEmpty()) {
            // With no link but a known bt hash, nothing is set on the view here.
            Timber.d("Photo will appear soon...")
        } else {
                    // Reached when there is no link and no bt hash, or when the link is blank but
                    // not empty; both show the letter avatar.
                    imageView.setImageDrawable(letterDrawable)
        }
    }

    /**
     * Starts with the avatar_color_1 circle colour and replaces it only in the branches below.
     * first() throws on an empty nickname.
     */
    fun loadProfileAvatar(avatarView: AvatarView, avatarModel: ProfileAvatarModel, showBorder: Boolean = false) {
        Timber.d("loadProfileAvatar() try to load avatar for profile: $avatarModel")
        avatarView.showBorder = showBorder
        val avatarColor = ContextCompat.getColor(avatarView.context, R.color.avatar_color_1)
        val firstLetter = avatarModel.nickname.first().toString().uppercase(Locale.getDefault())
        avatarView.setCircleColor(avatarColor)

        val link = getAvatarLink(avatarModel)
        if (!link.isNullOrEmpty()) {
            avatarView.setPhoto(link)

            // When a photo link exists, colorHex still overrides the circle colour, but palette
            // positions are ignored in this branch.
            if (avatarModel.colorHex != 0) {
                avatarView.setCircleColor(avatarModel.colorHex)
            }

            avatarView.letter = firstLetter
            return
        }

        // A bt hash without a readable source keeps the default circle and the letter, and does
        // not clear any photo already shown.
        if (!avatarModel.btAvatarHash.isNullOrEmpty()) {
            avatarView.letter = firstLetter
            return
        }

        // The explicit colorHex comes first, then the palette position. With neither, the photo is
        // cleared and the default colour remains.
        if (avatarModel.colorHex != 0) {
            setAvatarColor(avatarView, avatarModel.colorHex, avatarModel.nickname)
        } else if (avatarModel.colorPos >= 0) {
            setAvatarColor(avatarView, getAvatarColor(avatarModel), avatarModel.nickname)
        } else {
            avatarView.clearPhoto()
        }

        avatarView.letter = firstLetter
    }

    /**
     * botAvatar is passed to Glide as the model, so it is loaded like a resource id rather than a
     * URI string.
     */
    fun loadBotAvatar(imageView: ImageView, botAvatar: Int) {
        GlideApp.with(imageView).asBitmap().circleCrop().load(botAvatar).into(imageView)
    }

    /**
     * A blank URI leaves the view cleared by cancelLoad. Otherwise the bitmap is loaded into a
     * CustomTarget and set by hand.
     */
    fun loadPhoto(imageView: ImageView, imageUri: String) {
        cancelLoad(imageView)

        if (!imageUri.isBlank()) {
            GlideApp.with(imageView).asBitmap().load(imageUri).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                // Swaps the view to the placeholder when Glide releases the bitmap, so the view
                // stops drawing a recycled bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
        }
    }

    /**
     * Same flow as the ImageView overload, but the clear callback leaves the zoomable view's
     * current bitmap untouched.
     */
    fun loadPhoto(view: ZoomableImageLayout, imageUri: String) {
        GlideApp.with(view).clear(view)

        if (!imageUri.isBlank()) {
            GlideApp.with(view).asBitmap().load(imageUri).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * EXIF orientation is read from the file descriptor and applied to the decoded bitmap, and use
     * closes the descriptor afterwards. Exceptions from openFileDescriptor reach the caller, and a
     * null bitmap leaves the crop view unchanged.
     */
    fun loadPhotoToEdit(cropImageView: CropImageView?, photoUri: String) {
        val uri = Uri.parse(photoUri)
        val descriptor = appContext.contentResolver.openFileDescriptor(uri, "r")
        descriptor?.use {
            val bitmap = fileManager.getBitmapFromUri(uri)?.normalizeOrientation(ExifInterface(it.fileDescriptor))
            if (bitmap != null) {
                cropImageView?.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Produces both stored copies from one source image. The source is centre-cropped to
     * MEDIUM_AVATAR_SIZE_PX and saved as the versioned full file. It is then scaled to
     * BT_AVATAR_SIZE_PX, JPEG-compressed, and saved under the hash of those exact bytes. Errors
     * become Output.Error instead of being thrown.
     */
    suspend fun onAvatarUpdated(
        uri: String,
        nickname: String,
        version: Long
    ): Output<ProfileAvatarModel> {
        return withContext(io) {
            val glide = GlideApp.with(appContext)
            val imageUri = Uri.parse(uri)
            val target = glide
                    .asBitmap()
                    .centerCrop()
                    .load(imageUri)
                    .submit(MEDIUM_AVATAR_SIZE_PX, MEDIUM_AVATAR_SIZE_PX)
            var bitmap: Bitmap
            try {
                // Blocks until Glide finishes; this is acceptable only because the block runs on
                // io.
                bitmap = target.get()
                val fullAvatarname = makeFullFileName(nickname, version)
                val full = fileManager.createFileFromBitmap(appContext, fullAvatarname, bitmap, QUALITY_FULL, 5 * 1024 * 1024)
                // The scaled copy is recycled once compressed, while the source bitmap stays owned
                // by Glide.
                val smallBitmap = Bitmap.createScaledBitmap(bitmap, BT_AVATAR_SIZE_PX, BT_AVATAR_SIZE_PX, false)
                val stream = ByteArrayOutputStream()
                smallBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_BT, stream)
                val data = stream.toByteArray()
                smallBitmap.recycle()
                // Hashing the compressed bytes makes the bt name content-addressed, matching how
                // handleReceivedBtAvatar names received data.
                val hash = fileManager.calculateHash(ByteArrayInputStream(data))
                val btAvatarname = makeBtFileName(nickname, hash)
                val bt = fileManager.createFile(appContext, btAvatarname, data, 1 * 1024 * 1024)
                val btUri = fileManager.uriForFile(appContext, bt)
                val fullUri = fileManager.uriForFile(appContext, full)
                val result = ProfileAvatarModel(nickname = nickname, fullAvatarUri = fullUri, btAvatarUri = btUri, btAvatarHash = hash)
                Output.Success(result)
            } catch (e: ExecutionException) {
                Output.Error(listOf(ProxError.FileNotFoundError(e)))
            } catch (e: FileSystemException) {
                Output.Error(listOf(ProxError.NotEnoughSpaceError(e)))
            } catch (e: Exception) {
                Timber.e(e, "onAvatarUpdated failed")
                Output.Error(listOf(ProxError.GeneralError(e)))
            } finally {
                // Returns the bitmap to Glide on every path, which works only because nothing
                // keeps the bitmap after the files are written.
                glide.clear(target)
            }
        }
    }

    /**
     * Writes the cropped bitmap as JPEG at quality 80 to the URI from getSaveUri. If there is no
     * cropped bitmap or no URI, neither callback runs.
     */
    fun saveImage(cropImageView: CropImageView, onSuccessCallback: (Uri) -> Unit, onErrorCallback: (Throwable) -> Unit) {
        val croppedBitmap = cropImageView.getCroppedBitmap()
        val context = cropImageView.context

        croppedBitmap?.let {
            fileManager.getSaveUri(context)?.let { uri ->
                context.contentResolver?.openOutputStream(uri).use {
                    try {
                        // If openOutputStream returned null, compress throws, and the catch
                        // reports that through onErrorCallback.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                        onSuccessCallback(uri)
                    } catch (e: Throwable) {
                        onErrorCallback(e)
                    }
                }
            }
            // The cropped bitmap is recycled whether or not saving succeeded, so callers must not
            // keep it.
            it.recycle()
        }
    }

    /**
     * Clears the photo first so that the coloured circle and letter show. As in loadProfileAvatar,
     * the nickname must not be empty.
     */
    fun setAvatarColor(avatarView: AvatarView, color: Int, nickname: String) {
        avatarView.clearPhoto()
        avatarView.setCircleColor(color)
        avatarView.letter = nickname.first().toString().uppercase(Locale.getDefault())
    }
}
