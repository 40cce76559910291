/*
 * Routes LiveData emissions to one of many owners through a single Observer implementation. Each
 * public constructor pairs one target type with a fixed integer code, and onChanged switches on
 * that code. Each branch casts both the target and the emitted value to the types it expects, then
 * forwards the value as a navigation, connection toggle, view update or paging request. The
 * dispatcher keeps no state beyond its two constructor values, and any timing or flags live on the
 * targets. A value of the wrong runtime type, or a null where a branch casts to a non-null type,
 * throws at the cast.
 */
package app.observers

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.zalnenia.binding.AvatarBinder
import app.conversation.ToolbarAvatarBinder
import app.messaging.conversations.BluetoothButtonUpdater
import app.messaging.conversations.SelectConversationBluetoothButtonUpdate
import app.restore.RestoreProgressBinder
import me.solvotix.android.R
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.view.recycler.RecyclerViewPagingListener
import me.solvotix.android.base.ui.view.recycler.RecyclerViewScrollListener
import me.solvotix.android.base.util.SwitchLiveData
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnectionState
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.usecase.messaging.interactor.HoldBtConnectionInteractor
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment
import me.solvotix.android.presentation.backup.verification.BackupVerificationViewState
import me.solvotix.android.presentation.messaging.bots.BotConversationViewModel
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupFragment
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoFragment
import me.solvotix.android.presentation.zalnenia.edit.photo.PickerEvent
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.onboarding.StartActivity
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import timber.log.Timber

/**
 * Single observer class shared by several screens; [type] selects which [target] handles the value.
 */
class ObserverDispatcher private constructor(val type: Int, val target: Any) : Observer<Any?> {

    /**
     * Codes are not declared in numeric order; each of 0 to 19 is used by exactly one constructor,
     * and 19 is handled by the else branch.
     */
    constructor(target: SessionWatcher) : this(
        0,
        target
    )

    constructor(target: FullScreenDialogFragment<*>) : this(
        1,
        target
    )

    constructor(target: RecyclerViewPagingListener) : this(
        6,
        target
    )

    constructor(target: RecyclerViewScrollListener) : this(
        9,
        target
    )

    constructor(target: SwitchLiveData<*, *>) : this(
        2,
        target
    )

    constructor(target: OpenFireSessionManager) : this(
        3,
        target
    )

    constructor(target: HoldBtConnectionInteractor) : this(
        4,
        target
    )

    constructor(target: BackupVerificationFragment) : this(
        5,
        target
    )

    constructor(target: BotConversationViewModel) : this(
        7,
        target
    )

    constructor(target: ConversationFragment) : this(
        8,
        target
    )
    constructor(target: ConversationsFragment) : this(
        10,
        target
    )
    constructor(target: SelectConversationFragment) : this(
        11,
        target
    )
    constructor(target: ShareTextConversationFragment) : this(
        12,
        target
    )
    constructor(target: ZalneNiaFragment) : this(
        13,
        target
    )

    constructor(target: AdditionalBackupFragment) : this(
        14,
        target
    )

    constructor(target: MyPhotoFragment) : this(
        15,
        target
    )

    constructor(target: SendMoneyFragment) : this(
        16,
        target
    )

    constructor(target: RestoreFragment) : this(
        17,
        target
    )
    constructor(target: ListFragment) : this(
        18,
        target
    )
    constructor(target: WhosAroundFragment) : this(
        19,
        target
    )

