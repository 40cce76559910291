/*
 * Three tests reach the backup-words screen from the wallet, each with its own setup. A stored PIN
 * makes the profile tab's help button ask for that PIN through the PIN sheet. With no PIN, the
 * tab's make-backup button goes straight on. A recorded last backup date makes the menu's backup
 * item open the additional-backup screen, whose button waits for a checkbox. Each test ends by
 * checking the nav controller's current destination. ZalHome.stop in @After tears down the rates
 * service, wallet core, socket client, gateway and Koin.
 */
package me.solvotix.android.presentation.zalnenia

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.wallet.WalletKoin
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Where the wallet leads to a backup: the profile tab's help (PIN first when one is set), its make-backup (no PIN set) and the menu's backup after a first one. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BackupEntriesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun backupHelpAsksThePinThenShowsTheWords() {
        // The PIN is stored before the wallet opens, so the help flow finds a PIN already set.
        GlobalContext.get().get<EncryptedPrefsInteractor>().setCurrentPinCode("123456")
        val wallet = ZalHome.wallet()
        runBlocking { WalletKoin.createBtcWallet(GlobalContext.get()) }
        ZalHome.until { wallet.childFragmentManager.fragments.any { it is SolvotixTabFragment && it.binding != null } }
        wallet.childFragmentManager.fragments.filterIsInstance<SolvotixTabFragment>().single().binding!!.btnHelpBackup.performClick()
        ZalHome.idle()
        val help = ZalHome.shown as HelpBackupFragment
        Screens.shot(ZalHome.home, "backup-help")
        help.binding!!.makeBackupBtn.performClick()
        ZalHome.idle()
        // Still on help: with a PIN set, the tap opens the PIN sheet instead of navigating.
        assertEquals(R.id.helpBackupFragment, ZalHome.nav.currentDestination?.id)
        // type taps each digit's key (0 is button11) and runs the looper; the correct PIN then
        // moves on to the words.
        WalletMenu.type(WalletMenu.sheet(help), "123456")
        assertEquals(R.id.backupWordsFragment, ZalHome.nav.currentDestination?.id)
    }

    @Test
    fun makeBackupWithoutAPinShowsTheWords() {
        val wallet = ZalHome.wallet()
        runBlocking { WalletKoin.createBtcWallet(GlobalContext.get()) }
        // isShown == true is false while binding is null, so this one wait covers both the view
        // existing and the missing-backup block appearing.
        ZalHome.until { wallet.childFragmentManager.fragments.any { it is SolvotixTabFragment && it.binding?.backupMissingBlock?.isShown == true } }
        wallet.childFragmentManager.fragments.filterIsInstance<SolvotixTabFragment>().single().binding!!.btnMakeBackup.performClick()
        ZalHome.idle()
        assertEquals(R.id.backupWordsFragment, ZalHome.nav.currentDestination?.id)
    }

    @Test
    fun menuBackupAfterAFirstOneOffersTheAdditionalBackup() {
        GlobalContext.get().get<ProfileRepository>().setLastBackUpDate()
        runBlocking { WalletKoin.createBtcWallet(GlobalContext.get()) }
        val additional = WalletMenu.pick(R.string.my_darxx_make_a_backup) as AdditionalBackupFragment
        val binding = additional.binding!!
        Screens.shot(ZalHome.home, "backup-additional")
        // The backup button stays disabled until the message checkbox is ticked.
        assertFalse(binding.makeBackupBtn.isEnabled)
        binding.messageCheckbox.performClick()
        binding.makeBackupBtn.performClick()
        ZalHome.idle()
        assertEquals(R.id.backupWordsFragment, ZalHome.nav.currentDestination?.id)
    }
}
