package me.solvotix.android.base.util.keyboardheight

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Создание анимации, если устройство поддерживает [WindowInsetsAnimation]
 *
 * @param view экран, получающий события от [WindowInsetsAnimation]
 * @param listener колбэк на конец анимации
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class WindowInsetsAnimationCallback(
    private val view: View,
    private val listener: KeyboardAnimationListener
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    /** Параметр отмены анимации */
    private var cancelled: Boolean = false

    /** Нижняя граница view в начале анимации в пикселях. */
    private var startBottom = 0f

    /**
     * Нижняя граница view перед началом анимации в пикселях.
     */
    private var prepareBottom = 0f

    /**
     * Ручное принудительное завершение анимации.
     */
    fun cancel() {
        // The flag makes the following system onEnd skip the listener, so it is not called twice.
        cancelled = true
        listener.onEnd()
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (!cancelled) {
            listener.onEnd()
        }
        // Reset so the next animation reports its end again.
        cancelled = false
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        prepareBottom = view.bottom.toFloat()
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (!cancelled) {
            val animation: WindowInsetsAnimationCompat? =
                runningAnimations.find { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
            // Only IME animations move the view; others pass through untouched.
            if (animation == null) return insets
            val targetTranslation = prepareBottom - startBottom
            // The view starts at its pre-layout position and moves to 0. Example: prepare 2000 and
            // start 1200 give 800, then 400 at half, then 0.
            view.translationY = targetTranslation * (1 - animation.interpolatedFraction)
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        startBottom = view.bottom.toFloat()
        return bounds
    }
}
