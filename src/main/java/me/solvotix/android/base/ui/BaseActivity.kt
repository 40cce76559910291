package me.solvotix.android.base.ui

import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.yariksoffice.lingver.Lingver
import me.solvotix.android.base.ui.ext.locale
import timber.log.Timber

/**
 * Applies the locale chosen through Lingver to every activity. Also lets callers watch raw touch
 * events before normal dispatch.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * A set, so registering an equal callback again has no effect.
     */
    private val touchListeners = HashSet<((event: MotionEvent?) -> Unit)>()

    override fun attachBaseContext(base: Context) {
        val selectedLocale = Lingver.getInstance().getLocale()
        Timber.d("Current locale: ${base.resources.locale}, selected locale: $selectedLocale")
        // The base context is wrapped before super sees it, so resources resolve in the selected
        // locale from the start.
        super.attachBaseContext(Lingver.getInstance().setLocale(base, selectedLocale))
    }

    /**
     * Adds specified callback as a listener that will be called on [dispatchTouchEvent] event call
     * until it's explicitly removed by [removeDispatchTouchEventListener] call.
     * Duplicate listeners will be ignored (based on Set based on Hash base uniqueness)
     */
    fun addDispatchTouchEventListener(callback: ((event: MotionEvent?) -> Unit)) {
        touchListeners.add(callback)
    }

    /**
     * Adds specified callback as a single-shot listener that will be called on [dispatchTouchEvent] event call
     * and be automatically removed after first call (so specified callback will be called only once).
     * [removeDispatchTouchEventListener] also can be used for manual removing.
     */
    fun addSingleShotDispatchTouchEventListener(callback: ((event: MotionEvent?) -> Unit)) {
        val wrap = object {
            fun invoke(event: MotionEvent?) {
                callback.invoke(event)
                // This removal works only because a bound reference to the same receiver and
                // function equals the wrap::invoke reference that was added.
                removeDispatchTouchEventListener(::invoke)
            }
        }
        touchListeners.add(wrap::invoke)
    }


    /**
     * Removes specified listener from listener pool (if listener wasn't registered - does nothing)
     */
    fun removeDispatchTouchEventListener(callback: ((event: MotionEvent?) -> Unit)) {
        touchListeners.remove(callback)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Iterate over a copy of the Set to avoid concurrent modification
        HashSet(touchListeners).forEach { it.invoke(event) }
        // Listeners only observe the event. They run first, cannot consume it, and dispatch always
        // continues.
        return super.dispatchTouchEvent(event)
    }
}