    override fun onChanged(value: Any?) {
        // Codes 0 to 18 have explicit branches; anything else, which in practice is only the
        // WhosAroundFragment code 19, falls to else and is cast to that fragment.
        when (type) {
            0 -> {
                val watcher = target as SessionWatcher
                val loggedOut = value as Boolean
                if (loggedOut)
                    // Only a true value restarts at the start screen with a cleared stack; false
                    // is ignored.
                    StartActivity.startClear(watcher.appContext)
            }
            1 -> {
                val fragment = target as FullScreenDialogFragment<*>
                val route = value as BaseRouter

                // prevent double/triple navigation
                val ct = System.currentTimeMillis()
                // Debounce against repeated routes: with startTimeMillis 1000, an emission at 1500
                // (gap 500) is dropped, while one at 1800 (gap 800) navigates; a gap of exactly
                // 750 is also dropped.
                if (ct - fragment.startTimeMillis > 750) {
                    // A null bundle selects plain navigation; otherwise the bundle is passed as
                    // navigation options.
                    if (route.bundle == null) {
                        fragment.navigate(route.navDirections)
                    } else {
                        fragment.navigateWithOptions(route.navDirections, route.bundle!!)
                    }
                    // The timestamp moves only when navigation actually ran, so dropped emissions
                    // do not extend the blocking window.
                    fragment.startTimeMillis = ct
                }
            }
            2 -> {
                // The value is copied unchanged into the target, so the SwitchLiveData instance
                // must also be a MutableLiveData for this cast to succeed.
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MutableLiveData<Any?>
                liveData.value = value
            }
            3 -> {
                val manager = target as OpenFireSessionManager
                val connected = value as Boolean
                // The breadcrumb is recorded before the state changes, so it is logged even if
                // connect or disconnect throws.
                manager.analytics.addBreadcrumbs("Target connection state changed, new value: $connected")
                // The flag is stored before connect or disconnect runs, so those calls can read
                // the new state.
                manager.targetConnected = connected
                if (connected)
                    manager.connect()
                else
                    manager.disconnect()
            }
            4 -> {
                val interactor = target as HoldBtConnectionInteractor
                val btState = value as ProtocolConnectionState
                // Only the two tear-down states react; connecting or connected states leave the
                // interactor untouched.
                if (btState == ProtocolConnectionState.DISCONNECTING || btState == ProtocolConnectionState.DISCONNECTED) {
                    // Order matters: drop the current link, cancel any connect job still running,
                    // and only then start a fresh connect if retryOnStart is set.
                    interactor.disconnect(false)
                    interactor.connectJob?.cancel()
                    if (interactor.retryOnStart)
                        interactor.connect(true)
                }
            }
            5 -> {
                val fragment = target as BackupVerificationFragment
                val viewState = value as BackupVerificationViewState
                fragment.showViewState(viewState)
            }
            6 -> {
                val helper = target as RecyclerViewPagingListener
                val enabled = value as Boolean
                helper.enabled = enabled
            }
            7 -> {
                val viewModel = target as BotConversationViewModel
                val incoming = value as Boolean
                // The emitted flag only selects a mode; the list is rebuilt from the current
                // messages, or from an empty list when none are loaded yet.
                viewModel.prepareList2(viewModel.messagesLiveData.value.orEmpty(), incoming)
            }
            8 -> {
                val fragment = target as ConversationFragment
                val model = value as ProfileAvatarModel
                // Every new avatar model rebinds the toolbar avatar, so the last emission wins.
                fragment.withBinding(ToolbarAvatarBinder(fragment, model))
            }
            9 -> {
                val helper = target as RecyclerViewScrollListener
                val enabled = value as Boolean
                helper.enabled = enabled
            }
            10 -> {
                val fragment = target as ConversationsFragment
                val selection = value as List<Long?>
                // An empty selection ends action mode and any non-empty one starts it, which also
                // runs again on every later non-empty change.
                if (selection.isEmpty())
                    fragment.finishActionMode()
                else
                    fragment.startActionMode()
            }
            11 -> {
                val fragment = target as SelectConversationFragment
                val selection = value as List<Long?>
                // The list contents are not inspected; any selection change just triggers a
                // refresh of the Bluetooth button.
                fragment.withBinding(SelectConversationBluetoothButtonUpdate(fragment))
            }
            12 -> {
                val fragment = target as ShareTextConversationFragment
                val selection = value as List<Long?>
                // Same pattern as the select screen, using a different button updater.
                fragment.withBinding(BluetoothButtonUpdater(fragment))
            }
            13 -> {
                val fragment = target as ZalneNiaFragment
                val newState = value as EditSolvotixViewState
                Timber.d("previewStateLD observer -> $newState")
                // A non-null profile is pushed to the shared view model even when loadedData is
                // still false.
                newState.profile?.let {
                    fragment.solvotixSharedViewModel.setMyProfile(it)
                }
                if (newState.loadedData) {
                    val model = newState.photo
                    val color = newState.colorId
                    // Uses the first character of the nickname with capitalization, so "anna"
                    // gives "A" and an empty nickname gives empty text.
                    val text = newState.nickName.take(1).capitalize()
                    fragment.withBinding(AvatarBinder(color, fragment, model, text))
                    // Safe calls skip the text updates when the binding is null, for example after
                    // the view has been destroyed.
                    fragment.binding?.textViewUserName?.text =
                        fragment.getString(R.string.app_nickname_format, newState.nickName)
                    fragment.binding?.textViewToolbarUserName?.text =
                        fragment.getString(R.string.app_nickname_format, newState.nickName)
                }
            }
            14 -> {
                val fragment = target as AdditionalBackupFragment
                val nickname = value as String
                // The nickname is formatted into the toolbar title resource; a null binding or
                // toolbar skips it.
                fragment.binding?.toolbar?.title =
                    fragment.getString(R.string.backup_toolbar_title, nickname)
            }
            15 -> {
                val fragment = target as MyPhotoFragment
                val event = value as PickerEvent
                // SelectPhoto is matched as a single object, while TakePhoto carries a uri string
                // that is parsed into a Uri before it is handed over.
                when (event) {
                    PickerEvent.SelectPhoto -> fragment.onSelectPhoto()
                    is PickerEvent.TakePhoto -> fragment.onTakePhoto(Uri.parse(event.uri))
                }
            }
            16 -> {
                val fragment = target as SendMoneyFragment
                val inProgress = value as Boolean
                // GONE, not INVISIBLE, so the overlay takes no layout space while idle.
                fragment.binding?.progressOverlay?.visibility = if (inProgress) View.VISIBLE else View.GONE
            }
            17 -> {
                val fragment = target as RestoreFragment
                val progress = value as Int
                fragment.withBinding(RestoreProgressBinder(progress))
            }
            18 -> {
                val fragment = target as ListFragment
                val proxximities = value as Int
                fragment.lannerexAdapter?.run {
                    // rest is the total count minus the items already loaded: a total of 23 with
                    // 20 loaded gives 3 and requests more, while a total of 30 gives 10 and waits.
                    val rest = proxximities - currentList.size
                    // Loading is triggered only near the end, when 1 to 4 items remain; zero or a
                    // negative gap never loads.
                    if (rest in 1..4) {
                        loadMoreData.invoke(0, true)
                    }
                }
                // The total is stored after any load request; a null adapter skips both steps.
                fragment.lannerexAdapter?.setTotalCountLannerex(proxximities)
            }
            else -> {
                val fragment = target as WhosAroundFragment
                val inProgress = value as Boolean
                // The value must still cast to Boolean, but every emission shows the debug
                // password view whatever its content.
                fragment.showDebugPasswordView()
            }
        }
    }
}
