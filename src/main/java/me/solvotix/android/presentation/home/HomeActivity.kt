/*
 * Hosts the home screen's navigation graph behind an optional PIN gate. Both onCreate and
 * onNewIntent go through requirePinOrProceed, which shows a PIN bottom sheet until
 * AppStateHolder.isShowedPinCodeDialog is set and otherwise calls setupContent. On its first call
 * setupContent inflates the layout, starts background services, runs the version check and follows
 * the shared-text and settings extras. On later calls it only re-routes deep links from the
 * current intent. The lifecycle callbacks switch reward notifications between foreground and
 * background display and stop exchange sync on destroy.
 */
package me.solvotix.android.presentation.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.navOptions
import me.solvotix.android.R
import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.ui.BaseActivity
import me.solvotix.android.base.ui.destination.CurrentFragmentDestinationProvider
import me.solvotix.android.base.ui.ext.findNavController
import me.solvotix.android.base.ui.ext.safeNavigate
import me.solvotix.android.base.util.MainViewModel
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.base.util.wallet.ExchangeSyncService
import me.solvotix.android.base.util.xmpp.ProfilesCheckerService
import me.solvotix.android.data.broadcast.BTServiceBroadcastManager
import me.solvotix.android.databinding.ActivityHomeBinding
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.messaging.conversation.ConversationFragmentArgs
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import me.solvotix.android.presentation.whosaround.BottomSheetAvailableUpdateDialog
import me.solvotix.android.presentation.whosaround.BottomSheetUpdateAppDialog
import app.home.HomeInsetsPaddingListener
import app.observers.LiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Suppress("NAME_SHADOWING")
class HomeActivity : BaseActivity() {

    // region 1. Constants & Companion
    // ─────────────────────────────────────────────────────────────
    companion object {
        /**
         * Intent extra keys; ARG_IS_FROM_SETTINGS is read in setupContent to open the settings
         * screen directly.
         */
        const val ARG_IS_FROM_SETTINGS = "isFromSettings"
        const val ARG_IS_SELLETIX_TAB = "isSelletixTab"
        const val ARG_SHARED_TEXT = "sharedText"
        const val INTENT_EXTRA_TEXT = "android.intent.extra.TEXT"

        /**
         * Starts the activity with a bare intent and no extras, so setupContent takes neither the
         * shared-text, settings nor deep-link route.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }
    // endregion

    // region 2. Properties
    // ─────────────────────────────────────────────────────────────
    internal val mainViewModel by viewModel<MainViewModel>()
    /**
     * Notified in onCreate and onDestroy, so every created instance is paired with one destroy
     * call.
     */
    private val appStateHolder by inject<AppStateHolder>()
    private val messageNotificationManager by inject<MessageNotificationManager>()
    private val currentFragmentDestinationProvider by inject<CurrentFragmentDestinationProvider>()
    internal val selletixRewardNotificationManager by inject<SelletixRewardNotificationManager>()
    private val btServiceBroadcastManager by inject<BTServiceBroadcastManager>()

    internal lateinit var binding: ActivityHomeBinding

    /**
     * Non-null only while a PIN sheet is pending, so a second requirePinOrProceed call does not
     * stack another sheet.
     */
    private var pinCodeDialog: BottomSheetPinCodeDialogFragment? = null
    /**
     * Last known nav destination id, used by handleDeepLink as the popUpTo target when the
     * controller reports no current destination.
     */
    private var destinationId: Int? = null

    private val allowedCountriesDistributionInteractor by inject<AllowedCountriesDistributionInteractor>()
    // endregion

    // region 3. Lifecycle Overrides
    // ─────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the insets listener set in setupContent then
        // supplies the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        appStateHolder.onActivityCreate()
        requirePinOrProceed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Shared text is shown here only once the layout exists; before that, setupContent reads
        // it from the intent after the PIN step.
        intent?.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { ::binding.isInitialized }?.let {
            showSharedText(it)
        }
        // Replaces the stored intent so that setupContent and handleDeepLink, which read the
        // intent property, see the new extras.
        setIntent(intent)
        // With the layout already built this only handles the deep link, unless a PIN is still
        // required.
        requirePinOrProceed()
    }

    override fun onStart() {
        super.onStart()
        messageNotificationManager.hideYouHaveUnreadMessagesNotification()
        // Passes false while the activity is visible and true from onStop, so reward notifications
        // are handled differently in the background.
        selletixRewardNotificationManager.displayNotifications(false)
    }

