/*
 * Submits the headline text through the view model's lets-go handler when Enter is pressed in a
 * non-empty field.
 */
package app.startguide

import android.view.KeyEvent
import android.view.View
import me.solvotix.android.databinding.FragmentStartGuideBinding
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment

class HeadlineKeyListener(
    private val binding: FragmentStartGuideBinding,
    private val fragment: StartGuideFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Checking for ACTION_DOWN stops a single Enter press from submitting twice, once on key
        // down and once on key up.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (binding.editTextHeadline.text.toString().isNotEmpty()) {
                        fragment.viewModel.onLetsGoClick(binding.editTextHeadline.text.toString())
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own key handling still runs.
        return false
    }
}
