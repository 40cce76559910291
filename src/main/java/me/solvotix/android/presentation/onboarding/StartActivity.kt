/*
 * Launch entry point. It applies the app theme before super.onCreate and asks the view model
 * whether a user is registered. A registered user is handed to HomeActivity and this activity
 * finishes; otherwise it inflates the onboarding layout with its nav host. startClear relaunches
 * it as the only activity in a fresh task.
 */
package me.solvotix.android.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseActivity
import me.solvotix.android.presentation.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: a registered user goes straight to home, anyone else gets the onboarding graph.
 */
class StartActivity : BaseActivity() {
    companion object {
        fun startClear(context: Context) {
            context.startActivity(
                Intent(context, StartActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
    }

    private val viewModel by viewModel<StartActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)

        if (viewModel.isUserRegistered()) {
            HomeActivity.start(this)
            // The return skips setContentView, so no onboarding layout is inflated for a finishing
            // activity.
            finish()
            return
        }
        setContentView(R.layout.activity_start)
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.my_nav_host_fragment).navigateUp()
    }
}
