/*
 * Makes the calendar fragment's toolbar the activity's action bar and gives it a back icon, a
 * title, a background color and status-bar insets, then shows it.
 */
package app.zalnenia.binding

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentCalendarBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.CalendarFragment

internal class CalendarToolbarSetup(
    private val fragment: CalendarFragment,
    private val titleText: String,
    private val isRange: Boolean,
    private val toolbarColor: Int
) : (FragmentCalendarBinding) -> Unit {
    override fun invoke(binding: FragmentCalendarBinding) {
        (fragment.requireActivity() as HomeActivity?)?.setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        // An empty title falls back to the same mode-dependent prompt that CalendarSetup writes to
        // the header.
        binding.textViewToolbarTitle.text = titleText.ifEmpty {
            fragment.getString(
                if (isRange) {
                    R.string.select_day_or_range
                } else {
                    R.string.select_the_date_of_test
                }
            )
        }
        // toolbarColor is a color resource id, not a color value, since it is resolved through
        // ContextCompat.getColor.
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                toolbarColor
            )
        )
        binding.toolbar.visible()
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
