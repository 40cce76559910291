/*
 * Lifts the bottom panel of the backup verification screen above the on-screen keyboard. On each
 * inset dispatch it sets the panel's bottom padding from the IME and navigation bar bottom insets.
 */
package app.backup.verification

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment

class BackupVerificationInsetsListener(
    val fragment: BackupVerificationFragment,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val imeModifier = ime()
        val navBarModifier = navigationBars()
        // Both values are bottom insets in pixels. For example, a keyboard inset of 900 and a
        // navigation bar inset of 120 give a padding of 780.
        val paddingIme = windowInsets.getInsets(imeModifier).bottom
        val paddingNavBar = windowInsets.getInsets(navBarModifier).bottom
        // The call is null-safe: if the fragment has no binding, no padding changes, but the
        // insets are still returned.
        fragment.binding?.apply {
            // Bottom padding of the bottom panel: the IME inset minus the navigation bar inset.
            line.setPadding(
                line.paddingLeft,
                line.paddingTop,
                line.paddingRight,
                paddingIme - paddingNavBar
            )
        }
        // The insets are returned without being consumed, so they keep reaching child views.
        return windowInsets
    }
}
