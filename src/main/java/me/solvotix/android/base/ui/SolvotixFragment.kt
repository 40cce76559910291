package me.solvotix.android.base.ui

import observers.DispatchingObserver
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toast

abstract class SolvotixFragment : Fragment() {

    internal var lastNavigationTime: Long = 0L
    internal var lastEventTime: Long = 0L

    private val dispatchTouchListeners: HashSet<(MotionEvent?) -> Unit> = hashSetOf()

    /**
     * Checks if a navigation can be performed, i.e. more than 750 ms have passed since [lastNavigationTime].
     *
     * @return Can a action be executed now or not.
     */
    fun allowedForNavigate(): Boolean {
        // Returns true only when more than 750 ms separate now from lastNavigationTime. 751 ms
        // gives true; exactly 750 gives false.
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - lastNavigationTime
        return difference > 750
    }

    /**
     * Sets the colour of the system navigation bar
     *
     * @param color
     *
     */

    fun changeBottomNavigationColor(color: Int) {
        // Does nothing while the fragment is not attached to an activity.
        activity?.let { it.window.navigationBarColor = color }
    }

    /**
     * As a colour int, -1 is the same value as opaque white.
     */
    var toolbarTextColor = -1
    var statusBarBackupColor = -1

    /**
     * Change colors of the ToolbarTextView, Toolbar and Toolbar´s childs, the overflow icon and the map, menu and back buttons
     *
     * @param color
     */
    fun colouriseToolbar(color: Int) {
        // view!! throws before onCreateView and after onDestroyView. The layout must contain
        // textViewToolbarUserName and toolbar, or these calls fail.
        view!!.findViewById<TextView>(R.id.textViewToolbarUserName).setTextColor(color)
        view!!.findViewById<MaterialToolbar>(R.id.toolbar).setTitleTextColor(color)
        view!!.findViewById<MaterialToolbar>(R.id.toolbar).setSubtitleTextColor(color)

        // MULTIPLY scales each icon channel by the colour, so only light icons take the colour
        // fully. A black icon stays black.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)

        for (i in 0 until view!!.findViewById<MaterialToolbar>(R.id.toolbar).childCount) {
            val v: View = view!!.findViewById<MaterialToolbar>(R.id.toolbar).getChildAt(i)

            if (v is ImageButton) {
                v.drawable.colorFilter = filter
            }

            if (v is ActionMenuView) {
                for (j in 0 until v.childCount) {
                    val innerView = v.getChildAt(j)
                    if (innerView is ActionMenuItemView) {
                        // The posted block reads the slot again by index when it runs. Whatever
                        // drawable sits there then gets the filter, and an empty slot is skipped.
                        innerView.compoundDrawables.forEachIndexed { index, drawable ->
                            if (drawable != null) {
                                innerView.post {
                                    innerView.compoundDrawables[index]?.colorFilter = filter
                                }
                            }
                        }
                    }
                }
            }
        }
        // The filtered icon is set back on the toolbar so the toolbar holds the tinted drawable.
        val overflowIcon = view!!.findViewById<MaterialToolbar>(R.id.toolbar).overflowIcon;
        if (overflowIcon != null) {
            overflowIcon.colorFilter = filter
            view!!.findViewById<MaterialToolbar>(R.id.toolbar).overflowIcon = overflowIcon
        }
        // These three views are optional in the layout; a missing one is skipped.
        view!!.findViewById<AppCompatImageView>(R.id.imageViewMap)?.let {
            // An image tint replaces the icon's colours, unlike the MULTIPLY filter above. valueOf
            // uses one colour for every state.
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
        }
        view!!.findViewById<AppCompatImageView>(R.id.imageViewMenu)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
        }
        view!!.findViewById<AppCompatImageView>(R.id.buttonBack)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
        }
    }

    open val bottomNavigationColor: Int? = null

    var toolbarColor: Int = -1

    /**
     * Reading this with no view throws. Coroutines started in it are cancelled when the view is
     * destroyed.
     */
    val coroutineScope get() = viewLifecycleOwner.lifecycleScope

    open internal fun navigate(navDirections: NavDirections) {
        val navController = findNavController()
        val action = navDirections
        navController.navigate(action)
    }

    open internal fun navigateWithOptions(navDirections: NavDirections) {
        val navController = findNavController()
        // Navigates only when the current destination id differs from actionId. With no current
        // destination it always navigates.
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId != navDirections.actionId) navController.navigate(navDirections)
    }

    open internal fun navigate(
        navDirections: NavDirections,
        bundle: Bundle
    ) {
        val navController = findNavController()
        navController.navigate(navDirections.actionId, navDirections.arguments.apply { putAll(bundle) })
    }

    open internal fun navigateWithOptions(
        navDirections: NavDirections,
        bundle: Bundle
    ) {
        val navController = findNavController()
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId != navDirections.actionId) {
            val action = navDirections.arguments.apply {
                putAll(bundle)
            }
            navController.navigate(navDirections.actionId, action)
        }
    }

    /**
     * Shows the given error message as a toast, or a generic one when there is none
     */
    open internal fun showGeneralError(message: String? = null) {
        // Only null falls back to the fixed text; an empty string is shown as it is.
        requireContext().toast(message ?: "General Error")
    }

    /**
     * Shows a connection error toast
     */
    open internal fun showConnectionError() {
        requireContext().toast("Connection Error")
    }

    /**
     * Forwards all view models navigation live data & registers default observers for:
     * * connection error
     * * general error
     */
    internal fun setupDefaultObservers(viewModel: BaseViewModel) {
        // Call from onViewCreated or later, because viewLifecycleOwner throws before the view
        // exists. Observers end with the view, so after a view is recreated they must be
        // registered again.
        viewModel.navigationLD.observe(viewLifecycleOwner, DispatchingObserver(this))
        viewModel.navigationWithOptionsLD.observe(viewLifecycleOwner) { navigateWithOptions(it.navDirections) }
        viewModel.connectionErrorLive.observe(viewLifecycleOwner) { showConnectionError() }
        viewModel.generalErrorLive.observe(viewLifecycleOwner) { showGeneralError(it.exception?.message) }
    }

    /**
     * Makes the status bar transparent and pads the view by the status bar inset
     */
    fun setupStatusbarInsets(view: View) {
        requireActivity().window?.apply {
            statusBarColor = resources.getColor(android.R.color.transparent)
        }
        // Each inset pass overwrites the top padding rather than adding to it. The insets are
        // returned unchanged, so child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    /**
     * Add a event listener to receive a callback when ever the Activity´s dispatchTouchEvent is called
     *
     * @param callback The callback which gets called with the MotionEvent of the dispatchTouchEvent call
     */
    fun addDispatchTouchEventListener(callback: (MotionEvent?) -> Unit) {
        (requireActivity() as BaseActivity).addDispatchTouchEventListener(callback)
    }

    /**
     * Add a event listener to receive a callback once when ever the Activity´s dispatchTouchEvent is called.
     * After the callback has been called the Fragment´s listeners are automatically removed
     *
     * @param callback The callback which gets called with the MotionEvent of the dispatchTouchEvent call
     * @return true when the Fragment´s view is not null, false otherwise
     */
    fun addSingleShotDispatchTouchEventListener(callback: (MotionEvent?) -> Unit): Boolean {
        // Registers nothing without a view, since tracked listeners are dropped in onDestroyView.
        if (view == null) return false
        // The wrapper removes itself after its first call, so the callback runs at most once.
        val callbackWrapper = object {
            operator fun invoke(event: MotionEvent?) {
                callback(event)
                dispatchTouchListeners.remove(this::invoke)
                (requireActivity() as BaseActivity).removeDispatchTouchEventListener(this::invoke)
            }
        }
        // Tracked here so onDestroyView can unregister it if no touch arrives before the view
        // goes.
        dispatchTouchListeners.add(callbackWrapper::invoke)
        (requireActivity() as BaseActivity).addDispatchTouchEventListener(callbackWrapper::invoke)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Iterates over a copy because entries are removed from the set inside the loop. Listeners
        // added through addDispatchTouchEventListener are not in this set.
        HashSet(dispatchTouchListeners).forEach { listener ->
            dispatchTouchListeners.remove(listener)
            (requireActivity() as BaseActivity).removeDispatchTouchEventListener(listener)
        }
    }

    /**
     * Use the share chooser to share a plain text message
     *
     * @param message message to share
     */
    fun shareMessage(message: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

        // A null title leaves the chooser heading to the system.
        val shareIntent =
            Intent.createChooser(sendIntent, null).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        requireContext().startActivity(shareIntent)
    }

    companion object {
    }
}
