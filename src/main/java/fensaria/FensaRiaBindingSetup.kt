/*
 * When invoked with the inflated binding, it sets up the welcome screen of FensaRiaFragment. It
 * makes the status bar black, fills the texts according to whether the fragment's arguments mark a
 * restore-account entry, and wires the avatar and button listeners. It also creates the bottom
 * sheet behaviour, which it stores back on the fragment.
 */
package fensaria

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.Unit

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.databinding.FragmentWelcomWhosAroundBinding
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaFragment

import app.click.DispatchingClickListener as CreateMyProfileClickListener
import app.ui.listeners.DispatchingClickListener as SkipForNowClickListener

class FensaRiaBindingSetup(
    private val fragment: FensaRiaFragment
) : (FragmentWelcomWhosAroundBinding) -> Unit {

    override fun invoke(binding: FragmentWelcomWhosAroundBinding) {
        // This runs on every invocation, whatever the restore flag says.
        fragment.requireActivity().window.statusBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
        // In the normal flow only the first description is changed: its text and the highlighted
        // word go to makeStyling with bold and white. The second description and both button
        // labels are not touched here.
        if (!fragment.args.isFromRestoreAccount) {
            binding.descriptionOneBehavior.makeStyling(
                fragment.getString(R.string.onboarding_welcome_whosaround_behavior_description_one),
                fragment.getString(R.string.onboarding_welcome_whosaround_behavior_around),
                false,
                Typeface.DEFAULT_BOLD,
                R.color.white
            )
        } else {
            // In the restore flow, plain strings replace all four texts and no styling is applied.
            binding.descriptionOneBehavior.text = fragment.getString(
                R.string.onboarding_welcome_whosaround_behavior_description_restore_one
            )

            binding.descriptionTwoBehavior.text = fragment.getString(
                R.string.onboarding_welcome_whosaround_behavior_description_restore_two
            )

            binding.createMyProfileBtn.text = fragment.getString(
                R.string.onboarding_welcome_whosaround_behavior_button_update_my_profile
            )

            binding.skipForNowBtn.text = fragment.getString(
                R.string.onboarding_welcome_whosaround_behavior_button_skip_for_now
            )
        }
        // The fragment itself receives avatar clicks, so it has to be assignable to the view's
        // listener type.
        binding.whosAroundView.onAvatarClickListener = fragment
        // Two DispatchingClickListener classes from different packages are imported under aliases,
        // and each gets the fragment.
        binding.skipForNowBtn.setOnClickListener(SkipForNowClickListener(fragment))

        binding.createMyProfileBtn.setOnClickListener(CreateMyProfileClickListener(fragment))
        // BottomSheetBehavior.from throws IllegalArgumentException if helloBottomSheet is not a
        // CoordinatorLayout child with a bottom sheet behaviour. The result is kept on the
        // fragment for later use.
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(binding.helloBottomSheet)
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.bottomSheetBehavior.isFitToContents = true
    }
}
