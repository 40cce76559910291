/*
 * Creates a wallet through ProgramKoin.createWallet while capturing every log message. It then
 * checks the returned words, the mnemonic read back, the three addresses kept in
 * WalletSettingsRepo and the accounts on each backend.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import kotlinx.coroutines.runBlocking
import me.solvotix.android.di.ProgramKoin
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CreateWalletTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    /** A wallet from new words gets an account and address on each backend, stored in settings (restore: BackendAccountTest). */
    @Test
    fun createOnEachBackend() = runBlocking {
        val koin = ProgramKoin.start()
        val settings = koin.get<WalletSettingsRepo>()
        // Synchronized, since the tree is called from whichever thread happens to log.
        val logged = Collections.synchronizedList(mutableListOf<String>())
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        // uproot sits in finally, so the capturing tree is removed even if createWallet throws.
        val words = try { ProgramKoin.createWallet(koin) } finally { Timber.uproot(tree) }
        assertEquals(12, words.split(" ").size)
        // the new words never reach the log
        assertTrue(logged.none { words in it })
        // The mnemonic read back must equal the words createWallet returned.
        assertEquals(words, (koin.get<GetMnemonicUseCase>().execute(Unit) as Output.Success).result)
        val created = listOf(settings.getBTCAddress(), settings.getSelleTixAddress(), settings.getMenaAddress())
        assertTrue(created[0].startsWith("bc1q"))
        // Empty addresses are filtered out before distinct, so a missing address and two equal
        // addresses both leave fewer than 3.
        assertEquals(3, created.filter { it.isNotEmpty() }.distinct().size)
        for (backend in listOf(WalletBackend.SELLETIX, WalletBackend.MENA, WalletBackend.BTC))
            // Each backend must report exactly one account, labelled "alice".
            assertEquals(listOf("alice"), (koin.get<GetAccountsUseCase>().execute(backend) as Output.Success).result.map { it.label })
    }
}
