/*
 * Walks the backup flow on a wallet made for the test. The first test reads the words one by one,
 * opens the hint dialog, checks that retyping a word minus its last letter brings suggestions, and
 * ends on the success screen. The second test checks that cancel on the verify intro asks first
 * and stays on that screen. Each step drains the main looper before the next check.
 */
package me.solvotix.android.presentation.backup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.usecase.wallet.WalletKoin
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.home.HomeFixture.await
import me.solvotix.android.presentation.home.HomeFixture.openHome
import me.solvotix.android.HomeNavigationDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Backup from home: the twelve words one by one, then the retyped words checked, to the success screen. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BackupTest {
    /**
     * The keystore replacement is installed once, before any test of the class runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    private fun HomeActivity.destination() = findNavController(R.id.my_nav_host_fragment).currentDestination?.id
    /**
     * performClick calls the view's click handler directly, with no touch dispatch.
     */
    private fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Home of a user with a wallet, on the first backup word; returns home and the mnemonic. */
    private fun wordsScreen(): Pair<HomeActivity, List<String>> {
        val home = openHome().get()
        // The wallet is created in the GlobalContext Koin, the same one home resolves from.
        val words = runBlocking { WalletKoin.createBtcWallet(GlobalContext.get()) }.split(" ")
        home.findNavController(R.id.my_nav_host_fragment).navigate(HomeNavigationDirections.actionToBackupWordsFragment())
        // Waits until the first word is on screen, since the words load off the main thread.
        await { home.findViewById<TextView>(R.id.word)?.text?.isNotEmpty() == true }
        return home to words
    }

    @Test
    fun backupShowsTheWordsAndVerifiesThemToSuccess() {
        val (home, words) = wordsScreen()
        Screens.shot(home, "backup-words")
        // The hint opens a dialog; its positive button shows that it is the expected dialog.
        home.click(R.id.blockHint)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn) != null)
        ShadowDialog.getLatestDialog().dismiss()
        for (word in words) {
            assertEquals(word, home.findViewById<TextView>(R.id.word).text.toString())
            home.click(R.id.buttonNext)
            // With a condition that is always true, await drains the main looper once and returns.
            await { true }
        }
        // After the last word the flow moves to the verify intro.
        assertEquals(R.id.backupVerifyIntroFragment, home.destination())
        Screens.shot(home, "backup-verify-intro")
        home.click(R.id.verifyWordsBtn)
        await { home.destination() == R.id.backupVerificationFragment }
        Screens.shot(home, "backup-verification")
        for (word in words) {
            // A word minus its last letter must still produce suggestions.
            home.findViewById<EditText>(R.id.wordInput).setText(word.dropLast(1))
            assertTrue(home.findViewById<RecyclerView>(R.id.suggestions).adapter!!.itemCount > 0)
            home.findViewById<EditText>(R.id.wordInput).setText(word)
            home.click(R.id.nextButton)
            await { true }
        }
        assertEquals(R.id.backupVerificationFinishedFragment, home.destination())
        Screens.shot(home, "backup-successfully")
    }

    @Test
    fun cancelAsksFirst() {
        val (home, words) = wordsScreen()
        // Passes through every word to reach the verify intro, where cancel is tested.
        repeat(words.size) { home.click(R.id.buttonNext); await { true } }
        home.click(R.id.cancelBackupBtn)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.negativeBtn) != null)
        // Cancel only opened the dialog; the destination did not change.
        assertEquals(R.id.backupVerifyIntroFragment, home.destination())
    }
}
