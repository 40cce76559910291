/*
 * Fragment whose binding is inflated through FensaRiaFragmentBindingInflater and set up by
 * FensaRiaBindingSetup. It then observes the view model's preview state to fill the nickname
 * label, and its nearby-user list through WhosAroundUsersAddedListener. Avatar taps are forwarded
 * to the view model only for local bots.
 */
package me.solvotix.android.presentation.onboarding.welcomwhosaround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.databinding.FragmentWelcomWhosAroundBinding
import me.solvotix.android.domain.model.User
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.whosaround.views.OnAvatarClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import fensaria.FensaRiaBindingSetup
import fensaria.WhosAroundUsersAddedListener

class FensaRiaFragment :
    BaseFragment<FragmentWelcomWhosAroundBinding>(), OnAvatarClickListener {

    /**
     * Declared lateinit, so reading it before it is assigned throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    internal val args by navArgs<FensaRiaFragmentArgs>()
    internal val viewModel: FensaRiaViewModel by viewModel()
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomWhosAroundBinding
        get() = FensaRiaFragmentBindingInflater

    override fun onAvatarClicked(user: User) {
        // Taps on other user kinds are ignored; a LocalBot opens a profile through its value.
        if(user is User.LocalBot) {
            viewModel.openProfileBot(user.value)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(FensaRiaBindingSetup(this))
        setupDefaultObservers(viewModel)
        viewModel.previewStateLD.observe(viewLifecycleOwner) {
            // This cast throws if previewStateLD emits anything other than an
            // EditSolvotixViewState.
            val nickname = it as EditSolvotixViewState
            // The label changes only once data has loaded, so earlier emissions leave the previous
            // text in place.
            if(nickname.loadedData) {
                binding?.nickName?.text = getString(R.string.onboarding_welcome_whosaround_behavior_nikname_filter, nickname.nickName)
            }
        }
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.whosAroundLive.observe(viewLifecycleOwner, NonNullObserver(WhosAroundUsersAddedListener(this)))
    }
}
