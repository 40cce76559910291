/*
 * Delays inflating a subclass's layout into a ViewStub until the fragment is resumed, and shows a
 * progress bar from a placeholder layout until then. onCreateView inflates the placeholder, points
 * the stub at the subclass layout and offsets the progress bar using the parent fragment's views.
 * Either onCreateView (if the fragment is already resumed) or onResume calls inflateStub.
 * inflateStub builds the binding, calls onViewCreated and hides the progress bar. The isInflated
 * and isResumed flags coordinate these callbacks, and onDestroyView clears the view references so
 * the next view is inflated again.
 */
package me.solvotix.android.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.withBinding
import me.solvotix.android.databinding.FragmentViewstubBinding

abstract class BaseViewStubFragment<VB : ViewBinding>(
    @LayoutRes private val layoutRes: Int,
) : SolvotixFragment() {

    /**
     * Guards against a second stub.inflate() on the same view, because a ViewStub that has been
     * inflated has left its parent and cannot be inflated again.
     */
    private var isInflated = false
    /**
     * Is true only between onResume and onPause, so a view recreated while resumed is inflated
     * straight from onCreateView.
     */
    private var isResumed = false

    private var viewStub: ViewStub? = null
    private var stubBinding: FragmentViewstubBinding? = null

    /**
     * Is null before the stub is inflated and after onDestroyView.
     */
    var binding: VB? = null

    abstract fun setupViewBinding(view: View): VB

    abstract fun onViewCreated(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_viewstub, container, false)
        stubBinding = FragmentViewstubBinding.bind(view)
        viewStub = stubBinding?.fragmentViewStub
        // Throws if the placeholder layout has no stub with this id.
        val fragmentStub: ViewStub = viewStub!!
        fragmentStub.run {
            layoutResource = layoutRes
        }

        // Offset the progress bar by half the distance between the bottoms of the parent's app bar and tab layout
        val parentView = requireParentFragment().requireView()
        val appBar = parentView.findViewById<View>(R.id.appBar)
        val tabLayout = parentView.findViewById<View>(R.id.tabLayout)
        if (appBar != null && tabLayout != null) {
            val appBarBottom = appBar.bottom
            val tabLayoutBottom = tabLayout.bottom
            stubBinding?.progressBar?.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // For example, an app bar bottom of 150 and a tab layout bottom of 250 give a
                    // distance of 100 and a topMargin of 50; integer division truncates odd
                    // distances.
                    val distance = -appBarBottom + tabLayoutBottom
                    topMargin = distance / 2
                }
            }
        }

        if (isResumed && !isInflated) {
            inflateStub()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stubBinding = null
        binding = null
        viewStub = null
        // Resetting here lets the next onCreateView inflate a fresh stub.
        isInflated = false
    }

    override fun onDetach() {
        super.onDetach()
        isInflated = false
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // viewStub is null before onCreateView and after onDestroyView, so resuming without a view
        // skips inflation.
        if (viewStub != null && !isInflated) {
            inflateStub()
        }
    }

    fun inflateStub() {
        // Must run after onCreateView and only once per view; otherwise the !! or stub.inflate()
        // throws.
        val stub: ViewStub = viewStub!!
        val inflatedView: View = stub.inflate()
        inflatedView.run {
            binding = setupViewBinding(this)
            onViewCreated(this)
            // Is set only after setupViewBinding and onViewCreated return, so an exception in
            // either leaves the flag false.
            isInflated = true
            stubBinding?.progressBar?.run {
                visibility = View.GONE
            }
        }
    }

    fun withBinding(block: VB.() -> Unit): Unit? {
        return binding.withBinding(block)
    }
}
