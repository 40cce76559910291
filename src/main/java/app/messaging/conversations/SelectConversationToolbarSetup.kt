/*
 * Prepares the forward-to screen's toolbar. It makes the toolbar the support action bar, turns off
 * the action bar's own title and enables the options menu. It then sets the forward_to title with
 * the NORMAL state and a back navigation icon, and applies status bar insets.
 */
package app.messaging.conversations

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment

class SelectConversationToolbarSetup(
    private val fragment: SelectConversationFragment
) : (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentSelectConversationBinding) {
        (fragment.requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(fragmentBinding.toolbar)
        }
        // This cast narrows to HomeActivity, so the host must be a HomeActivity even though the
        // first cast accepts any AppCompatActivity.
        with(fragment.requireActivity() as HomeActivity) {
            // This must follow setSupportActionBar so the title flag applies to the action bar
            // backed by this toolbar; the visible title then comes from the toolbar's setTitle
            // below.
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
            }
        }
        fragment.setHasOptionsMenu(true)
        fragmentBinding.toolbar.apply {
            setTitle(
                fragment.getString(R.string.forward_to), ProgressBarToolbar.ToolbarState.NORMAL
            )
            setNavigationIcon(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_back
                )
            )
        }
        fragment.setupStatusbarInsets(fragmentBinding.toolbar)
    }
}
