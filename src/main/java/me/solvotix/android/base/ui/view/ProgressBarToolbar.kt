/*
 * A Material toolbar with its own title view and progress indicator, which it switches between a
 * normal state and an in-progress state. Each title update carries a target state, and setTitle
 * decides whether to apply that state now, only change the text, or retry later through a
 * main-dispatcher Timer. The current state and the progress start time are shared by these paths.
 * The timer is stopped and dropped once the view leaves the window.
 */
package me.solvotix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.base.util.Timer
import me.solvotix.android.databinding.LayoutDynamicToolbarBinding

class ProgressBarToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialToolbar(context, attrs) {

    enum class ToolbarState {
        IN_PROGRESS,
        NORMAL
    }

    /**
     * The layout is inflated without a parent, so init must add its root as a child for it to
     * appear.
     */
    private var binding: LayoutDynamicToolbarBinding =
        LayoutDynamicToolbarBinding.inflate(LayoutInflater.from(context))
    private var currentState: ToolbarState = ToolbarState.NORMAL
    private var stateTimer: Timer? = Timer(Dispatchers.Main)
    /**
     * This is set only when the toolbar enters IN_PROGRESS, and the delay checks in setTitle
     * measure elapsed time from it; 0 means progress never started.
     */
    private var progressStartMillis: Long = 0

    init {
        addView(binding.root)
    }

    private fun setCurrentState(toolbarState: ToolbarState) {
        currentState = toolbarState
        when (toolbarState) {
            ToolbarState.NORMAL -> {
                binding.progressIndicator.visibility = GONE
            }
            ToolbarState.IN_PROGRESS -> {
                progressStartMillis = System.currentTimeMillis()
                binding.progressIndicator.visibility = VISIBLE
            }
        }
    }

    /**
     * Assigning this switches the indicator at once, skipping the delay checks and leaving the
     * title unchanged.
     */
    var state: ToolbarState
        get() = currentState
        set(value) {
            setCurrentState(value)
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Later retries in setTitle go through a safe call on stateTimer, so once it is null they
        // are not scheduled.
        stateTimer?.stop()
        stateTimer = null
    }

    fun setTitle(title: CharSequence?, toolbarState: ToolbarState) {
        // A null title hides the text but leaves the state and the indicator as they are.
        if (title == null) {
            binding.title.visibility = GONE
            return
        }

        if (toolbarState == ToolbarState.IN_PROGRESS) { // keep the progress shown until the start delay has passed
            // Example: progress started at t and still shown, so an IN_PROGRESS title at t+30 s
            // only updates the text.
            if (currentState == ToolbarState.IN_PROGRESS && progressStartMillis > 0 && System.currentTimeMillis() - progressStartMillis <= PROGRESS_BAR_START_DELAY) {
                binding.title.text = title
                binding.title.visibility = VISIBLE
                return
            }
        } else { // leaving progress too early: retry after the stop delay
            // Example: progress starts at t and a NORMAL title arrives at t+0.3 s, so it is
            // retried at t+1.3 s, when 1.3 s ≥ 1 s lets it through.
            if (currentState == ToolbarState.IN_PROGRESS && (progressStartMillis <= 0 || System.currentTimeMillis() - progressStartMillis < PROGRESS_BAR_STOP_DELAY) && progressStartMillis != 0L) {
                stateTimer?.startDelay(delayMillis = PROGRESS_BAR_STOP_DELAY) {
                    setTitle(title, toolbarState)
                }
                return
            }
        }
        // Entering IN_PROGRESS here resets the start time, which restarts both delay windows.
        setCurrentState(toolbarState)

        binding.title.text = title
        binding.title.visibility = VISIBLE
    }

    override fun setTitle(title: CharSequence?) {
        // Plain title calls always aim for NORMAL, so they end any progress.
        // The base constructor calls this before the binding exists.
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return
        setTitle(title, ToolbarState.NORMAL)
    }

    companion object {
        /**
         * For 60 s, repeated in-progress titles keep the original start time.
         */
        const val PROGRESS_BAR_START_DELAY = 60000L
        /**
         * This is the shortest time the indicator stays visible before a NORMAL title may hide it.
         */
        const val PROGRESS_BAR_STOP_DELAY = 1000L
    }
}
