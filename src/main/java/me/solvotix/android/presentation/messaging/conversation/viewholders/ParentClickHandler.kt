/*
 * A stateless (View) -> Unit object, passed as onViewClick to makeStyledLinks, that calls
 * performParentClick on the view it receives.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import me.solvotix.android.base.ui.ext.performParentClick

object ParentClickHandler : (View) -> Unit {
	override fun invoke(view: View) {
		view.performParentClick()
	}
}
