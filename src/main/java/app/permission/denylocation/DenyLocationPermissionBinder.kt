/*
 * Fills the deny-location-permission screen with a title, a description and three hints, choosing
 * some strings by the device's Android version. Part of each hint is highlighted in white through
 * the makeStyling and makeLinks extensions. The settings button's clicks go to a ViewClickListener
 * built around the fragment.
 */
package app.permission.denylocation

import android.graphics.Typeface
import android.os.Build
import app.ui.links.NoOpClickListener
import app.ui.listeners.ViewClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeLinks
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.databinding.FragmentDenyLocationPermissionBinding
import me.solvotix.android.presentation.permissions.DenyLocationPermissionFragment

class DenyLocationPermissionBinder(
    private val fragment: DenyLocationPermissionFragment,
) : (FragmentDenyLocationPermissionBinding) -> Unit {
    override fun invoke(binding: FragmentDenyLocationPermissionBinding) {
        binding.apply {
            title.text = fragment.resources.getString(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    R.string.deny_location_permission_title_version_r
                } else {
                    R.string.deny_location_permission_title
                }
            )

            description.text = fragment.resources.getString(R.string.deny_location_permission_description)

            hintOne.makeStyling(
                text = fragment.resources.getString(R.string.deny_location_permission_hint_one),
                partText = fragment.resources.getString(R.string.deny_location_permission_hint_selection_one),
                color = R.color.white,
            )

            // Two substrings become bold white link spans, and both use NoOpClickListener.INSTANCE
            // as their click handler.
            hintTwo.makeLinks(
                text = fragment.resources.getString(R.string.deny_location_permission_hint_two),
                linkOne = Pair(
                    first = fragment.resources.getString(R.string.deny_location_permission_hint_selection_two),
                    second = NoOpClickListener.INSTANCE
                ),
                linkTwo = Pair(
                    first = fragment.resources.getString(R.string.deny_location_permission_hint_selection_three),
                    second = NoOpClickListener.INSTANCE
                ),
                typeface = Typeface.DEFAULT_BOLD,
                color = R.color.white,
            )

            hintThree.makeStyling(
                text = fragment.resources.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        R.string.deny_location_permission_hint_three
                    } else R.string.deny_location_permission_hint_three_version_p
                ),
                partText = fragment.resources.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        R.string.deny_location_permission_hint_selection_four
                    } else {
                        R.string.deny_location_permission_hint_selection_four_version_p
                    }
                ),
                color = R.color.white,
            )

            btnSetting.setOnClickListener(ViewClickListener(fragment))
        }
    }
}
