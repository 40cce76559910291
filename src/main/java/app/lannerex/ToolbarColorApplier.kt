/*
 * Sets the map screen's status bar and location container to one colour, with 0 falling back to
 * avatar_color_1. The title, time, address and three icons are tinted with the fragment's
 * toolbarTextColor. The fallback colour is not stored, and toolbarTextColor is read as it stands.
 */
package app.lannerex

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentLannerexMapBinding
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment

class ToolbarColorApplier(val colorOverride: Int, val fragment: LannerexMapFragment) : (FragmentLannerexMapBinding) -> Unit {

    override fun invoke(binding: FragmentLannerexMapBinding) {
        val color = if (colorOverride == 0)
            ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
        else
            colorOverride
        fragment.dialog?.window?.statusBarColor = color
        binding.apply {
            locationContainer.setBackgroundColor(color)
            toolbarTitle.setTextColor(fragment.toolbarTextColor)
            textViewTime.setTextColor(fragment.toolbarTextColor)
            textViewAddress.setTextColor(fragment.toolbarTextColor)
            // A single ColorStateList is built once and shared by all three icon tints.
            ColorStateList.valueOf(fragment.toolbarTextColor).apply {
                imageViewCalendar.imageTintList = this
                imageViewLocation.imageTintList = this
                imageViewClose.imageTintList = this
            }
        }
    }
}
