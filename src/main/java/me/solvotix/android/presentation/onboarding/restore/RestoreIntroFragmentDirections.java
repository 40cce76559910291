/*
 * Supplies this screen's single navigation action, which carries no arguments, as a new
 * ActionOnlyNavDirections wrapping its resource ID on each call.
 */
package me.solvotix.android.presentation.onboarding.restore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;

public class RestoreIntroFragmentDirections {
    @NonNull
    public static NavDirections actionRestoreIntroToRestoreProcess() {
        return new ActionOnlyNavDirections(R.id.actionRestoreIntroToRestoreProcess);
    }
}
