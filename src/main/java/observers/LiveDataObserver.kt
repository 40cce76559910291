/*
 * Routes LiveData emissions to many unrelated targets through a single Observer class. Each
 * constructor stores the target and an integer kind, and onChanged switches on that kind, casts
 * the target back to the constructor's type, and casts the emitted value to the type that handler
 * expects. The handlers update a fragment's UI, navigate, move a map camera, or write into a
 * ViewModel's LiveData or flow. Some handlers read and write state kept on the target, such as the
 * last navigation time of a SolvotixFragment and the polling job and observing flag of a
 * WhosAroundViewModel. The observer must be attached to a LiveData whose values match the
 * handler's cast, or onChanged throws ClassCastException.
 */
package observers

import me.solvotix.android.domain.model.WhosAround
import android.location.Location
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.onboarding.preview.PreviewProfileBinder
import app.lannerex.ToolbarBindAction
import app.presentation.whosaround.WhosAroundPollingCoroutine
import app.restore.RestoreWordsBinder
import app.ui.link.ClickDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.SolvotixFragment
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.conversation.ConversationsListViewState
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragment
import me.solvotix.android.presentation.home.bottom.BottomNavigationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsViewModel
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsViewModel
import me.solvotix.android.presentation.zalnenia.wallet.distribution.ViewState
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreViewState
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileManager
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel
import timber.log.Timber

/**
 * Shared LiveData observer; [kind] selects which handler runs for [target].
 */
class LiveDataObserver : Observer<Any?> {
    /**
     * Set only by the constructors, to a value from 0 to 15, and chooses the branch of onChanged;
     * each constructor's value must match the cast used in that branch.
     */
    @JvmField
    val kind: Int
    /**
     * Held as Any so one field serves every constructor; onChanged casts it back to the type its
     * kind implies.
     */
    @JvmField
    val target: Any

    /**
     * Kind 15 has no branch of its own in onChanged and is handled by the else branch.
     */
    constructor(target: WhosAroundViewModel) {
        this.kind = 15
        this.target = target
    }

    constructor(target: MediatorLiveData<ProxProfile>) {
        this.kind = 2
        this.target = target
    }

    constructor(target: BackupVerifyIntroFragment) {
        this.kind = 3
        this.target = target
    }

    constructor(target: BottomNavigationFragment) {
        this.kind = 4
        this.target = target
    }

    constructor(target: GoogleMap) {
        this.kind = 5
        this.target = target
    }

    constructor(target: ConversationsViewModel) {
        this.kind = 6
        this.target = target
    }

    constructor(target: ShareTextConversationFragment) {
        this.kind = 7
        this.target = target
    }

    constructor(target: SendMoneyFragment) {
        this.kind = 8
        this.target = target
    }

    constructor(target: BelvoToTabViewModel) {
        this.kind = 9
        this.target = target
    }

    constructor(target: MadeProxxingsViewModel) {
        this.kind = 10
        this.target = target
    }

    constructor(target: IndoPacificBitcoinTabViewModel) {
        this.kind = 11
        this.target = target
    }

    constructor(target: PreviewProfileOnboardingFragment) {
        this.kind = 12
        this.target = target
    }

    constructor(target: RestoreFragment) {
        this.kind = 13
        this.target = target
    }

    constructor(target: UserProfileFragment) {
        this.kind = 14
        this.target = target
    }

    /**
     * The kind numbers do not follow declaration order; this one and the SolvotixFragment
     * constructor hold 0 and 1.
     */
    constructor(target: FullScreenDialogFragment<*>) {
        this.kind = 0
        this.target = target
    }

    constructor(target: SolvotixFragment) {
        this.kind = 1
        this.target = target
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                target as FullScreenDialogFragment<*>
                // If the error carries no exception, null is passed to showGeneralError as the
                // message.
                val error = value as ProxError.GeneralError
                target.showGeneralError(error.exception?.message)
            }

            1 -> {
                target as SolvotixFragment
                val router = value as BaseRouter
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore navigation events arriving within 750 ms of the previous one
                if (currentTimeMillis - target.lastNavigationTime > 750L) {
                    if (router.bundle == null) {
                        target.navigateWithOptions(router.navDirections)
                    } else {
                        target.navigateWithOptions(router.navDirections, router.bundle!!)
                    }
                    // The time is stored only when navigation actually happens, so the window is
                    // measured from the last accepted event: with a navigation at 10,000 ms, an
                    // event at 10,600 is dropped (600 ≤ 750) and one at 10,800 passes (800 > 750).
                    target.lastNavigationTime = currentTimeMillis
                }
            }

            2 -> {
                target as MediatorLiveData<ProxProfile>
                // Null emissions are skipped, so the mediator keeps its previous profile.
                value?.let {
                    target.value = value as ProxProfile
                }
            }

