/*
 * Keeps the home screen's bottom padding view clear of the system bars. On each insets dispatch,
 * it sets that view's bottom padding to the system-bar bottom inset and keeps the other three
 * paddings as they are.
 */
package app.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import me.solvotix.android.presentation.home.HomeActivity

class HomeInsetsPaddingListener(
    val activity: HomeActivity
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.apply {
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Bottom padding is replaced rather than added to, so repeated dispatches do not
            // stack.
            binding.bottomInsetPaddingView.setPadding(
                binding.bottomInsetPaddingView.paddingLeft,
                binding.bottomInsetPaddingView.paddingTop,
                binding.bottomInsetPaddingView.paddingRight,
                bottomInset
            )
        }

        // Insets are returned unchanged, so dispatch continues with them in full.
        return insets
    }

}
