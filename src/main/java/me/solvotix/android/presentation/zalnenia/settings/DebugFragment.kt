/*
 * A debug screen that wires each button to a click listener, then keeps the widgets in sync with
 * `DebugViewModel`. The view model is the shared state. The address field writes into it, and its
 * LiveData (`profileMLD`, `walletEvent`) and flows (`uiState`, `events`) drive the text, toasts,
 * button tint, label and enabled state. Several listener classes serve two buttons each and are
 * told apart only by the integer passed to them. Every observer and collector is tied to the view
 * lifecycle, so each ends when the view is destroyed and is set up again on the next
 * `onViewCreated`.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.databinding.FragmentDebugBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DebugFragment : BaseFragment<FragmentDebugBinding>() {
    internal val debugVM: DebugViewModel by viewModel()

    /**
     * The pattern gives the full month name, a literal comma, a two-digit day, the literal word
     * "at" and 24-hour time, using the device's default locale.
     */
    internal val dateFormat = SimpleDateFormat("MMMM\',\'dd \'at\' HH:mm", Locale.getDefault())

    /**
     * This is lazy because `requireContext` throws before the fragment is attached. The color is
     * resolved on first use and then cached for this fragment instance.
     */
    private val enabledTint by lazy {
        ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)
        )
    }

    private val disabledTint by lazy {
        ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)
        )
    }

    companion object {
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDebugBinding get() =
        FragmentDebugBinding::inflate

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All listener and observer setup runs against the current binding, so it must happen here
        // after the view exists.
        withBinding {
            // The same listener class is also attached to `buttonStartChat` with argument 1. This
            // button passes 0.
            buttonSelectTime.setOnClickListener(
                app.settings.clicklisteners.DebugDateOrChatClickListener(
                    this@DebugFragment, this, 0
                )
            )
            buttonCreateLannerex.setOnClickListener(
                app.settings.clicklisteners.DebugLannerexClickListener(
                    this@DebugFragment, 0
                )
            )
            buttonSetupFakeLocation.setOnClickListener(
                app.clicks2.ClickDispatcher(this@DebugFragment)
            )
            // The full current text is copied into the view model on every edit, so the view model
            // always holds the latest value. An empty field stores an empty string.
            editTextAddress.doOnTextChanged { text, start, before, count ->
                debugVM.address = text.toString()
            }
            buttonFetchVcard.setOnClickListener(
                app.clicks.ClickDispatcher(this@DebugFragment, this)
            )
            // Observing with `viewLifecycleOwner` removes the observer when the view is destroyed,
            // so a recreated view does not stack duplicate observers.
            debugVM.profileMLD.observe(this@DebugFragment.viewLifecycleOwner, { profile ->
                vcardValue.text = profile.toString()
            })
            buttonGenerateFakeProxxings.setOnClickListener(
                app.ui.listeners.ViewClickListener(this@DebugFragment)
            )
            buttonGenerateFakeConversations.setOnClickListener(
                app.statusui.FragmentClickHandler(this@DebugFragment)
            )

            buttonBottomSheetUpdateApp.setOnClickListener(
                app.settings.clicklisteners.DebugStartOrUpdateClickListener(this@DebugFragment, 1)
            )
            buttonEnableFullLogging.setOnClickListener(
                app.settings.clicklisteners.DebugActionClickListener(this@DebugFragment, 1)
            )
            buttonStartChat.setOnClickListener(
                app.settings.clicklisteners.DebugDateOrChatClickListener(
                    this@DebugFragment, this, 1
                )
            )
            buttonRepairWallet.setOnClickListener(
                app.settings.clicklisteners.DebugLannerexClickListener(
                    this@DebugFragment, 1
                )
            )
            // Each `walletEvent` value is shown directly as a toast.
            debugVM.walletEvent.observe(this@DebugFragment.viewLifecycleOwner, { event ->
                requireContext().toast(event)
            })

            setupDefaultObservers(debugVM)
            startCore.setOnClickListener(
                app.settings.clicklisteners.DebugStartOrUpdateClickListener(
                    this@DebugFragment, 0
                )
            )
            stopCore.setOnClickListener(
                app.settings.clicklisteners.DebugActionClickListener(
                    this@DebugFragment, 0
                )
            )
        }
        // Each `uiState` emission rewrites the tint, the label and the enabled flag together, so
        // the widgets always reflect the latest state rather than a partial update.
        viewLifecycleOwner.lifecycleScope.launch {
            debugVM.uiState.collect { state ->
                binding?.run {
                    buttonEnableFullLogging.backgroundTintList =
                        if (state.isFullLoggingEnabled) enabledTint else disabledTint
                    buttonEnableFullLogging.text = if (state.isFullLoggingEnabled) "Disable full logging" else "Enable full logging"
                    buttonRepairWallet.isEnabled = state.repairWalletEnabled
                }
            }
        }
        // Only `WalletRepaired` produces a toast showing its success flag. Any other `DebugEvent`
        // reaching this collector is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            debugVM.events.collect { event ->
                if (event is DebugEvent.WalletRepaired) {
                    Toast.makeText(
                        requireContext(),
                        "Wallet repaired, success: ${event.success}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
