/*
 * Settings screen that turns logging on or off and shares the collected logs. The switch sends
 * each change to ShareLogsViewModel, and the view model's LiveData pushes the stored state back
 * into the switch. The share button runs ShareLogsSendAction.sendLogs in a coroutine. The toolbar
 * becomes the activity's action bar, and its up arrow pops the navigation back stack.
 */
package me.solvotix.android.presentation.zalnenia.settings.sharelogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sharelogs.ui.ShareLogsSendAction
import androidx.navigation.fragment.findNavController
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.util.LogsSender
import me.solvotix.android.databinding.FragmentShareLogsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareLogsFragment : BaseFragment<FragmentShareLogsBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShareLogsBinding
        get() = FragmentShareLogsBinding::inflate

    internal val logsSender: LogsSender by inject()
    internal val logsViewModel: ShareLogsViewModel by viewModel()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is consumed because true is returned below, but only the up arrow has an
        // effect.
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(logsViewModel)
        withBinding {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            setHasOptionsMenu(true)
        }
        withBinding {
            sltOption.setOnCheckedChangeListener { _, isChecked -> logsViewModel.saveIsLogEnable(isChecked) }

            // lifecycleScope cancels an unfinished send when the fragment is destroyed.
            btShareLogs.setOnClickListener { lifecycleScope.launch { ShareLogsSendAction(this@ShareLogsFragment).sendLogs() } }
        }
        // Observing with viewLifecycleOwner drops the observer when the view goes away, and
        // binding?. skips the update if the binding is already gone.
        logsViewModel.isLogEnableLD().observe(viewLifecycleOwner, Observer { isEnable ->
            binding?.sltOption?.isChecked = isEnable
        })
    }

    companion object {
        const val ZERO_INT = 0
    }
}
