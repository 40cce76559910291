package me.solvotix.android.base.util.keyboardheight

/**
 * [KeyboardHeightListener] извещает, когда клавиатура появляется, скрывается, или меняется ее размер.
 */
public interface KeyboardHeightListener {

    /**
     * Метод оповещения изменения состояния и размера клавиатуры.
     *
     * @param height текущая высота клавиатуры в пиксилях или 0, если клавиатура скрыта
     * @param isVisible `true`, если клавиатура виднна на экране или `false` если нет
     * @param isAnimated `true`, если в клавиатуре используется анимация или false если иначе.
     */
    fun heightChanged(height: Int, isVisible: Boolean, isAnimated: Boolean)
}
