/*
 * When a fragment attaches, removes its tag from navigator.e. Only if that removal returns true is
 * navigator.f added as an observer of the fragment's lifecycle.
 */
package app.navigation.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogAttachListener(
    private val navigator: DialogFragmentNavigator
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        if (navigator.e.remove(childFragment.tag)) {
            childFragment.lifecycle.addObserver(navigator.f)
        }
    }
}
