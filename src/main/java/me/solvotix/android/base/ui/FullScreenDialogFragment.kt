/*
 * Base for dialog fragments that fill the screen: onCreate applies the FullScreenDialog style and
 * onResume stretches the dialog window to match its parent. setupDefaultObservers routes a
 * BaseViewModel's navigation LiveData to the navigate overloads and its error LiveData to toasts,
 * and every one of these is open so subclasses can override it. Helpers hide the keyboard, share
 * text and tint the toolbar, status bar and navigation bar. Touch listeners are registered with
 * the hosting BaseActivity. Single-shot listeners are also kept in a local set so that
 * onDestroyView can unregister those that never fired.
 */
package me.solvotix.android.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.safeNavigate
import me.solvotix.android.base.ui.ext.toast

/**
 * Is called from onResume, when the dialog's window exists, so the full-screen size is applied
 * each time the dialog resumes.
 */
fun Window.setFullscreen() = setLayout(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
)

abstract class FullScreenDialogFragment<VB : ViewBinding> : ViewBindingDialogFragment<VB>() {

    companion object

    // Time of the last navigation the hub observers let through (used to drop double taps).
    internal var startTimeMillis: Long = 0L

    internal open fun navigate(navDirections: NavDirections) {
        findNavController().safeNavigate(navDirections)
    }

    // Navigates by action id with the given bundle, so the directions' own arguments are replaced
    // by the bundle.
    internal open fun navigate(navDirections: NavDirections, bundle: Bundle) {
        findNavController().safeNavigate(navDirections.actionId, bundle)
    }

    // With launchSingleTop, navigating to the destination already on top of the back stack reuses
    // it instead of stacking a second copy.
    internal open fun navigateWithOptions(navDirections: NavDirections, bundle: Bundle) {
        val navOptions: NavOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .build()

        findNavController().safeNavigate(navDirections.actionId, bundle, navOptions)
    }

    internal open fun showConnectionError() {
        requireContext().toast("Connection Error")
    }

    // A null message falls back to the default text.
    internal open fun showGeneralError(message: String? = null) {
        requireContext().toast(message ?: "General Error")
    }

    // MARK: - Color / Status Bar
    var toolbarTextColor = -1
    // Holds -1 until backupStatusBarColor runs, and restoreStatusBarColor writes whatever is
    // stored, so the backup must come first.
    var statusBarBackupColor = -1
    var toolbarColor = -1
    // Defaults to null; subclasses override it to supply a colour.
    open val bottomNavigationColor: Int?
        get() { return null }

