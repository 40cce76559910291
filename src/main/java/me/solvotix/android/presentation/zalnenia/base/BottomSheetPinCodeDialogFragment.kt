/*
 * Shows a full-screen keypad dialog that collects a six-digit PIN and then does one of two things:
 * it checks the PIN against the stored one, or it asks for the PIN twice and saves it. Each key
 * press changes the view model's entered string, and refreshCircles then redraws the six circles.
 * Once six digits are present, refreshCircles also decides the outcome. On success the keys are
 * disabled, the listener gets correctPinEntered and the dialog dismisses. The back button cancels
 * the dialog, which reaches the listener's canceled.
 */
package me.solvotix.android.presentation.zalnenia.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.databinding.DialogEnterPinBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The type comes only through the constructor, so a fragment recreated through the generated
 * no-argument constructor falls back to ENTER_PIN_CODE.
 */
class BottomSheetPinCodeDialogFragment(
    private val typeDialog: TypeBottomSheetPinCode = TypeBottomSheetPinCode.ENTER_PIN_CODE
) : FullScreenDialogFragment<DialogEnterPinBinding>() {

    internal val viewModel by viewModel<BottomSheepPinCodeViewModel>()

    private lateinit var circleViews: Array<View>
    private lateinit var buttonViews: Array<View>

    // Checks for PIN error.
    private var hasError = false

    // Listener for cancel and input correctness.
    var listener: OnPinCodeListener? = null

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogEnterPinBinding
        get() = DialogEnterPinBinding::inflate

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.canceled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            buttonBack.setOnClickListener { dialog?.cancel() }
            // Order matters: circle at index i is filled when at least i+1 digits have been
            // entered.
            circleViews = arrayOf(
                circle1,
                circle2,
                circle3,
                circle4,
                circle5,
                circle6
            )
            // The click mapping below depends on these positions: button10 is absent, so index 9
            // is button11 and index 10 is button12.
            buttonViews = arrayOf(
                button1,
                button2,
                button3,
                button4,
                button5,
                button6,
                button7,
                button8,
                button9,
                button11,
                button12
            )

            for ((index, btn) in buttonViews.withIndex()) {
                btn.setOnClickListener {
                    // Buttons 1-9 enter their digit, button11 enters 0, button12 deletes.
                    when (index) {
                        in 0..8 -> handlePress((index + 1).toString())
                        9 -> handlePress("0")
                        else -> removeLastSymbol()
                    }
                }
            }

            // Only the plain-entry type sets its title here; the other type keeps its current
            // title until the first refresh.
            if (typeDialog == TypeBottomSheetPinCode.ENTER_PIN_CODE) textViewTitle.text =
                getString(R.string.enter_pin_code)
        }

    }

    /**
     * Appends with no cap of its own; at six digits the refresh either clears the string or
     * disables the keys.
     */
    internal fun handlePress(symbol: String) {
        viewModel.enteredPassword = viewModel.enteredPassword + symbol
        Timber.i("Current pass length: " + viewModel.enteredPassword.length)
        withBinding(refreshCircles)
    }

    /**
     * Deleting from an empty string changes nothing but still refreshes, which resets the circles,
     * the title colour and the error flag.
     */
    internal fun removeLastSymbol() {
        if (viewModel.enteredPassword.isNotEmpty()) {
            viewModel.enteredPassword =
                viewModel.enteredPassword.substring(0, viewModel.enteredPassword.length - 1)
        }
        withBinding(refreshCircles)
        Timber.i("Current pass length: " + viewModel.enteredPassword.length)
    }

    /**
     * Kept as a lambda so withBinding can pass the binding in; it reads and may rewrite the view
     * model's strings, so it has to run after every change to enteredPassword.
     */
    private val refreshCircles = { binding: DialogEnterPinBinding ->
        if (viewModel.enteredPassword.isEmpty()) {
            circleViews.forEach { it.setBackgroundResource(R.drawable.ic_pin_circle_empty) }
            binding.textViewTitle.setTextColor(resources.getColor(R.color.white))
            binding.textViewTitle.text = if (typeDialog == TypeBottomSheetPinCode.ENTER_PIN_CODE)
                getString(R.string.enter_pin_code) else getString(R.string.confirm_pin)
            hasError = false
        } else {
            var codeSuccessCheck = false
            hasError = false
            binding.textViewTitle.setTextColor(resources.getColor(R.color.white))
            when (typeDialog) {
                TypeBottomSheetPinCode.ENTER_PIN_CODE -> {
                    binding.textViewTitle.text = getString(R.string.enter_pin_code)
                    // The check happens only at six or more digits, e.g. entering 123456 when the
                    // stored PIN is 123456 marks success, and any other six digits set the error.
                    if (viewModel.enteredPassword.length >= 6) {
                        hasError = viewModel.enteredPassword != viewModel.getCurrentPinCode()
                        if(!hasError){
                            codeSuccessCheck = true
                        }
                    }
                }
                TypeBottomSheetPinCode.ENTER_AND_CONFIRM_PIN_CODE -> {
                    binding.textViewTitle.text = if (viewModel.firstPassword.isEmpty())
                        getString(R.string.set_pin_code) else getString(R.string.confirm_pin)
                    if (viewModel.enteredPassword.length >= 6) {
                        if (viewModel.firstPassword.isEmpty()) {
                            // The first complete entry is kept and input restarts for
                            // confirmation; no circle fills because enteredPassword is now empty.
                            viewModel.firstPassword = viewModel.enteredPassword
                            viewModel.enteredPassword = ""
                            binding.textViewTitle.text = getString(R.string.confirm_pin)
                        } else {
                            // A mismatch keeps firstPassword, so the user retries only the
                            // confirmation step.
                            hasError = viewModel.enteredPassword != viewModel.firstPassword
                            if (!hasError) {
                                viewModel.savePinCode(viewModel.enteredPassword)
                                codeSuccessCheck = true
                            }
                        }

                    }
                }
            }

            // With three digits, circles 1–3 turn blue (or red on error) and circles 4–6 stay
            // empty.
            circleViews.forEachIndexed { index, view -> view.setCircleActive(index + 1 <= viewModel.enteredPassword.length, hasError) }
            if (hasError) {
                binding.textViewTitle.setTextColor(resources.getColor(R.color.main_red))
                binding.textViewTitle.text = getString(R.string.enter_pin_incorrect)
                // Cleared after drawing, so the red circles stay visible until the next key press
                // redraws them.
                viewModel.enteredPassword = ""
            }
            if (codeSuccessCheck) {
                // Disabling the keys stops further presses from changing the PIN before the dialog
                // closes.
                buttonViews.forEach { it.isEnabled = false }
                // Posted to the main dispatcher, so the listener call and dismiss run after this
                // click handler returns, in that order.
                lifecycleScope.launch(Dispatchers.Main) {
                    listener?.correctPinEntered()
                    dismiss()
                }
            }
        }

    }

    /**
     * Empty when inactive; otherwise red on error and blue when there is no error.
     */
    private fun View.setCircleActive(active: Boolean, error: Boolean) {
        setBackgroundResource(
            when {
                !active -> R.drawable.ic_pin_circle_empty
                active && !error -> R.drawable.ic_pin_circle_blue
                else -> R.drawable.ic_pin_circle_red
            }
        )
    }

    /**
     * Type of [BottomSheetPinCodeDialogFragment]
     */
    enum class TypeBottomSheetPinCode {
        ENTER_AND_CONFIRM_PIN_CODE, ENTER_PIN_CODE
    }

    /**
     * canceled is called from onCancel; correctPinEntered is called once a PIN matches, just
     * before dismissal.
     */
    interface OnPinCodeListener {
        fun canceled()
        fun correctPinEntered()
    }
}
