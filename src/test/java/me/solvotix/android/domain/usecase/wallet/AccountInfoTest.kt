/*
 * Creates a BTC wallet, funds its last receive address with 50 000 through Chain, and checks the
 * balance and spendable amount that the account-info use cases report for account 0.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.Output
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.walletcore.Chain

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AccountInfoTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun balanceAndSpendableAmount() = runBlocking {
        val koin = ProgramKoin.start()
        WalletKoin.createBtcWallet(koin)
        // The address comes from a query made before funding, so the second query must pick up the
        // new coins.
        val address = (koin.get<GetBtcAccountInfoUseCase>().execute(0) as Output.Success).result.receiveAddresses.last()
        Chain.fund("btc", address, 50_000)

        val info = (koin.get<GetBtcAccountInfoUseCase>().execute(0) as Output.Success).result
        assertEquals(50_000L, info.balance)
        // one P2WPKH input to one output (110 vbytes) at 2000 sat/kB costs 220
        val spendable = koin.get<GetBtcSpendableAmountUseCase>().execute(GetBtcSpendableAmountUseCase.Input(0, 2000))
        // The 50 000 balance minus the 220 fee gives 49 780.
        assertEquals(49_780L, (spendable as Output.Success).result)
    }
}
