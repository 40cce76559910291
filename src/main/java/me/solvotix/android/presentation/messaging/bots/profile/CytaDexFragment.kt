/*
 * Shows a profile screen for one nickname. When the view is created, it reads the expand flag,
 * nickname and toolbar color from the arguments, applies the toolbar binder, and asks
 * CytaDexViewModel to load the profile. View-state and avatar LiveData are observed against
 * viewLifecycleOwner. openLink turns a link into an email-chooser or view intent and only starts
 * it when an activity can handle it.
 */
package me.solvotix.android.presentation.messaging.bots.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.observers.LiveDataObserver as BindingObserver
import app.cytadex.ui.AvatarBinder as EmptyAvatarBinder
import app.cytadex.ui.ToolbarBinder
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.util.isEmail
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentCytaDexBinding
import observers.DispatchingObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CytaDexFragment : BaseFragment<FragmentCytaDexBinding>() {

    internal val viewModel: CytaDexViewModel by viewModel()
    val avatarProvider: AvatarProvider by inject()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCytaDexBinding
        get() = FragmentCytaDexBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDefaultObservers(viewModel)

        // Using viewLifecycleOwner detaches these observers in onDestroyView, so recreating the
        // view does not stack duplicate observers on the same LiveData.
        viewModel.viewStateLD.observe(viewLifecycleOwner, BindingObserver(this))

        viewModel.avatarModelLD.observe(viewLifecycleOwner, DispatchingObserver(this))

        // With null arguments, nothing below runs: there is no toolbar binding and no profile
        // load. Missing keys fall back to false, an empty nickname (which initProfile ignores) and
        // toolbar color 0.
        arguments?.apply {
            val needExpand = getBoolean("expandMessageText", false)
            val userProfileNickName = getString("userProfileNickName", "")
            val toolBarColor = getInt("toolbarColor")

            // The label is needed because inside apply `this` is the Bundle, not the fragment.
            withBinding(ToolbarBinder(this@CytaDexFragment, userProfileNickName, toolBarColor))

            viewModel.initProfile(needExpand, userProfileNickName)
        }
    }

    fun showEmptyAvatar(nickName: String, color: Int) {
        withBinding(EmptyAvatarBinder(nickName, color, this))
    }

    fun openLink(link: String) {
        val args = if (link.isEmail()) {
            val mailto = "mailto:$link"
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse(mailto)
                ),
                "Select email client"
            )
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }
        // When no activity matches, the link is silently ignored, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        if (args.resolveActivity(requireContext().packageManager) != null) {
            startActivity(args)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
