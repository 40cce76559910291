/*
 * Shows up to 48 avatar views on rings around the view's center, over a looping Lottie background,
 * fills them with nearby users and slowly turns the whole arrangement. onSizeChanged computes the
 * center and ring step, calls layoutAvatars to give ring views a radius and angle, then starts the
 * rotation animator, which shifts every avatar's angle each frame. addUsers queues users until
 * that first layout has run. updateAvatars reconciles the shown list with a new one: it keeps
 * slots for users whose version changed, removes users who left and puts newcomers in free slots.
 * A main-thread runnable reshuffles every minute while animation is on, and per-avatar parameters
 * can be read from avatarParamsToSave and fed back through restoreAvatarParams, where they
 * override the next layout.
 */
package me.solvotix.android.presentation.whosaround.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.base.util.SoundPlayerProvider
import me.solvotix.android.domain.model.AvatarParamsHolder
import me.solvotix.android.domain.model.WhosAround
import timber.log.Timber

class WhoIsAroundView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Radial distance in pixels between consecutive rings; it stays zero until onSizeChanged sees
     * a non-zero size.
     */
    private var ringStep: Int = 0
    /**
     * Ring step minus the line shift, in pixels; half of it is added to the first ring radius.
     */
    private var spacing: Float = 0.0f
    private var upAnimating: Boolean = false
    private var downAnimating: Boolean = false
    /**
     * Only gates shuffle(); the shuffle runnable keeps rescheduling itself while this is false.
     */
    private var animationRunning: Boolean = true
    private var radiusShift: Int = 36.toPx()
    private var linesShift: Int = 4.toPx()
    private var centerX: Float = 0.0f
    private var centerY: Float = 0.0f
    internal var vibrator: Vibrator? = null
    internal var soundPlayerProvider: SoundPlayerProvider? = null
    /**
     * Saved layout parameters. layoutAvatars matches them by view index, and newcomers in
     * updateAvatars match them by nickname. addUsers clears them after the first batch it applies.
     */
    private var avatarParams: List<AvatarParamsHolder> = mutableListOf()
    var onAvatarClickListener: OnAvatarClickListener? = null

    /**
     * List position is the slot number that ViewData.avatarViewIndex refers to, so this list must
     * never be reordered.
     */
    internal val avatarViews = mutableListOf<AvatarView>()
    private var laidOut = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself on every run, paused or not, so onDetachedFromWindow must remove it to end
     * the loop.
     */
    private val shuffleListener = object : Runnable {
        override fun run() {
            if (animationRunning) {
                shuffle()
            }
            mainHandler.postDelayed(this, shuffleDelay)
        }
    }

    private var rotationAnimator: AnimatorSet? = null

    /**
     * Users currently on screen, each carrying the index of the avatar view it occupies.
     */
    private val shownViewData = mutableListOf<ViewData>()

    /**
     * Users passed to addUsers before the first layout; layoutAvatars replays them once.
     */
    private var pendingUsers: MutableList<WhosAround>? = null

    init {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        soundPlayerProvider = SoundPlayerProvider(context)

        // An empty listener still makes the view clickable, so taps on empty space are consumed
        // here.
        setOnClickListener { }

        // Set background
        val backgroundView = LottieAnimationView(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        backgroundView.repeatCount = ValueAnimator.INFINITE
        backgroundView.setAnimation(R.raw.darxx)
        backgroundView.playAnimation()
        addView(backgroundView)

        // Add child views
        for (i in 0 until 48) {
            Timber.i("addView(avatar) $i")
            val size = avatarSizes.random()
            val it = AvatarView(context)
            // Starts equal to the list position; layoutAvatars may replace it with a saved
            // slotIndex.
            it.index = i
            it.layoutParams = FrameLayout.LayoutParams(size, size)

            it.size = size
            avatarViews += it
            addView(it)
        }
    }

    /**
     * Places ring views around the current center, applying any saved parameters. It must run
     * after onSizeChanged has set centerX, centerY and ringStep.
     */
    fun layoutAvatars() {
        var avatarIndex = 0

        // adjust the radius to ensure the avatars are all placed within the screen
        var radius = radiusShift + spacing / 2 + linesShift

        fun placeRing(ring: IntRange, degrees: Int, initialDegrees: Int) {
            for (i in 0 until ring.count()) {
                val degree = i * degrees + initialDegrees

                val it = avatarViews[avatarIndex]
                // A saved holder overrides the computed angle, the slot index and the size for the
                // view at this position.
                val holder = avatarParams.firstOrNull { holder -> holder.index == avatarIndex }

                avatarIndex++
                it.radius = radius
                it.initialDegrees = holder?.initialDegrees ?: degree.toFloat()
                it.centerX = centerX
                it.centerY = centerY
                it.radiusShift = radiusShift
                it.linesShift = linesShift
                it.onAvatarClickListener = onAvatarClickListener
                // Only views placed here are marked prioritized, which updateAvatars then prefers
                // when choosing slots.
                it.isPrioritized = true
                if (holder != null) {
                    it.index = holder.slotIndex
                    holder.size?.let { size ->
                        it.layoutParams = FrameLayout.LayoutParams(size, size)

                        it.size = size
                    }
                }
                it.changeViewPosition()
            }
        }

        // Only rings 0, 4 and 9 receive avatars, so 4 + 8 + 8 = 20 views get positions. Ring 0
        // uses 45, 135, 225 and 315 degrees, and rings 4 and 9 use 0 to 315 in 45-degree steps.
        // The radius still grows by ringStep on every pass, so ring 4 sits four steps beyond ring
        // 0.
        for (ring in 0..15) {
            when (ring) {
                0 -> placeRing((1..4), 90, 45)
                4, 9 -> placeRing((1..8), 45, 0)
            }
            radius += ringStep
        }

        laidOut = true

        // Posted so the replay runs after the current layout pass. pendingUsers is cleared before
        // addUsers so the users are not queued a second time.
        pendingUsers?.let { if (it.isNotEmpty()) post { pendingUsers?.let { users -> pendingUsers = null; addUsers(users.toList()) } } }
    }

    /**
     * Before the first layout the list is only stored, so a later call before layout replaces an
     * earlier one.
     */
    fun addUsers(whoIsAroundUsers: List<WhosAround>) {
        if (!laidOut) {
            pendingUsers = whoIsAroundUsers.toMutableList()
            return
        }
        updateAvatars(whoIsAroundUsers.map { ViewData(it.user) })
        // Saved parameters apply to the first batch only; later batches fall back to the free-slot
        // search.
        if (avatarParams.isNotEmpty()) avatarParams = mutableListOf()
    }

    /**
     * Diffs newlyShownAvatars against shownViewData and animates only the views whose user
     * changes; updateOnly skips copying shuffle counts from the old entries.
     */
    private fun updateAvatars(newlyShownAvatars: List<ViewData>, updateOnly: Boolean = false) {
        if (shownViewData.isNotEmpty() && !updateOnly) {
            newlyShownAvatars.forEach { avatarData ->
                shownViewData.firstOrNull { avatarData.user.nickName == it.user.nickName }
                    ?.let { avatarData.shuffledCount = it.shuffledCount }
            }
        }

        // Relies on ViewData equality; entries found in both lists keep their view untouched.
        val avatarsToUpdate = shownViewData intersect newlyShownAvatars
        val avatarsToDelete = shownViewData.filter { it !in avatarsToUpdate }.toMutableList()
        val avatarsToAdd = newlyShownAvatars.filter { it !in avatarsToUpdate }.toMutableList()

        // Users still present with a changed version keep their slot and get the new avatar
        val deleteIterator = avatarsToDelete.iterator()
        while (deleteIterator.hasNext()) {
            val avatarToDelete = deleteIterator.next()
            val addIterator = avatarsToAdd.iterator()
            while (addIterator.hasNext()) {
                val avatarToShow = addIterator.next()
                if (avatarToDelete.user.nickName == avatarToShow.user.nickName
                    && avatarToDelete.user.version != avatarToShow.user.version
                ) {
                    val avatarIndex = avatarToDelete.avatarViewIndex
                    val avatarViewsToUpdate = avatarViews[avatarIndex]

                    // Update the avatar
                    avatarViewsToUpdate.displayAvatar(avatarToShow.user)
                    avatarToShow.avatarViewIndex = avatarIndex
                    // Replacing the entry at the same index keeps shownViewData's order and the
                    // slot link.
                    shownViewData[shownViewData.indexOf(avatarToDelete)] = avatarToShow
                    deleteIterator.remove()
                    addIterator.remove()
                }

            }
        }

        // Delete avatars that are no longer present
        avatarsToDelete.forEach {
            val avatarIndex = it.avatarViewIndex
            val selectedAvatarView = avatarViews[avatarIndex]

            // Remove the avatar
            selectedAvatarView.cancelAnimation()
            selectedAvatarView.hideAvatar()
            selectedAvatarView.startDeleteAnimation()

            shownViewData.remove(it)
        }

        // Add new avatars inside inner sphere
        avatarsToAdd.forEach { avatarData ->
            val holder = avatarParams.firstOrNull { holder -> holder.nickname == avatarData.user.nickName }

            // Slot preference runs in order: the saved slot for this nickname, a free prioritized
            // view among the first twelve, any free prioritized view, then any free
            // non-prioritized view.
            val selectedSlot: List<AvatarView> = (if (holder != null) {
                avatarViews.filter { avatarView -> avatarView.index == holder.slotIndex }
            } else {
                emptyList()
            }).ifEmpty {
                //try the first twelve slots
                avatarViews.take(12)
                    .filter { avatarView -> avatarView.isPrioritized && avatarView.user == null }
            }.ifEmpty {
                //try any prioritized slot
                avatarViews.filter { avatarView -> avatarView.isPrioritized && avatarView.user == null }
            }.ifEmpty {
                //try the remaining slots
                avatarViews.filter { avatarView -> !avatarView.isPrioritized && avatarView.user == null }
            }

            // When all four searches are empty the user is skipped and not added to shownViewData.
            val selectedAvatarView: AvatarView = if (selectedSlot.isEmpty()) {
                null
            } else {
                selectedSlot.random()
            }
                ?: return@forEach

            selectedAvatarView.apply {
                cancelAnimation()
            }

            // Stores the list position so that later removals and version swaps can find this
            // view.
            avatarData.avatarViewIndex = avatarViews.indexOf(selectedAvatarView)

            // Display the new avatar
            selectedAvatarView.displayAvatar(avatarData.user)
            selectedAvatarView.startAddAnimation()

            shownViewData.add(avatarData)
        }
    }

    private fun shuffle() {
        Timber.d("shuffle()")

        // Every entry gets shuffledCount + 1 and the list is passed in random order; updateOnly
        // stops updateAvatars from overwriting the new counts with the old ones.
        val updatedData = shownViewData.map { it.copy(shuffledCount = it.shuffledCount + 1) }
        updateAvatars(updatedData.shuffled(), updateOnly = true)
    }

    private fun startDown() {
        Timber.d("startDown()")
        val rotations: MutableList<Animator> = mutableListOf()
    }

    private fun startUp() {
    }

    private fun cancelAnimation() {
        stopDownAnimation()
        stopUpAnimation()
    }

    private fun stopDownAnimation() {
    }

    private fun stopUpAnimation() {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Timber.d("onSizeChanged(): width=$w, height=$h $this")
        // A zero dimension would collapse every radius, so layout waits for a real size.
        if (w == 0 || h == 0) return
        centerX = w * 0.5f
        centerY = h * 0.5f

        // Half the diagonal, minus the inner shift, is split into 16 steps. For example, 1080×1920
        // gives a diagonal of about 2202.9 and a half of 1101.4; with radiusShift 108 that is
        // (1101.4 − 108) / 16 = 62 after truncation.
        val newRingStep = ((sqrt((h * h + w * w).toDouble()) * 0.5 - radiusShift) / 16).toInt()
        ringStep = newRingStep
        spacing = (ringStep - linesShift).toFloat()
        cancelAnimation()
        // Rotation is stopped before relayout so that a fresh animator starts from the new angles.
        stopRotation()
        layoutAvatars()
        startUpOrientation()
    }

    /**
     * Adds each frame's change in animated value to every view's initialDegrees, so saved angles
     * include the rotation. The null check keeps a second animator from stacking on the first.
     */
    private fun startUpOrientation() {
        if (rotationAnimator == null) {
            val animator = ValueAnimator.ofFloat(0f, 360f)
            animator.repeatCount = ValueAnimator.INFINITE
            var previousValue = 0f
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                val delta = value - previousValue
                previousValue = value
                avatarViews.forEach { avatarView ->
                    avatarView.initialDegrees = avatarView.initialDegrees + delta
                    avatarView.changeViewPosition()
                }
            }

            val set = AnimatorSet()
            set.play(animator)
            // One full turn takes three minutes and repeats forever, eased at the start and end of
            // each cycle.
            set.duration = rotationDuration
            set.interpolator = AccelerateDecelerateInterpolator()
            rotationAnimator = set
            set.start()
        }
    }

    private fun stopRotation() {
        // Does nothing if no rotation is running, so it can be called more than once.
        val animator = rotationAnimator ?: return
        animator.cancel()
        animator.end()
        rotationAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow()")
        // The first shuffle comes one minute after attach, and the runnable then reschedules
        // itself.
        mainHandler.postDelayed(shuffleListener, shuffleDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopDownAnimation()
        stopUpAnimation()
        stopRotation()
        // Ends the shuffle loop so the handler no longer posts work for a detached view.
        mainHandler.removeCallbacks(shuffleListener)
    }

    fun setIsAnimationRunning(isAnimationRunning: Boolean) {
        animationRunning = isAnimationRunning
    }

    companion object {
        private val secondMillis = TimeUnit.SECONDS.toMillis(1)
        private val rotationDuration = TimeUnit.MINUTES.toMillis(3)
        private val shuffleDelay = TimeUnit.MINUTES.toMillis(1)
        /**
         * Sizes in pixels, from which each avatar picks one at random when created.
         */
        private val avatarSizes = arrayListOf(32.toPx(), 48.toPx(), 64.toPx())

        private val strokePaint: Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 0f
        }

    }

    /**
     * Returns one holder for each of the 48 views, using an empty nickname for views without a
     * user, so positions and sizes can be restored later.
     */
    val avatarParamsToSave: List<AvatarParamsHolder> get() {
        val avatarParams = mutableListOf<AvatarParamsHolder>()

        avatarViews.forEachIndexed { i, view ->
            avatarParams += AvatarParamsHolder(i, view.user?.nickName ?: "", view.size, view.initialDegrees, view.centerX, view.centerY, view.index)
        }
        Timber.d("restoreAvatarParams: get $avatarParams")

        return avatarParams
    }

    fun restoreAvatarParams(newAvatarParams: List<AvatarParamsHolder>) {
        Timber.d("restoreAvatarParams: $newAvatarParams")
        // If layout has already run, the saved parameters take effect at once; otherwise they are
        // used by the first layout.
        avatarParams = newAvatarParams
        if (laidOut) {
            layoutAvatars()
        }
    }

    inner class UpAnimatorListener : AnimatorListenerAdapter() {

        /**
         * The flag is per listener instance: once cancelled, this listener never chains into
         * startDown again.
         */
        private var cancelled = false
        override fun onAnimationStart(animator: Animator) {
            upAnimating = true
        }

        override fun onAnimationEnd(animator: Animator) {
            upAnimating = false
            if (!cancelled) {
                startDown()
            }
        }

        override fun onAnimationCancel(animator: Animator) {
            upAnimating = false
            cancelled = true
        }

    }

    inner class DownAnimatorListener : AnimatorListenerAdapter() {

        /**
         * Mirrors UpAnimatorListener: after a cancel, later ends no longer chain into startUp.
         */
        private var cancelled = false
        override fun onAnimationStart(animator: Animator) {
            downAnimating = true
        }

        override fun onAnimationEnd(animator: Animator) {
            downAnimating = false
            if (!cancelled) {
                startUp()
            }
        }

        override fun onAnimationCancel(animator: Animator) {
            downAnimating = false
            cancelled = true
        }

    }
}
