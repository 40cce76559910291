package me.solvotix.android.base.util.keyboardheight

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Слушатель отступов окна для API 30 и выше. Высота клавиатуры вычисляется как нижний отступ
 * IME за вычетом системных панелей и передаётся в [KeyboardHeightListener].
 *
 * @param keyboardHeightListener [KeyboardHeightListener], который получает обновления высот
 * @param animated true, если используется анимация
 */
internal class WindowInsetsCallback(
    private val keyboardHeightListener: KeyboardHeightListener,
    private val animated: Boolean
) : OnApplyWindowInsetsListener {

    private var wasVisible = false
    private var keyboardHeight = 0

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Visibility comes from the root insets, not from the insets passed in.
        val isVisible =
            ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // IME bottom minus the system bars, floored at 0. Example: IME 900 and navigation bar 120
        // give 780.
        val keyboardHeightCandidate = Insets.max(
            Insets.subtract(
                imeInsets,
                systemBarsInsets
            ),
            Insets.NONE
        ).bottom

        // Only the first candidate above 100 px is stored; it is never updated afterwards.
        if (this.keyboardHeight == 0 && keyboardHeightCandidate > MINIMAL_KEYBOARD_HEIGHT) {
            this.keyboardHeight = keyboardHeightCandidate
        }
        // When the keyboard changes from hidden to visible, the reported height is capped at the
        // stored height.
        if (!wasVisible && isVisible && this.keyboardHeight > 0) {
            keyboardHeightListener.heightChanged(
                keyboardHeightCandidate.coerceAtMost(this.keyboardHeight),
                isVisible,
                animated
            )
        } else {
            this.keyboardHeightListener.heightChanged(keyboardHeightCandidate, isVisible, animated)
        }

        // Stored so the next call can detect the hidden-to-visible change.
        this.wasVisible = isVisible
        return insets
    }

    private companion object {
        /**
         * Минимальная высота клавиатуры в пикселях, начиная с которой её размер запоминается.
         */
        const val MINIMAL_KEYBOARD_HEIGHT = 100
    }
}