    override fun onStop() {
        super.onStop()
        selletixRewardNotificationManager.displayNotifications(true)
        // Cleared so other components do not treat a fragment as on screen while the activity is
        // stopped.
        currentFragmentDestinationProvider.currentFragmentDestinationId = null
    }

    override fun onDestroy() {
        super.onDestroy()
        appStateHolder.onActivityDestroy()
        Timber.d("onDestroy()")
        // Pairs with ExchangeSyncService.start in setupContent.
        ExchangeSyncService.stop(applicationContext)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Timber.d("onRequestPermissionsResult()")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results so the view model can continue whatever flow requested them.
        mainViewModel.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainViewModel.onActivityResult(this, requestCode, resultCode)
    }
    // endregion

    // region 4. UI Initialization
    // ─────────────────────────────────────────────────────────────
    private fun requirePinOrProceed() {
        // Both conditions must hold for the sheet: PIN enabled in settings and not yet passed.
        // Otherwise content is set up immediately.
        if (mainViewModel.isRequirePinOnStart() && !AppStateHolder.isShowedPinCodeDialog) {
            if (pinCodeDialog == null) {
                pinCodeDialog = BottomSheetPinCodeDialogFragment().apply {
                    listener = (
                        object : BottomSheetPinCodeDialogFragment.OnPinCodeListener {
                            override fun correctPinEntered() {
                                pinCodeDialog = null
                                // Setting the shared flag makes later requirePinOrProceed calls
                                // skip straight to setupContent.
                                AppStateHolder.isShowedPinCodeDialog = true
                                setupContent()
                            }

                            override fun canceled() {
                                // Cancelling the PIN closes the home screen, so content is never
                                // set up without a correct PIN.
                                finish()
                            }
                        }
                    )
                }.also { it.show(supportFragmentManager, it.tag) }
            }
        } else {
            setupContent()
        }
    }

    private fun setupContent() {
        // it shall be called only once per activity creation
        if (::binding.isInitialized) {
            handleDeepLink(intent)
            return
        }

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // auto-hide status & navigation bars
        WindowInsetsControllerCompat(window, window.decorView).run {
            // Bars hidden by the app reappear temporarily on a swipe instead of staying shown.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, HomeInsetsPaddingListener(this@HomeActivity))
        }
        ExchangeSyncService.start(applicationContext)
        ProfilesCheckerService.start(applicationContext)
        // This may silently do nothing if Bluetooth permissions are missing on newer SDKs; it is
        // public so it can be retried.
        tryStartBluetoothService()
        mainViewModel.onCreated()
        mainViewModel.checkAppVersion(
            blockUpdatedApp = { version, weAdded, weFixed ->
                if (!weAdded.isNullOrBlank() && !weFixed.isNullOrBlank()) {
                    BottomSheetUpdateAppDialog().apply {
                        arguments = bundleOf(
                            "ARG_VERSION" to version,
                            "ARG_WE_ADDED" to weAdded,
                            "ARG_WE_FIXED" to weFixed,
                        )
                    }.also { it.show(supportFragmentManager, it.tag) }
                }
            },
            blockAvailableUpdate = { newVersion ->
                BottomSheetAvailableUpdateDialog().apply {
                    arguments = bundleOf("ARG_NEW_VERSION" to newVersion)
                }.also { it.show(supportFragmentManager, it.tag) }
            }
        )

        intent?.getStringExtra(Intent.EXTRA_TEXT)?.let {
            showSharedText(it)
        }
        // The settings route also notifies the BT broadcast manager so listeners refresh state
        // after returning from settings.
        if (intent?.getBooleanExtra(ARG_IS_FROM_SETTINGS, false) == true) {
            findNavController(R.id.my_nav_host_fragment).navigate(R.id.settingsFragment)
            btServiceBroadcastManager.notifyUpdate()
        }
        mainViewModel.lannerexBalanceDataLD.observe(this, LiveDataObserver(this))

        selletixRewardNotificationManager.hideNotification()

        // Runs last so a deep-link destination is pushed on top of any shared-text or settings
        // navigation done above.
        handleDeepLink(intent)
    }
    // endregion

