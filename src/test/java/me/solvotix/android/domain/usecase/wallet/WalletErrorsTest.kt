/*
 * Checks which error the fee estimate returns in three cases. With no database it reports not
 * ready, for a malformed address it reports an invalid address, and for a valid address from an
 * empty wallet it reports no funds.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import com.gallelin.walletcore.model.WalletBackend
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WalletErrorsTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    /**
     * Account 0, 10,000 satoshi at rate 1000; only the address varies between cases.
     */
    private fun input(to: String) = GetEstimatedFeeUseCase.Input(WalletBackend.BTC, 0, to, "", 10_000, 1000)
    /**
     * Fails the test unless the output is an Error that holds exactly one error.
     */
    private fun Output<*>.error() = (this as Output.Error).errors.single()

    @Test
    fun invalidAddressNoFundsAndCoreNotStarted() = runBlocking {
        val koin = ProgramKoin.start()
        val fee = koin.get<GetEstimatedFeeUseCase>()
        // With the database destroyed and no wallet, even a well-formed address gives
        // NotReadyError.
        koin.get<DestroyDbUseCase>().execute(Unit)
        assertTrue(fee.execute(input("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq")).error() is ProxError.NotReadyError)

        WalletKoin.createBtcWallet(koin)
        assertTrue(fee.execute(input("not an address")).error() is ProxError.InvalidAddressError)
        // The new wallet is unfunded, so a well-formed address gets as far as the funds check.
        assertTrue(fee.execute(input("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq")).error() is ProxError.NoFundError)
    }
}
