/*
 * Drives edit profile from the wallet home through Robolectric: the test types a headline and a
 * link, drags the colour selector, submits, then checks the stored profile, the queued upload work
 * and the Preview screen opened from the home menu. ZalHome holds the state every step reads, such
 * as the activity, the navigation controller and the shown fragment, and ZalHome.stop ends it
 * after each test. Order matters: edits wait for loaded data, and Preview is opened only after the
 * save returns to the wallet home.
 */
package me.solvotix.android.presentation.zalnenia.edit

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Edit profile from the wallet home's first tab: headline, link and name colour are saved to the profile and previewed. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class EditProfileTest {
    /**
     * Runs once before the class's tests, so keystore.AndroidKeyStoreStandIn is installed before
     * ZalHome builds any screen.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun editedProfileIsSavedAndPreviewed() {
        val koin = GlobalContext.get()
        val edit = ZalHome.editProfile()
        assertEquals(R.id.editFragment, ZalHome.nav.currentDestination?.id)
        // Waits for the view model to report loaded data, so the edits below land on the loaded
        // form.
        ZalHome.until { edit.lazyViewModel.viewStateLD.value?.loadedData == true }
        Screens.shot(ZalHome.home, "edit-profile")
        // The colour before the drag, kept to prove that the gesture changed it.
        val before = edit.binding!!.colorSelectorView.getSelectedColor()
        edit.binding!!.run {
            editTextHeadline.setText("Coffee and chess")
            editTextLink.setText("example.org")
            val t = SystemClock.uptimeMillis()
            // A down at x 300, then a move and an up at x 150, all at y 10 and 50 ms apart, make a
            // leftward drag of 150 px across the selector.
            colorSelectorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
            colorSelectorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 10f, 0))
            colorSelectorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150f, 10f, 0))
        }
        // Lets the main-thread work queued by the gesture run before the colour is read again.
        ZalHome.idle()
        val colour = edit.binding!!.colorSelectorView.getSelectedColor()
        assertNotEquals(before, colour)
        shadowOf(ZalHome.home).clickMenuItem(R.id.action_submit)
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.zalneNiaFragment }
        assertEquals(R.id.zalneNiaFragment, ZalHome.nav.currentDestination?.id)
        // getProfile is a suspending call, so it is wrapped in runBlocking; the !! fails the test
        // at once if no profile was stored.
        val saved = runBlocking { koin.get<ProfileDataRepo>().getProfile(koin.get<ProfileRepository>().profileId)!! }
        assertEquals("Coffee and chess", saved.fullName)
        assertEquals("http://example.org", saved.link)
        assertEquals(colour, saved.userColorHex)
        // and the upload of the new profile to the server is queued
        assertTrue(WorkManager.getInstance(ZalHome.home).getWorkInfosForUniqueWork("UploadProfileWorker").get().isNotEmpty())

        // the wallet home's menu: Preview shows the saved profile as others see it
        (ZalHome.shown as ZalneNiaFragment).binding!!.imageViewMenu.performClick()
        // The menu rows exist only after a layout, so the content is measured at 600 px wide and
        // laid out at 600x2000 px; child 0 is then tapped as Preview.
        val list = shadowOf(ZalHome.home.application).latestPopupWindow.contentView as ViewGroup
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 600, 2000)
        list.getChildAt(0).performClick()
        ZalHome.idle()
        assertEquals(R.id.previewSolvotixFragment, ZalHome.nav.currentDestination?.id)
        val preview = ZalHome.shown as PreviewSolvotixFragment
        // The headline fills in later, so the test waits for it before the screenshot and the
        // asserts.
        ZalHome.until { preview.binding!!.textViewHeadline.text.isNotEmpty() }
        Screens.shot(ZalHome.home, "people-your-solvotix")
        assertEquals("Coffee and chess", preview.binding!!.textViewHeadline.text.toString())
        assertEquals("http://example.org", preview.binding!!.textViewLink.text.toString())
        assertTrue(preview.binding!!.textViewHeadline.isShown && preview.binding!!.textViewLink.isShown)
    }
}
