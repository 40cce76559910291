package me.solvotix.android.presentation.home

import android.content.Intent
import android.os.Looper
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.di.ProgramKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home as a registered user reaches it: the launcher hands over to HomeActivity (extras added by [extras]). */
object HomeFixture {
    fun openHome(extras: (Intent) -> Unit = {}): ActivityController<HomeActivity> {
        GlobalContext.get().get<ProfileRepository>().nickname = "alice"
        val start = ProgramKoin.launch().get()
        val next = shadowOf(start).nextStartedActivity.also(extras)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    /** Runs the main looper until [done] holds (Room and coroutines answer on other threads). */
    fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
