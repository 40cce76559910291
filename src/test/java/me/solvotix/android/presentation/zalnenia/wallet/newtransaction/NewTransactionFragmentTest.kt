package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import androidx.appcompat.app.AppCompatActivity
import me.solvotix.android.R
import me.solvotix.android.di.CurrentFiatCurrencyUseCaseFactory
import me.solvotix.android.di.NotificationHelperDefinition
import me.solvotix.android.di.WalletPrefsDefinition
import me.solvotix.android.di.WalletPrefsRepoDefinition
import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.wallet.GetCurrentFiatCurrencyUseCase
import me.solvotix.android.domain.usecase.wallet.WalletKoin
import me.solvotix.android.presentation.zalnenia.NewTransactionViewModelDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config

/** Incoming transaction notice: the screen shows the received amount, its worth and the transaction id. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NewTransactionFragmentTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun showsReceivedAmount() {
        WalletKoin.start()
        loadKoinModules(module {
            single { WalletPrefsDefinition(this, it) }
            single<WalletCurrencyRepo> { WalletPrefsRepoDefinition(this, it) }
            factory { CurrentFiatCurrencyUseCaseFactory()(this, it) as GetCurrentFiatCurrencyUseCase }
            single { NotificationHelperDefinition(this, it) }
            viewModel<NewTransactionViewModel>(definition = NewTransactionViewModelDefinition)
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = NewTransactionFragment().apply {
            arguments = NewTransactionFragmentArgs.Builder(
                IncomingTransaction("tx-42", 1000, 150_000_000, 1_700_000_000, "BTC")
            ).build().toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val binding = fragment.binding!!
        assertEquals(activity.getString(R.string.bitcoin_format_balance, "1.5", "BTC"), binding.amountCrypto.text.toString())
        assertEquals("tx-42", binding.transactionId.text.toString())
    }
}
