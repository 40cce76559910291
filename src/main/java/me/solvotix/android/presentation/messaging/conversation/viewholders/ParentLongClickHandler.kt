/*
 * A stateless (View) -> Unit object, passed as onViewLongClick to makeStyledLinks, that calls
 * performParentLongClick on the view it receives.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import me.solvotix.android.base.ui.ext.performParentLongClick

object ParentLongClickHandler : (View) -> Unit {
	override fun invoke(view: View) {
		view.performParentLongClick()
	}
}