    // region 5. Navigation / Deep Link Handling
    // ─────────────────────────────────────────────────────────────
    private fun handleDeepLink(intent: Intent?) {
        intent ?: return
        val bundle = intent.extras ?: return
        // navigation 2.3.5 keeps its deep-link keys package-private (KEY_DEEP_LINK_IDS, and
        // KEY_DEEP_LINK_EXTRAS, under which it hands the arguments over).
        val destinationId = bundle.getIntArray("android-support-nav:controller:deepLinkIds")?.lastOrNull() ?: 0
        val safeArgs = bundle.getBundle("android-support-nav:controller:deepLinkExtras")
        val navController = findNavController(R.id.my_nav_host_fragment)
        // A missing id array, an empty array (lastOrNull gives null, then 0) or missing extras
        // means the intent carried no deep link.
        if (destinationId == 0 || safeArgs == null) {
            return
        }
        try {
            val currentBackStackEntry = navController.currentBackStackEntry
            // If either bundle lacks what ConversationFragmentArgs requires, fromBundle throws and
            // the catch below navigates with launchSingleTop instead. This includes the case where
            // the current screen is not a conversation.
            val nextArgs = ConversationFragmentArgs.fromBundle(safeArgs)
            val currentArgs = currentBackStackEntry?.arguments?.let {
                ConversationFragmentArgs.fromBundle(it)
            }
            // Skips navigation when the conversation for the same nickname is already open, so
            // repeated notifications do not stack identical screens.
            if (nextArgs.profile.nickname != currentArgs?.profile?.nickname) {
                navController.safeNavigate(destinationId, safeArgs, navOptions {
                    // The navOptions builder runs before safeNavigate, so this is the destination
                    // shown before the deep link. For example, on destination 5 the field becomes
                    // 5, popUpTo(5) keeps 5, and the conversation is pushed above it.
                    val currentDestinationId = navController.currentDestination?.id
                    if (currentDestinationId != null && currentDestinationId != this@HomeActivity.destinationId) {
                        this@HomeActivity.destinationId = currentDestinationId
                    }
                    // If neither a current nor a remembered destination exists, no popUpTo is set
                    // and the destination is simply pushed.
                    val destinationIdExclusive = this@HomeActivity.destinationId ?: return@navOptions
                    popUpTo(destinationIdExclusive) { inclusive = false }
                }, false)
            }
        } catch (e: IllegalArgumentException) {
            // Handle the case where the conversation args cannot be created
            navController.safeNavigate(destinationId, safeArgs, navOptions { launchSingleTop = true }, false)
        }
        bundle.clear()
    }
    // endregion

    // region 6. UI Helpers
    // ─────────────────────────────────────────────────────────────
    fun toggleBottomMenu(visible: Boolean) {
        // Cloned from the live layout so only the bottom container's vertical anchors change. Both
        // anchors are cleared first so old and new constraints never conflict.
        val constraints = ConstraintSet().apply { clone(binding.root) }
        binding.apply {
            constraints.clear(bottomNavigationContainer.id, ConstraintSet.TOP)
            constraints.clear(bottomNavigationContainer.id, ConstraintSet.BOTTOM)
            if (visible) {
                constraints.connect(
                    bottomNavigationContainer.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            } else {
                // Anchor top
                constraints.connect(
                    bottomNavigationContainer.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            // Must be called before applyTo so the constraint change is animated over 150 ms
            // instead of jumping.
            TransitionManager.beginDelayedTransition(root, ChangeBounds().apply {
                startDelay = 0L
                duration = 150L
            })
            constraints.applyTo(root)
        }
    }

    private fun showSharedText(text: String) {
        // Uses the literal key "sharedText", which matches ARG_SHARED_TEXT.
        findNavController(R.id.my_nav_host_fragment).navigate(
            R.id.shareTextConversationFragment,
            bundleOf("sharedText" to text)
        )
    }
    // endregion

    fun tryStartBluetoothService() {
        // Below Android S no runtime Bluetooth permission is checked here. From S on, the service
        // starts only once hasBluetoothPermissions returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasBluetoothPermissions())
        ) {
            // The application context is captured so the service start in the callback does not
            // hold the activity; the failure callback does nothing.
            val context = applicationContext
            mainViewModel.getPrerequisites(
                activity = this,
                onSuccess = {
                    BTService.start(context)
                },
                {}
            )
        }
    }
}
