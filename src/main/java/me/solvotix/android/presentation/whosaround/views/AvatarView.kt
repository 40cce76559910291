/*
 * Image view that shows one user's avatar at a point on a circle and animates it in and out. A
 * caller sets the geometry fields and calls changeViewPosition. It then calls displayAvatar to
 * tint the border and load the image through the Koin-resolved AvatarProvider, and
 * startAddAnimation to reveal it. startDeleteAnimation hides the view again, and hideAvatar clears
 * the user and cancels loading. The view starts GONE and becomes VISIBLE only when the add
 * animation starts; each animator set is built on first use and reused afterwards.
 */
package me.solvotix.android.presentation.whosaround.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.AnticipateOvershootInterpolator

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

import java.util.concurrent.TimeUnit

import kotlin.math.cos
import kotlin.math.sin

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.domain.model.User

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

import timber.log.Timber

class AvatarView(
        context: Context
) : AppCompatImageView(context), KoinComponent {

    @OptIn(KoinInternalApi::class)
    private val avatarProvider: AvatarProvider by lazy {
        // Resolved from the Koin root scope on first access, so the lookup happens on the first
        // displayAvatar or hideAvatar call rather than at construction.
        getKoin().scopeRegistry.rootScope.get()
    }
    var centerX: Float = 0.0f
    var centerY: Float = 0.0f
    var radiusShift: Int = 0
    var linesShift: Int = 0
    var initialDegrees: Float = 0.0f
    var radius: Float = 0.0f
    var index: Int = -1
    var size: Int? = null
    var user: User? = null
    var isPrioritized: Boolean = false

    var onAvatarClickListener: OnAvatarClickListener? = null

    var animatorAdd: Animator? = null
    var animatorDelete: Animator? = null

    init {
        visibility = GONE
        setOnClickListener {
            // Requires user to be set: a click while user is null, before displayAvatar or after
            // hideAvatar, throws on the `!!`.
            onAvatarClickListener?.onAvatarClicked(user!!)
        }
    }

    // Places the avatar on a circle of the given radius around the center, at the initial angle.
    fun changeViewPosition() {
        // Degrees are converted to radians. Half of radiusShift (integer division, so 41 gives 20)
        // and linesShift are subtracted. Example: centerX 100, radius 50, initialDegrees 0,
        // radiusShift 40, linesShift 0 gives translationX 100 + 50 − 20 = 130.
        translationX = (centerX + radius * cos(initialDegrees * Math.PI / 180)).toFloat() - radiusShift / 2 - linesShift
        translationY = (centerY + radius * sin(initialDegrees * Math.PI / 180)).toFloat() - radiusShift / 2 - linesShift
    }

    fun displayAvatar(user: User) {
        this.user = user

        val drawable = AppCompatResources.getDrawable(context, R.drawable.border_avatar)!!
        val wrapDrawable = DrawableCompat.wrap(drawable)
        background = wrapDrawable
        // Insets the image by toPx(3) on every side so the tinted border background stays visible
        // around it.
        toPx(3)
            .also { setPadding(it, it, it, it) }

        when (user) {
            is User.Profile -> {
                DrawableCompat.setTint(wrapDrawable, user.value.userColorHex)
                avatarProvider.loadAvatar(this, null, user.value.toAvatarModel())
            }
            is User.LocalBot -> {
                // Local bots carry a color resource ID that must be resolved, while profiles and
                // remote bots supply a color value used directly.
                DrawableCompat.setTint(wrapDrawable, resources.getColor(user.value.colorToolbarId))
                avatarProvider.loadBotAvatar(this, user.value.avatarDrawableId)
            }
            is User.RemoteBot -> {
                DrawableCompat.setTint(wrapDrawable, user.value.userColorHex)
                avatarProvider.loadAvatar(this, null, user.value.toAvatarModel())
            }
        }
    }

    fun hideAvatar() {
        user = null
        // Does not change visibility; callers hide the view separately, for example with
        // startDeleteAnimation.
        avatarProvider.cancelLoad(this)
    }

    fun startAddAnimation() {
        Timber.d("startAddAnimation() $this; degrees: $initialDegrees; radius: $radius")

        // Built once and restarted on later calls; only alpha and scale are animated, so later
        // geometry changes need no rebuild.
        if (animatorAdd == null) {
            val animatorAlpha = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
            val animatorScaleX = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f)
            val animatorScaleY = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f)

            animatorAdd = AnimatorSet().apply {
                playTogether(listOf(animatorAlpha, animatorScaleX, animatorScaleY))
                duration = ADD_ANIMATION_DURATION
                // The anticipate-overshoot curve briefly pushes scale below 0 and above 1 around
                // the 0→1 range.
                interpolator = AnticipateOvershootInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        // Visibility flips here, not earlier, so the view stays GONE until the
                        // reveal actually begins.
                        visibility = VISIBLE
                        Timber.d("startAddAnimation() visibility = visible ${hashCode()}; ${this@AvatarView}")
                        this@AvatarView.invalidate()
                    }
                })
            }
        }
        animatorAdd!!.start()
    }

    fun startDeleteAnimation() {
        Timber.d("startDeleteAnimation()")

        if (animatorDelete == null) {
            val animatorAlpha = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
            val animatorScaleX = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 0f)
            val animatorScaleY = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 0f)

            animatorDelete = AnimatorSet().apply {
                playTogether(listOf(animatorAlpha, animatorScaleX, animatorScaleY))
                duration = DELETE_ANIMATION_DURATION
                interpolator = AnticipateOvershootInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        Timber.d("startAddAnimation() visibility = gone ${hashCode()}")
                        // GONE is set only when the set ends. Animator.cancel also triggers
                        // onAnimationEnd, so cancelling a running delete still hides the view.
                        visibility = GONE
                    }
                })
            }
        }
        animatorDelete!!.start()
    }

    fun cancelAnimation() {
        // Stops any running delete and add sets; the delete set's end listener still runs on
        // cancel and sets GONE.
        animatorDelete?.cancel()
        animatorDelete?.end()
        animatorAdd?.cancel()
        animatorAdd?.end()
    }

    override fun toString(): String {
        // Shows a null profile when hideAvatar has cleared the user.
        return "AvatarView(isPrioritized=${isPrioritized}, profile=${user?.nickName} ${this.hashCode()})"
    }

    companion object {
        /**
         * 1 s plus 500 ms gives a 1500 ms add animation; delete lasts 1000 ms.
         */
        private val ADD_ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1) + TimeUnit.MILLISECONDS.toMillis(500)
        private val DELETE_ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1)
    }
}
