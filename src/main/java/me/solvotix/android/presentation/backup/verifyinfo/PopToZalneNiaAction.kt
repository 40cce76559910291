package me.solvotix.android.presentation.backup.verifyinfo

import androidx.navigation.fragment.findNavController
import me.solvotix.android.R

class PopToZalneNiaAction(private val fragment: BackupVerifyIntroFragment) : () -> Unit {

    override fun invoke() {
        // Keeps zalneNiaFragment itself on top, and pops nothing if it is absent from the back
        // stack.
        fragment.findNavController().popBackStack(R.id.zalneNiaFragment, false)
    }
}
