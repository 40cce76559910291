/*
 * Settings screen with one switch to set or remove the PIN and one to require it at start. Both
 * observers are registered before the two loads, so the loaded values reach the switches. The PIN
 * switch is checked, and the start switch enabled, only when the loaded PIN is non-empty. Each
 * switch consumes its touches and opens a PIN dialog on release, and the dialog's listener changes
 * state only after a correct PIN.
 */
package me.solvotix.android.presentation.zalnenia.settings.setpincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPinCodeFragment : BaseFragment<FragmentSetPinCodeBinding>() {

    /**
     * Public so that both PIN listeners can reach it through their fragment reference.
     */
    val viewModel: SetPinCodeViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetPinCodeBinding
        get() = FragmentSetPinCodeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDefaultObservers(viewModel)

        withBinding {
            (requireActivity() as AppCompatActivity).apply {
                // With the binding's toolbar as the action bar, the Up arrow shows and its click
                // arrives in onOptionsItemSelected as android.R.id.home.
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            setHasOptionsMenu(true)
        }

        setupDefaultObservers(viewModel)

        viewModel.currentPinCodeLD.observe(viewLifecycleOwner) { pinCode ->
            binding?.switchSetPinCode?.isChecked = pinCode.isNotEmpty()

            enableSwitchRequirePinOnStartBlock(pinCode.isNotEmpty())
        }

        viewModel.isRequirePinCodeOnStartLD.observe(viewLifecycleOwner) { requirePinOnStart ->
            binding?.switchRequirePinOnStart?.isChecked = requirePinOnStart
        }

        // These loads run after the observers are attached, so the first values fill the switches.
        viewModel.getCurrentPinCode()
        viewModel.isRequirePinOnStart()

        // The switches change only after the PIN code has been confirmed in the dialog.
        withBinding {
            // Returning true consumes every touch, so the switch never toggles on its own and only
            // shows what the view model publishes.
            switchSetPinCode.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    BottomSheetPinCodeDialogFragment(
                        // As in SwipeOrPinCodeTouchListener: no PIN yet means a new one is entered twice.
                        if (!switchSetPinCode.isChecked) BottomSheetPinCodeDialogFragment.TypeBottomSheetPinCode.ENTER_AND_CONFIRM_PIN_CODE
                        else BottomSheetPinCodeDialogFragment.TypeBottomSheetPinCode.ENTER_PIN_CODE
                    ).also { it.listener = PinCodeSwitchListener(this, this@SetPinCodeFragment) }
                        .show(childFragmentManager, null)
                }
                true
            }

            switchRequirePinOnStart.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // No type is passed here, so the dialog uses its own default type.
                    BottomSheetPinCodeDialogFragment().also { it.listener = RequirePinOnStartSwitchListener(this, this@SetPinCodeFragment) }
                        .show(childFragmentManager, null)
                }
                true
            }
        }
    }

    /**
     * While disabled, the start switch gets no touches, so its dialog cannot open when no PIN is
     * stored.
     */
    private fun enableSwitchRequirePinOnStartBlock(enable: Boolean) {
        withBinding {
            switchRequirePinOnStart.isEnabled = enable
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
            }
        }

        // Returns true for every item, including ones not handled above.
        return true
    }

}
