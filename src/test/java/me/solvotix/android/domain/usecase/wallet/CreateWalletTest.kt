package me.solvotix.android.domain.usecase.wallet

import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.Output
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CreateWalletTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun restoringTheTwelveWordsGivesTheSameAddresses() = runBlocking {
        val koin = WalletKoin.start()
        val words = WalletKoin.createBtcWallet(koin)
        assertEquals(12, words.split(" ").size)
        assertEquals(words, (koin.get<GetMnemonicUseCase>().execute(Unit) as Output.Success).result)
        val info = (koin.get<GetBtcAccountInfoUseCase>().execute(0) as Output.Success).result
        assertTrue(info.receiveAddresses.first().startsWith("bc1q"))

        // a new database, restored from the same words
        koin.get<DestroyDbUseCase>().execute(Unit)
        WalletKoin.createBtcWallet(koin, words, "restored")
        val restored = (koin.get<GetBtcAccountInfoUseCase>().execute(0) as Output.Success).result
        assertEquals(info.receiveAddresses, restored.receiveAddresses)
        assertEquals(info.publicKey, restored.publicKey)
    }
}
