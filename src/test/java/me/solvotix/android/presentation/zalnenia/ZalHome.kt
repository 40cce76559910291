package me.solvotix.android.presentation.zalnenia

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.solvotix.android.R
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.onboarding.StartActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program as a registered user reaches it: launcher, home, then the bottom nav's wallet item. */
object ZalHome {
    lateinit var home: HomeActivity

    val nav: NavController get() = home.findNavController(R.id.my_nav_host_fragment)

    /** The fragment the nav host shows now. */
    val shown: Fragment
        get() = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun home(nickname: String = "alice"): HomeActivity {
        GlobalContext.get().get<ProfileRepository>().nickname = nickname
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        return home
    }

    /** Taps the wallet item of the bottom nav; returns the wallet home. */
    fun wallet(nickname: String = "alice"): ZalneNiaFragment {
        home(nickname)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.page_5
        idle()
        return shown as ZalneNiaFragment
    }

    fun idle() {
        repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        ShadowLooper.idleMainLooper()
    }
}
