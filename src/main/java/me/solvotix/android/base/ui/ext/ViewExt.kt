/*
 * Extension helpers for views: visibility toggles, constraint rewiring, one-shot layout and attach
 * callbacks, color and drawable animations, and keyboard detection. A view holds only one insets
 * listener, so doOnApplyWindowInsets and addKeyboardInsetListener replace each other's listener on
 * the same view. requestApplyInsetsWhenAttached holds back the insets request until the view is in
 * a window. Keyboard state is read either by comparing the visible display frame against the root
 * view or through the IME insets type.
 */
package me.solvotix.android.base.ui.ext

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import me.solvotix.android.R
import kotlin.jvm.internal.Ref

@Deprecated("Use View.isVisible instead.")
fun View.setVisible(visible: Boolean) {
    if (visible) visible() else gone()
}

fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

@Deprecated("Use View.isVisible instead.")
fun View.visible() {
    // Writes only when the state differs, so repeated calls cost just the comparison.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

@Deprecated("Use View.isVisible instead.")
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * The cast throws if the parent is null or is not a View, as for a window's root view.
 */
fun View.performParentClick() {
    (parent as View).performClick()
}

fun View.performParentLongClick() {
    (parent as View).performLongClick()
}

/**
 * Has an effect only when the view sits in a ConstraintLayout; other layout params leave it
 * unchanged. Clearing the baseline and start-to-end links lets the new top-to-bottom constraint
 * set the position.
 */
fun View.moveViewUnderneath(view: Int, alignEnd: Boolean = false) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.baselineToBaseline = ConstraintSet.UNSET
        params.topToBottom = view
        params.startToEnd = ConstraintSet.UNSET

        if (alignEnd) {
            params.endToEnd = view
        } else {
            params.startToStart = view
        }

        // Reassigning the params makes the view request a new layout, so the changed constraints
        // take effect.
        layoutParams = params
    }
}

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // Matches only when the adapter tags fragments as "f" plus the page; for page 2 this looks up
    // "f2".
    return fragmentManager.findFragmentByTag("f$currentItem")
}

fun View.doOnSizeObtained(callback: () -> Unit) {
    val initialLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first means the callback runs only on the first global layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback.invoke()
            }
        }

    // If the observer is no longer alive, nothing is registered and the callback never runs.
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(initialLayoutListener)
    }
}

fun View.disappearHighlight(
    duration: Long = 3000,
    @ColorRes colorRes: Int = 0,
) {
    // A value of 0 means no color resource, so no animation starts.
    if (colorRes == 0) return
    // Drives the view's setBackgroundColor from the resource color to transparent. ArgbEvaluator
    // blends each channel separately; plain int interpolation of packed colors would pass through
    // unrelated hues.
    val animator = ObjectAnimator.ofInt(
        this,
        "backgroundColor",
        ContextCompat.getColor(context, colorRes),
        Color.TRANSPARENT
    ).also {
        it.duration = duration
        it.setEvaluator(ArgbEvaluator())
    }

    animator.start()
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun ImageView.setDrawableWithAnimation(@DrawableRes drawableRes: Int) {
    // Both animations are loaded fresh on every call.
    val zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
    val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in)

    zoomOutAnimation.setAnimationListener(object : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {
            // Do nothing
        }

        // The drawable is swapped only after zoom-out ends, so zoom-in reveals the new image.
        override fun onAnimationEnd(animation: Animation?) {
            this@setDrawableWithAnimation.setImageDrawable(
                ContextCompat.getDrawable(
                    this@setDrawableWithAnimation.context,
                    drawableRes
                )
            )

            this@setDrawableWithAnimation.setAnimation(zoomInAnimation)
            this@setDrawableWithAnimation.startAnimation(zoomInAnimation)
        }

        override fun onAnimationStart(animation: Animation?) {
            // Do nothing
        }
    })

    this.setAnimation(zoomOutAnimation)
    this.startAnimation(zoomOutAnimation)
}

fun View.shakeView(duration: Long = 100, amplitude: Float = 5f) {
    this.clearAnimation()
    // The view moves 0 to 10 pixels along x. The amplitude value becomes the CycleInterpolator
    // cycle count, so 5 gives five back-and-forth swings in 100 ms.
    val shake = TranslateAnimation(0f, 10f, 0f, 0f).apply {
        setDuration(duration)
        interpolator = CycleInterpolator(amplitude)
    }
    this.startAnimation(shake)
}

fun View.isKeyboardVisible(): Boolean {
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    // The threshold is 100 dp. With a density of 2.75 the threshold is 275 px, so a root bottom of
    // 2400 against a visible frame bottom of 1500 gives 900 and counts as visible.
    return rootView.bottom - r.bottom > rootView.resources.displayMetrics.density * 100
}

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so only the first attach requests insets.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat,
) {
    // Create a snapshot of the view's padding state
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // Margins default to 0 when the params carry none. The block receives these original values on
    // every dispatch, so it can add insets to them without growing on each dispatch.
    val initialMargin = Rect(
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    )
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding, initialMargin)
    }
    // Request some insets
    requestApplyInsetsWhenAttached()
}

fun View.addKeyboardInsetListener(keyboardCallback: (Boolean) -> Unit) {
    // Reports the current keyboard state, then reports every later change
    fun setupInsetListener() {
        // Shared with KeyboardInsetListener so later dispatches report only changes from the last
        // reported state.
        val isImeVisible = Ref.BooleanRef()
        val isImeVisibleOnStart =
            ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        isImeVisible.element = isImeVisibleOnStart
        // The callback fires immediately with the starting state, even when the keyboard is
        // hidden.
        keyboardCallback.invoke(isImeVisibleOnStart)
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            KeyboardInsetListener(this, isImeVisible, keyboardCallback)
        )
    }

    // Root insets are read after layout; otherwise setup waits for the next layout change, and
    // that listener removes itself so setup happens once.
    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
        setupInsetListener()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                setupInsetListener()
            }
        })
    }
}
