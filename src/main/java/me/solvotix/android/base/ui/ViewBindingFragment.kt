/*
 * Adds a view binding to SolvotixFragment: the binding built by bindingInflaterProvider in
 * onCreateView supplies the fragment view, and it stays non-null only until onDestroyView.
 */
package me.solvotix.android.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.solvotix.android.base.ui.ext.requireBinding
import me.solvotix.android.base.ui.ext.withBinding

abstract class ViewBindingFragment<VB : ViewBinding> : SolvotixFragment() {

    var binding: VB? = null
    abstract val bindingInflaterProvider: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflaterProvider(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // This is cleared before super.onDestroyView(), so the touch listeners that
        // SolvotixFragment removes there are removed while binding is already null.
        binding = null
        super.onDestroyView()
    }

    fun requireBinding(block: (VB.() -> Unit)) = binding.requireBinding(block)

    fun withBinding(block: (VB.() -> Unit)) = binding.withBinding(block)
}
