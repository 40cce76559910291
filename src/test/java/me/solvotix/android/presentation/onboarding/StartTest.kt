package me.solvotix.android.presentation.onboarding

import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** The program as Android starts it: ProxApplication from the manifest, then the launcher. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun firstStartShowsTheStartGuide() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(R.id.startGuideFragment, activity.findNavController(R.id.my_nav_host_fragment).currentDestination?.id)
    }
}
