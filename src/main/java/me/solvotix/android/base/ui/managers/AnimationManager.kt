/*
 * Attaches an offset listener to an app bar for the toolbar header and plays a shake animation on
 * views. The title's layout params and a shared scroll-range holder are created once per setup
 * call and handed to AppBarOffsetListener, which then receives every offset change of that app
 * bar.
 */
package me.solvotix.android.base.ui.managers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.appbar.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.fLazy
import me.solvotix.android.base.ui.view.AvatarView

class AnimationManager(val context: Context) {
	
	private val shakeAnimation: Animation by fLazy(ShakeAnimationLoader())
	
	/**
	 * Centres the toolbar title vertically and reacts to app bar offset changes.
	 */
	fun setupZalneNiaAnimation(
		appBar: AppBarLayout,
		layoutHeader: View,
		toolbar: Toolbar,
		textViewToolbarTitle: TextView,
		layoutToolbarAvatar: View,
		avatarView: AvatarView,
		imageViewEdit: ImageView
	) {
		// Mutable int holder starting at 0, passed to the listener so a value can persist between
		// offset callbacks.
		val scrollRange = Ref.IntRef()
		val toolbarTitleLayoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT
		)
		toolbarTitleLayoutParams.gravity = Gravity.CENTER_VERTICAL
		// The same params object goes to the listener, so any change it makes to it acts on the
		// params this title uses.
		textViewToolbarTitle.layoutParams = toolbarTitleLayoutParams
		appBar.addOnOffsetChangedListener(
			AppBarOffsetListener(
				layoutHeader,
				toolbar,
				scrollRange,
				toolbarTitleLayoutParams,
				textViewToolbarTitle,
				layoutToolbarAvatar,
				avatarView,
				imageViewEdit
			)
		)
	}
	
	/**
	 * Shake the entire view.
	 */
	fun shakeView(view: View) {
		view.startAnimation(shakeAnimation)
	}
	
	private inner class ShakeAnimationLoader : () -> Animation {
		override fun invoke(): Animation {
			return AnimationUtils.loadAnimation(context, R.anim.shake)
		}
	}
}
