/*
 * Serves one of two animation roles, chosen by the constructor. It either forwards every frame to
 * a ViewPropertyAnimatorUpdateListener for a fixed view, or turns the avatars of a WhoIsAroundView
 * by the change in animated value since the last frame. A non-null l selects the first role.
 */
package app.ui.lifecycle

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import kotlin.jvm.internal.Ref
import me.solvotix.android.presentation.whosaround.views.WhoIsAroundView

class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
  private var l: ViewPropertyAnimatorUpdateListener? = null
  private lateinit var v: View

  constructor(
    l: ViewPropertyAnimatorUpdateListener, v: View
  ) {
    this.l = l
    this.v = v
  }

  private lateinit var old: Ref.FloatRef
  private lateinit var whoIsAroundView: WhoIsAroundView

  constructor(
    old: Ref.FloatRef, whoIsAroundView: WhoIsAroundView
  ) {
    this.old = old
    this.whoIsAroundView = whoIsAroundView
  }

  override fun onAnimationUpdate(animation: ValueAnimator?) {
    if (this.l != null) {
      this.l!!.onAnimationUpdate(v)
    } else {
      // The animated value must be a Float; old holds the previous frame's value and is shared
      // with the caller. With old 10 and a new value of 15, each avatar's initialDegrees grows by
      // 5.
      val change = (animation!!.animatedValue as Float - old.element)
      whoIsAroundView.avatarViews.forEach { avatarView ->
        avatarView.initialDegrees += change
        avatarView.changeViewPosition()
      }
      // Updated only after the avatars move, so the next frame's change is measured from this
      // frame.
      old.element = animation.animatedValue as Float
    }
  }
}
