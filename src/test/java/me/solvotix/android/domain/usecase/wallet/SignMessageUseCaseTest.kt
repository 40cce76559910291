/*
 * Checks that signing a message with a wallet's mnemonic gives a signature whose recovered public
 * key matches the key the use case returns. It also checks that an empty mnemonic yields an error
 * result rather than a signature.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.Output
import org.bitcoinj.core.ECKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SignMessageUseCaseTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun signsWithTheWalletKey() = runBlocking {
        val koin = ProgramKoin.start()
        // The mnemonic returned here is the one the wallet's keys were derived from.
        val words = WalletKoin.createBtcWallet(koin)
        val signed = (koin.get<SignMessageUseCase>().execute(SignMessageUseCase.Input(words, "server key")) as Output.Success).result
        // the signature names the key that made it, and that key is the one handed back
        assertEquals(signed.publicKey, ECKey.signedMessageToKey("server key", signed.signedMessage).publicKeyAsHex)
        // An empty mnemonic comes back as Output.Error, not as a thrown exception.
        assertTrue(koin.get<SignMessageUseCase>().execute(SignMessageUseCase.Input("", "server key")) is Output.Error)
    }
}
