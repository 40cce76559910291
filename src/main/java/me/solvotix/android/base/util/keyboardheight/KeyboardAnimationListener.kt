package me.solvotix.android.base.util.keyboardheight

/**
 * Слушатель окончания анимации появления клавиатуры. При ручной отмене анимации
 * [onEnd] вызывается сразу.
 *
 * Используется вместе с [WindowInsetsAnimationCallback]
 */
public interface KeyboardAnimationListener {

    /**
     * Called once per animation: on its natural end or from a cancel, not both.
     */
    public fun onEnd()
}
