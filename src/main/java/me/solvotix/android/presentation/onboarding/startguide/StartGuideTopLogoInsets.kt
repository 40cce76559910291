/*
 * Insets callback that moves the top logo down by the base top margin plus the status bar inset,
 * and returns the insets unchanged.
 */
package me.solvotix.android.presentation.onboarding.startguide

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import me.solvotix.android.databinding.FragmentStartGuideBinding

class StartGuideTopLogoInsets(val binding:FragmentStartGuideBinding):Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Rect, margin: Rect): WindowInsetsCompat {
        binding.topLogo.apply {
            // The cast throws unless the logo's params are ConstraintLayout.LayoutParams, and
            // reassigning layoutParams makes the logo lay out again; a margin of 8 with a 24 inset
            // gives 32.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = margin.top + windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
        }
        return windowInsets
    }
}
