/*
 * Shows the network fee bottom sheet on a bare AppCompatActivity, with a Koin module holding only
 * the sheet's view model and view builder. The sheet's generated args pass two fees. The test
 * checks that one card is built per fee and that Save returns the tapped fee. The result goes
 * through the activity's fragment manager under the request code "fee", which the args bundle
 * carries. ProgramKoin.stop ends the Koin started in the test.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.ARG_REQUEST_CODE
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.domain.model.wallet.FeeWithPriority.NetworkFeePriority
import me.solvotix.android.presentation.zalnenia.BottomSheetNetworkFeeChoiceViewModelFactory
import me.solvotix.android.presentation.zalnenia.NetworkFeeChoiceViewBuilderFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Network fee choice: the sheet lists one card per fee, and saving returns the tapped fee to the send screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BottomSheetNetworkFeeChoiceTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun savedFeeIsTheTappedOne() {
        // Starts Koin with the application context and just the two definitions the sheet
        // resolves.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                viewModel<BottomSheetNetworkFeeChoiceViewModel>(definition = BottomSheetNetworkFeeChoiceViewModelFactory)
                factory<NetworkFeeChoiceViewBuilder>(definition = NetworkFeeChoiceViewBuilderFactory)
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Two fees with different priorities and amounts, so the returned fee can be told apart
        // from the other.
        val low = FeeWithPriority(NetworkFeePriority.LOW_PRIORITY, 500, 1000)
        val normal = FeeWithPriority(NetworkFeePriority.NORMAL, 2000, 4000)
        val sheet = BottomSheetNetworkFeeChoice().apply {
            // ARG_REQUEST_CODE is added after toBundle and must equal the key the listener below
            // uses.
            arguments = BottomSheetNetworkFeeChoiceArgs.Builder(null, arrayOf(low, normal), "BTC", CurrencyEnum.USD, null, 0, "addr", "0.1")
                .build().toBundle().apply { putString(ARG_REQUEST_CODE, "fee") }
        }
        var chosen: FeeWithPriority? = null
        // The listener is registered before the sheet is shown, so the result is not missed. It
        // reads the parcelable under the sheet's result key.
        activity.supportFragmentManager.setFragmentResultListener("fee", activity) { _, result ->
            chosen = result.getParcelable(BottomSheetNetworkFeeChoice.PRIORITY_CHOICE_RESULT_KEY)
        }
        sheet.show(activity.supportFragmentManager, "fee")
        // Idles the main looper so the sheet's view, and with it binding, exist before the cards
        // are counted.
        ShadowLooper.idleMainLooper()

        val cards = sheet.binding!!.feesListContainer
        assertEquals(2, cards.childCount)
        me.solvotix.android.presentation.Screens.shot(activity, "send-fee-choice")
        // Child 0 is the first fee passed, low. Save sends it, and idling delivers the result to
        // the listener.
        cards.getChildAt(0).performClick()
        sheet.binding!!.buttonSave.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(low, chosen)
    }
}
