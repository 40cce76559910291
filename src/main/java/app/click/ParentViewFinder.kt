/*
 * Returns view's direct parent when that parent is a View, else null.
 */
package app.click

import android.view.View

object ParentViewFinder : (View) -> View? {
    override fun invoke(view: View): View? = (view.parent as? View)
}
