package me.solvotix.android.presentation.zalnenia.wallet.distribution

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.base.util.wallet.WalletStarterTest
import me.solvotix.android.domain.usecase.CachedSignatureUseCase
import me.solvotix.android.domain.usecase.CreateAccountUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.messaging.texts
import me.solvotix.android.presentation.onboarding.startguide.model.RegistrationModel
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.di.ProgramKoin
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The distribution from the American tab: the proxxings the backend counts for the user, today's listed by name. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MadeProxxingsTest {
    companion object {
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun setUp() {
            keystore.AndroidKeyStoreStandIn.install()
            backend = ProgramKoin.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun tearDown() {
            ProgramKoin.stopBackend(backend)
        }
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun proxxingsFromTheBackendAreListed() {
        val koin = GlobalContext.get()
        runBlocking {
            // alice's wallet and her account on the backend, as the start guide makes them
            WalletStarterTest.signedInWallet(koin, "alice")
            val signed = (koin.get<CachedSignatureUseCase>().execute(Unit) as Output.Success).result
            koin.get<CreateAccountUseCase>().execute(RegistrationModel("alice", signed.publicKey!!, signed.signedMessage!!, "en", "1.0"))
        }
        // she takes part in the distribution and met kim and lea an hour ago
        backend.accounts["alice"]!!.apply {
            registered = true
            listOf("kim", "lea").forEach { geoData += JsonObject().apply {
                addProperty("companion_username", it); addProperty("gpsCoords", "52.0,13.0")
                addProperty("timestamp", System.currentTimeMillis() - 3_600_000)
            } }
        }

        val wallet = ZalHome.wallet()
        wallet.binding!!.viewPager.currentItem = 9
        ZalHome.until { wallet.childFragmentManager.fragments.filterIsInstance<BelnoVanTabFragment>().any { it.viewModel.lannerexBalanceFlow.value != null } }
        val tab = wallet.childFragmentManager.fragments.filterIsInstance<BelnoVanTabFragment>().single()
        val link = tab.binding!!.learnMoreAboutLink
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        ZalHome.idle()

        assertEquals(R.id.madeProxxingsFragment, ZalHome.nav.currentDestination?.id)
        val list = (ZalHome.shown as MadeProxxingsFragment).binding!!.recyclerView
        val names = listOf("kim", "lea").map { list.context.getString(R.string.app_nickname_format, it) }
        ZalHome.until { texts(list).containsAll(names) }
        assertTrue(texts(list).containsAll(names + "2"))
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-made-proxxings")

        // kim's picture opens the photo view; back, her chat button opens the chat with her
        fun kimsRow(): View { val nick = views(list).first { it.id == R.id.textViewNickName && (it as TextView).text == names[0] }; return nick.parent as View }
        kimsRow().findViewById<View>(R.id.imageViewAvatar).performClick()
        ZalHome.idle()
        assertEquals(R.id.userPhotoFragment, ZalHome.nav.currentDestination?.id)
        ZalHome.nav.popBackStack()
        // a second route within 750 ms of the first is dropped (DispatchingObserver), so the next tap waits as long
        Thread.sleep(750)
        ZalHome.idle()
        kimsRow().findViewById<View>(R.id.textViewStartChat).performClick()
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.conversationFragmentNew }
        assertEquals(R.id.conversationFragmentNew, ZalHome.nav.currentDestination?.id)
    }

    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
}
