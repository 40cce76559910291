/*
 * Hosts a navigation graph in one activity: startClear opens it as the root of a fresh task,
 * onCreate sets the app theme before base setup, and up navigation goes to the nav host's
 * controller.
 */
package me.solvotix.android.presentation.testcore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseActivity

class TestActivity : BaseActivity() {
    companion object {
        fun startClear(context: Context) {
            context.startActivity(
                Intent(context, TestActivity::class.java).apply {
                    // Clearing the task leaves this activity as its only one, so back from here
                    // closes the task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_start)
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.my_nav_host_fragment).navigateUp()
    }
}
