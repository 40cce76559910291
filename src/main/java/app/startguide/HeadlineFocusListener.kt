/*
 * Shows the headline's symbol counter only while the headline field has focus, and clears that
 * field's error on every focus change.
 */
package app.startguide

import android.view.View
import androidx.core.view.isVisible
import me.solvotix.android.databinding.FragmentStartGuideBinding

class HeadlineFocusListener(
    private val binding: FragmentStartGuideBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.lostSymbolsCount.isVisible = hasFocus
        binding.inputLayoutHeadline.error = null
    }
}
