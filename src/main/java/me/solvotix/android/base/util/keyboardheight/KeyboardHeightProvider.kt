package me.solvotix.android.base.util.keyboardheight

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator

/**
 * Invisible full-height popup that measures the keyboard. Below API 30 it reads the visible frame
 * on each layout. From API 30 it hands insets to WindowInsetsCallback. It must observe the
 * activity lifecycle so screenHeight is set; until then it stays 0.
 */
internal class KeyboardHeightProvider(
    activity: Activity,
    keyboardHeightListener: KeyboardHeightListener,
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    /**
     * Текущая [Activity], к которой привязан [KeyboardHeightProvider]
     */
    private val activity: Activity = activity

    /**
     * Текущий экран, извещаемый изменением размеров клавиатуры. Для получения сообщения клавиатуры
     * необходимо реализовать [KeyboardHeightListener].
     */
    internal val listener: KeyboardHeightListener = keyboardHeightListener

    /**
     * Отображаемая [PopupWindow] вью-контрол.
     */
    private val contentView: View

    /**
     * Максимальная высота окна в пикселях.
     */
    private var screenHeight: Int = UNSET_VALUE

    /**
     * Состояние того, установлен ли [WindowInsetsAnimationCallback] или нет.
     */
    private var animationCallbackSet: Boolean = false

    /**
     * Состояние того, установлен ли [WindowInsetsCallback] или нет
     */
    private var insetsListenerAttached: Boolean = false

    /**
     * Если `true`, то [android.os.Build.VERSION] выставлена на API, поддерживающий
     * [WindowInsetsCompat], если версия ниже то false.
     */
    private val insetsApiAvailable: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Установленный [WindowInsetsAnimationCallback] или `null`.
     */
    private var animationCallback: WindowInsetsAnimationCallback? = null

    init {
        contentView = View(activity)
        setContentView(contentView)
        // Every layout of the popup content drives the keyboard measurement.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // прозрачный фон окна
        setBackgroundDrawable(ColorDrawable(0))
        // выставим ноль в ширину и максимум в высоту, что бы pop-up покрыл всю высоту экрана
        width = UNSET_VALUE
        height = LayoutParams.MATCH_PARENT
        if (!insetsApiAvailable) {
            // Below API 30, resize mode makes the popup shrink with the keyboard, so its visible
            // frame shows the keyboard top.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    /**
     * Максимальная высота окна в пикселях.
     */
    private fun getWindowHeight(): Int {
        // Uses the maximum window bounds, not the current window, so the keyboard does not shrink
        // the reference height.
        val metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(activity)
        return metrics.bounds.height()
    }

    /**
     * Вызывается при создании владельца жизненного цикла, обновляет высоту окна.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        screenHeight = getWindowHeight()
    }

    /**
     * Вызывается при уничтожении владельца жизненного цикла, снимает слушатели.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only listeners that were actually attached are removed.
        if (insetsListenerAttached) {
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.window.decorView,
                null
            )
        }
        if (animationCallbackSet) {
            ViewCompat.setWindowInsetsAnimationCallback(activity.window.decorView, null)
        }
        // Dismiss popup, remove listeners
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dismiss()
    }

    /**
     * Вызывается при изменении отрисовки. На API [Build.VERSION_CODES.R] и выше один раз
     * устанавливает [WindowInsetsCallback] для расчета высоты клавиатуры, на более старых
     * версиях вычисляет высоту по видимой области окна.
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        val navigationBarHeight = ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.bottom ?: 0

        // Example: screen 2400, navigation bar 120, visible bottom 1400 gives 880. With the
        // keyboard hidden the result is about 0 or negative.
        val keyboardHeight = screenHeight - navigationBarHeight - rect.bottom

        if (insetsApiAvailable) {
            // From API 30 the insets listener is attached once; later layouts do nothing.
            if (insetsListenerAttached) return
            val dispatcher = object : KeyboardHeightListener {
                override fun heightChanged(height: Int, isVisible: Boolean, isAnimated: Boolean) {
                    listener.heightChanged(height, isVisible, isAnimated)
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.window.decorView,
                WindowInsetsCallback(
                    dispatcher,
                    animationCallbackSet
                )
            )
            insetsListenerAttached = true
        } else {
            // Values under 100 px, e.g. 60 or negative ones, are reported as a hidden keyboard.
            val adjustedHeight = if (keyboardHeight < MINIMAL_KEYBOARD_HEIGHT) 0 else keyboardHeight
            listener.heightChanged(
                adjustedHeight,
                adjustedHeight > 0,
                animationCallbackSet
            )
        }
    }

    /**
     * animationCallback is only created on API 30 and above, so cancel runs only there.
     */
    @SuppressLint("NewApi")
    override fun onPause(owner: LifecycleOwner) {
        if (animationCallbackSet) {
            // Прерываем текущую анимацию клавиатуры
            animationCallback?.cancel()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        screenHeight = getWindowHeight()
    }

    fun setInsetsAnimationViewCallback(
        view: View,
        listener: KeyboardAnimationListener
    ) {
        // Below API 30 nothing is installed and animationCallbackSet stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            animationCallbackSet = true
            animationCallback = WindowInsetsAnimationCallback(view, listener)
            ViewCompat.setWindowInsetsAnimationCallback(
                activity.window.decorView,
                animationCallback
            )
        }
    }

    /**
     * Показывает окно провайдера, когда [rootView] будет готов.
     */
    fun showProvider(rootView: View) = rootView.post {
        // Posted so the decor view has a window token before the popup is shown.
        showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    companion object {
        /**
         * Минимальная высота клавиатуры в пикселях, меньшие значения считаются нулём.
         */
        const val MINIMAL_KEYBOARD_HEIGHT = 100

        /**
         * Тег, обозначающий неустановленное значение.
         */
        const val UNSET_VALUE = 0
    }
}
