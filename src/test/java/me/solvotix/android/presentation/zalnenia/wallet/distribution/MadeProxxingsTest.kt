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
        // she met kim and lea an hour ago
        val list = openMadeProxxings("alice", "kim" to 3_600_000L, "lea" to 3_600_000L)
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

    @Test
    fun openingAnotherDayClosesTheOpenOne() {
        // bea met kim an hour ago and max three days ago: today's day is open, max's closed
        val list = openMadeProxxings("bea", "kim" to 3_600_000L, "max" to 3 * 86_400_000L)
        val (kim, max) = listOf("kim", "max").map { list.context.getString(R.string.app_nickname_format, it) }
        ZalHome.until { kim in texts(list) }
        assertTrue(max !in texts(list))

        val olderDay = views(list).first { it.id == R.id.textViewExpandedTitle }
        generateSequence(olderDay) { it.parent as View }.first { it.parent === list }.performClick()
        ZalHome.until { max in texts(list) && kim !in texts(list) }
        assertTrue(max in texts(list))
        assertTrue(kim !in texts(list))
    }

    /** [user], signed up and in the distribution, met each of [met] (nickname to how long ago, in ms); her made proxxings opened from the American tab. */
    private fun openMadeProxxings(user: String, vararg met: Pair<String, Long>): androidx.recyclerview.widget.RecyclerView {
        val koin = GlobalContext.get()
        runBlocking {
            // her wallet and her account on the backend, as the start guide makes them
            WalletStarterTest.signedInWallet(koin, user)
            val signed = (koin.get<CachedSignatureUseCase>().execute(Unit) as Output.Success).result
            koin.get<CreateAccountUseCase>().execute(RegistrationModel(user, signed.publicKey!!, signed.signedMessage!!, "en", "1.0"))
        }
        backend.accounts[user]!!.apply {
            registered = true
            met.forEach { (nickname, ago) -> geoData += JsonObject().apply {
                addProperty("companion_username", nickname); addProperty("gpsCoords", "52.0,13.0")
                addProperty("timestamp", System.currentTimeMillis() - ago)
            } }
        }

        val wallet = ZalHome.wallet(user)
        wallet.binding!!.viewPager.currentItem = 9
        ZalHome.until { wallet.childFragmentManager.fragments.filterIsInstance<BelnoVanTabFragment>().any { it.viewModel.lannerexBalanceFlow.value != null } }
        val tab = wallet.childFragmentManager.fragments.filterIsInstance<BelnoVanTabFragment>().single()
        val link = tab.binding!!.learnMoreAboutLink
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        ZalHome.idle()

        assertEquals(R.id.madeProxxingsFragment, ZalHome.nav.currentDestination?.id)
        return (ZalHome.shown as MadeProxxingsFragment).binding!!.recyclerView
    }

    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
}
