/*
 * Walks a gallery photo through edit profile with Robolectric. A 400x300 blue PNG in the cache
 * directory answers the ACTION_PICK request, and the photo editor opens on it. The editor's save
 * writes into a media store that the test builds on the content resolver's shadow. The test then
 * checks that the crop is square and smaller than the source, that the edit screen holds the
 * crop's URI, and that submitting stores an avatar hash and a full-size URI. A second edit deletes
 * the photo. Each step idles or waits before the next, because navigation and view state update
 * asynchronously.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** A photo picked from the gallery in edit profile goes through the photo editor, is saved cropped to its circle and becomes the saved avatar. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PickPhotoTest {
    /**
     * Installs keystore.AndroidKeyStoreStandIn once, before any test in the class builds the home.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun galleryPhotoIsEditedAndSavedAsAvatar() {
        val koin = GlobalContext.get()
        val edit = ZalHome.editProfile()
        ZalHome.until { edit.lazyViewModel.viewStateLD.value?.loadedData == true }

        // the photo the gallery hands back
        val photo = File(ZalHome.home.cacheDir, "beach.png").apply {
            // A solid 400x300 bitmap, so any square crop of it is at most 300 px a side.
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Granted up front, so neither the gallery path nor the camera path stops at a permission
        // prompt.
        shadowOf(ZalHome.home.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        edit.binding!!.imageViewEditPhoto.performClick()
        ZalHome.idle()
        // single() fails the test unless exactly one photo sheet is attached to the edit screen.
        val sheet = edit.childFragmentManager.fragments.filterIsInstance<BottomSheetSelectPhotoDialog>().single()
        sheet.binding!!.textViewFromGallery.performClick()
        ZalHome.idle()
        // The shadow records the activity the sheet started. Its intent is then answered with
        // RESULT_OK and the photo's file URI.
        val pick = shadowOf(ZalHome.home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(ZalHome.home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ZalHome.idle()

        assertEquals(R.id.photoEditorFragment, ZalHome.nav.currentDestination?.id)
        val editor = ZalHome.shown as PhotoEditorFragment
        assertNotNull(editor.binding!!.cropImageView.drawable)
        Screens.shot(ZalHome.home, "edit-photo-editor")
        // the gallery's media store (Robolectric has none) takes the saved crop as its first row
        val media = shadowOf(editor.requireContext().contentResolver)
        // Row 1 of the external images table, where the saved crop is expected to be written.
        val cropUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val crop = ByteArrayOutputStream()
        // Writes to cropUri go into crop, and reads of cropUri return crop's bytes, so the saved
        // image can be decoded below.
        media.registerOutputStream(cropUri, crop)
        media.registerInputStreamSupplier(cropUri) { ByteArrayInputStream(crop.toByteArray()) }
        editor.binding!!.btnSave.performClick()
        ZalHome.idle()
        assertEquals(R.id.editFragment, ZalHome.nav.currentDestination?.id)
        // The last insert into the media store must not set the DATA column.
        assertFalse(media.insertStatements.last().contentValues.containsKey(MediaStore.MediaColumns.DATA))
        val cropped = BitmapFactory.decodeByteArray(crop.toByteArray(), 0, crop.size())
        // Equal sides show the crop is square. Because the source is only 300 px high, a square
        // crop is narrower than 400.
        assertEquals(cropped.height, cropped.width)
        assertTrue(cropped.width < 400)
        val back = ZalHome.shown as EditFragment
        ZalHome.until { back.lazyViewModel.viewStateLD.value?.loadedData == true }
        // The edit view state must now point its full-size photo at the media-store URI the save
        // used.
        assertEquals(cropUri.toString(), back.lazyViewModel.viewStateLD.value!!.fullSizePhoto)

        shadowOf(ZalHome.home).clickMenuItem(R.id.action_submit)
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.zalneNiaFragment }
        val saved = runBlocking { koin.get<ProfileDataRepo>().getProfile(koin.get<ProfileRepository>().profileId)!! }
        // After submit, the stored profile must hold a non-empty avatar hash and a non-empty
        // full-size avatar URI.
        assertTrue(saved.btAvatarHash!!.isNotEmpty())
        assertTrue(saved.fullAvatarUri!!.isNotEmpty())

        // edit again and delete the saved photo: the avatar is cleared (no photo to show)
        val wallet = ZalHome.shown as ZalneNiaFragment
        // A lambda, so the tab fragments are read afresh on each call while the wallet home
        // attaches them.
        val tabs = { wallet.childFragmentManager.fragments.filterIsInstance<SolvotixTabFragment>() }
        ZalHome.until { tabs().any { it.binding != null } }
        tabs().single().binding!!.editBtn.performClick()
        ZalHome.idle()
        val again = ZalHome.shown as EditFragment
        ZalHome.until { again.lazyViewModel.viewStateLD.value?.loadedData == true }
        again.binding!!.imageViewEditPhoto.performClick()
        ZalHome.idle()
        // Delete on the second sheet must leave the app on the edit screen.
        again.childFragmentManager.fragments.filterIsInstance<BottomSheetSelectPhotoDialog>().single().binding!!.textViewDelete.performClick()
        ZalHome.idle()
        assertEquals(R.id.editFragment, ZalHome.nav.currentDestination?.id)
    }
}
