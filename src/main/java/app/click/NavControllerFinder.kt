package app.click

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R
import java.lang.ref.WeakReference

/**
 * The tag may hold the controller directly or through a WeakReference; a cleared reference also
 * yields null.
 */
object NavControllerFinder : (View) -> NavController? {
    // Looks only at this view, not its parents; null when none is attached.
    override fun invoke(view: View): NavController? =
        when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as? NavController
            is NavController -> tag
            else -> null
        }
}
