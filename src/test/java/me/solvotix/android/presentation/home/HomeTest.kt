/*
 * Checks the launch path for a user who already has a nickname. The Koin-provided
 * ProfileRepository is given a nickname, and ProgramKoin.launch() starts the launcher activity.
 * The intent that activity fires next is replayed into a Robolectric HomeActivity, whose nav host
 * must sit on whosAroundFragment.
 */
package me.solvotix.android.presentation.home

import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.domain.repo.ProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registered user: the launcher hands over to HomeActivity, which opens on the people nearby. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class HomeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun registeredUserGoesStraightHome() {
        GlobalContext.get().get<ProfileRepository>().nickname = "alice"
        val start = ProgramKoin.launch().get()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals(R.id.whosAroundFragment, home.findNavController(R.id.my_nav_host_fragment).currentDestination?.id)
    }
}