            3 -> {
                target as BackupVerifyIntroFragment
                val titleArgument = value as String?
                target.binding?.toolbar?.title = target.getString(R.string.backup_toolbar_title, titleArgument)
            }

            4 -> {
                target as BottomNavigationFragment
                // The flag is inverted: an emitted true calls customStateToLift(false).
                target.customStateToLift(!(value as Boolean))
            }

            5 -> {
                target as GoogleMap
                // Only latitude and longitude are taken from the Location; the zoom is fixed at
                // 17.
                val newLocation = LatLng(
                    (value as Location).latitude,
                    value.longitude
                )

                // moveCamera repositions the map immediately, without animation.
                target.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(newLocation).zoom(17f).build()
                    )
                )
            }

            6 -> {
                target as ConversationsViewModel
                val newState = value as ConversationsListViewState
                // When the current view state is null, the safe call yields null and the LiveData
                // is set to null rather than to a copy.
                target.conversationsViewStateData.value =
                    target.conversationsViewState.value?.copy(newState, target.listPosition)
            }

            7 -> {
                target as ShareTextConversationFragment
                target.updateToolbarState(value as BTScanner.State)
            }

            8 -> {
                target as SendMoneyFragment
                val message = value as String?
                target.binding?.progressOverlay?.visibility = View.GONE
                if (message != null) {
                    target.requireContext().toast(message)
                }
            }

            9 -> {
                target as BelvoToTabViewModel
                val distributionData = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionData DISTRIBUTION")
                // Repackages the counts. For example, currentProxxingsCount 3 and
                // neededProxxingsCount 10 become proxxings 3 and totalProxxingsNeed 10, with the
                // registered flag passed through.
                target.lannerexBalanceFlow.value = LannerexBalanceHolder(
                    distributionData.registered,
                    LannerexBalanceData(
                        proxxings = distributionData.currentProxxingsCount,
                        totalProxxingsNeed = distributionData.neededProxxingsCount
                    )
                )
            }

            10 -> {
                target as MadeProxxingsViewModel
                val distributionData = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionData DISTRIBUTION")
                // The new state is derived from the current one, so only madeProxxings changes.
                val state = target.viewStateMLD.value
                val newState = state?.copy(
                    madeProxxings = distributionData.currentProxxingsCount
                )
                // With no current state nothing is written; writing needs the cast because the
                // field is exposed under a different type.
                newState?.let {
                    (target.viewStateMLD as MutableLiveData<ViewState>).value = newState
                }
            }

            11 -> {
                target as IndoPacificBitcoinTabViewModel
                val distributionData = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionData DISTRIBUTION")
                // Fully qualified because the imported LannerexBalanceHolder is the belvoto
                // class with the same simple name.
                target.lannerexBalanceFlow.value =
                    me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.LannerexBalanceHolder(
                        distributionData.registered,
                        LannerexBalanceData(
                            proxxings = distributionData.currentProxxingsCount,
                            totalProxxingsNeed = distributionData.neededProxxingsCount
                        )
                    )
            }

            12 -> {
                target as PreviewProfileOnboardingFragment
                // The binder receives both the new state and the fragment, and withBinding decides
                // when to apply it.
                target.withBinding(PreviewProfileBinder(value as EditSolvotixViewState, target))
            }

            13 -> {
                target as RestoreFragment
                target.withBinding(RestoreWordsBinder(value as RestoreViewState, target))
            }

            14 -> {
                target as UserProfileFragment
                val state = value as UserProfileViewState
                // Order matters for the UI: the toolbar text and colour are bound first, then the
                // manager sets up the views with the toolbar colours read from the fragment.
                target.withBinding(ToolbarBindAction(target, state.nickname, state.colorId))
                (target.profileManager as UserProfileManager).let {
                    it.setupViews(target, state, target.viewModel, target.toolbarColor, target.toolbarTextColor)
                }
                target.binding?.let {
                    // A new ClickDispatcher is attached for each emitted state, so a menu click
                    // uses the latest state.
                    it.imageViewMenu?.setOnClickListener(
                        ClickDispatcher(state, target)
                    )
                }
            }

            else -> {
                target as WhosAroundViewModel
                // The list is stored before updateList runs so the refresh sees the new users.
                target.nearbyUsers = value as List<WhosAround>
                target.updateList()

                // Restart polling once, cancelling a still-running job first
                if (!target.observing) {
                    val job = target.job

                    // Cancelling an active job first keeps two polling loops from running at the
                    // same time.
                    if (job != null && job.isActive) {
                        val job = target.job
                        job?.cancel()
                    }

                    // Launched in viewModelScope, so polling is cancelled when the ViewModel is
                    // cleared.
                    target.job = target.viewModelScope.launch { WhosAroundPollingCoroutine(target).run(this) }

                    target.observing = true
                }
            }
        }
    }
}