    // Must be called once the view exists, because viewLifecycleOwner throws before onCreateView
    // and after onDestroyView. The observers stop when the view lifecycle is destroyed.
    internal fun setupDefaultObservers(viewModel: BaseViewModel) {
        viewModel.navigationLD.observe(viewLifecycleOwner) {
            val bundle = it.bundle
            // A present bundle selects the action-id overload, which drops the directions'
            // arguments in favour of the bundle.
            if (bundle != null) navigate(it.navDirections, bundle) else navigate(it.navDirections)
        }
        // When the router has no bundle, the directions' own arguments are passed, so the
        // single-top navigation still carries them.
        viewModel.navigationWithOptionsLD.observe(viewLifecycleOwner) { router ->
            navigateWithOptions(router.navDirections, router.bundle ?: router.navDirections.arguments)
        }
        viewModel.connectionErrorLive.observe(viewLifecycleOwner) { showConnectionError() }
        viewModel.generalErrorLive.observe(viewLifecycleOwner) { showGeneralError(it.exception?.message) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setFullscreen()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun hideKeyboard() {
        val imm: InputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // The token comes from the dialog's focused view, or from the fragment view if nothing
            // has focus.
            imm.hideSoftInputFromWindow(
                (dialog?.currentFocus ?: view)?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun shareMessage(message: String) {
        val sendIntent = Intent()
        val body = message
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, body)
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        // Assigning flags replaces any flags already set on the chooser intent rather than adding
        // to them.
        shareIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        requireContext().startActivity(shareIntent)
    }

    fun colouriseToolbar(@ColorInt color: Int) {

        // Title
        requireView().findViewById<TextView>(R.id.textViewToolbarUserName).setTextColor(color)

        // MULTIPLY scales each pixel by the colour, so white icons take the colour fully while
        // dark pixels stay dark.
        val pdcb = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)

        //Menu Items
        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        val toolbarChildCount: Int = toolbar.childCount
        // Only direct toolbar children and the children of an ActionMenuView are tinted; views
        // nested deeper are left alone.
        for (j in 0 until toolbarChildCount) {
            val view = toolbar.getChildAt(j)
            if (view is ImageButton) {
                val drawable = view.drawable
                drawable.colorFilter = pdcb
            }
            if (view is ActionMenuView) {
                val toolbarChildCount2: Int = view.getChildCount()
                for (k in 0 until toolbarChildCount2) {
                    val innerView: View = view.getChildAt(k)
                    if (innerView is ActionMenuItemView) {
                        val drawablesCount: Int = innerView.getCompoundDrawables().size
                        // compoundDrawables holds four slots (start, top, end, bottom), and empty
                        // slots are skipped. The tint is posted, so it is applied after pending
                        // layout, and the drawable is looked up again at that point.
                        for (z in 0 until drawablesCount) {
                            if (innerView.getCompoundDrawables().get(z) != null) {
                                innerView.post { innerView.compoundDrawables[z].colorFilter = pdcb }
                            }
                        }
                    }
                }
            }
        }

        //Overflow Menu
        val toolbarOverflowButtonDrawable: Drawable? = toolbar.getOverflowIcon()
        if (toolbarOverflowButtonDrawable != null) {
            toolbarOverflowButtonDrawable.setColorFilter(pdcb)
            // Setting the filtered icon again hands it back to the toolbar.
            toolbar.setOverflowIcon(toolbarOverflowButtonDrawable)
        }


        requireView().apply {
            ImageViewCompat.setImageTintList(findViewById<AppCompatImageView>(R.id.imageViewMap), ColorStateList.valueOf(color))
            ImageViewCompat.setImageTintList(findViewById<AppCompatImageView>(R.id.imageViewMenu), ColorStateList.valueOf(color))
        }
        ImageViewCompat.setImageTintList(requireView().findViewById<AppCompatImageView>(R.id.buttonBack), ColorStateList.valueOf(color))
    }


    fun backupStatusBarColor() {
        statusBarBackupColor = requireActivity().window.statusBarColor
    }

    fun restoreStatusBarColor() {
        requireActivity().window.statusBarColor = statusBarBackupColor
    }

    fun changeBottomNavigationColor(@ColorInt color: Int) {
        // Does nothing while the fragment is detached, unlike the status-bar helpers, which use
        // requireActivity.
        activity?.run { window.navigationBarColor = color }
    }

    /**
     * Single-shot touch listeners that have not fired yet; removed in [onDestroyView].
     */
    private val dispatchTouchListeners = HashSet<(event: MotionEvent?) -> Unit>()

    /**
     * Registers [callback] with the hosting [BaseActivity]. It is not removed automatically.
     */
    fun addDispatchTouchEventListener(callback: (event: MotionEvent?) -> Unit) {
        (requireActivity() as BaseActivity).addDispatchTouchEventListener(callback)
    }

    // After the wrapped callback runs, it unregisters itself from both the fragment's set and the
    // activity. This works because bound references to the same receiver's invoke compare equal.
    private class SingleShotCallback(
        val callback: (event: MotionEvent?) -> Unit,
        val fragment: FullScreenDialogFragment<*>
    ) {
        operator fun invoke(event: MotionEvent?) {
            callback(event)
            fragment.dispatchTouchListeners.remove(this::invoke)
            (fragment.requireActivity() as BaseActivity).removeDispatchTouchEventListener(this::invoke)
        }
    }

    /**
     * Same as [addDispatchTouchEventListener] but removes itself once triggered.
     * @return `true` when the listener was added; `false` when there is no view.
     */
    fun addSingleShotDispatchTouchEventListener(callback: (event: MotionEvent?) -> Unit): Boolean {
        // requires an active view
        if (view != null) {
            val singleShotCallback = SingleShotCallback(callback, this)
            // The same bound reference is stored locally and registered with the activity, so
            // onDestroyView can unregister it by equality.
            dispatchTouchListeners.add(singleShotCallback::invoke)
            (requireActivity() as BaseActivity).addDispatchTouchEventListener(singleShotCallback::invoke)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the single-shot listeners that have not fired yet from the activity.
        for (callback in HashSet(dispatchTouchListeners)) {
            dispatchTouchListeners.remove(callback)
            (requireActivity() as BaseActivity).removeDispatchTouchEventListener(callback)
        }
    }
}
