/*
 * Gives one fragment static access to the shared navigation actions it can start. Each method
 * takes no arguments and forwards directly to the HomeNavigationDirections method of the same
 * name, returning that result unchanged. The destinations and action ids therefore live in
 * HomeNavigationDirections, not here. The class has no state and no local actions, so the methods
 * may be called in any order.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class NewTransactionFragmentDirections {
    /**
     * Every method except actionToZalneNia widens its result to NavDirections, so callers can ask
     * it only for an action id and arguments.
     */
    @NonNull
    public static NavDirections actionToBackupActivity() {
        return HomeNavigationDirections.actionToBackupActivity();
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFinishedFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerifyIntroFragment() {
        return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
    }

    @NonNull
    public static NavDirections actionToBackupWordsFragment() {
        return HomeNavigationDirections.actionToBackupWordsFragment();
    }

    @NonNull
    public static NavDirections actionToCytaDexFragment() {
        return HomeNavigationDirections.actionToCytaDexFragment();
    }

    @NonNull
    public static NavDirections actionToCalendarFragment() {
        return HomeNavigationDirections.actionToCalendarFragment();
    }

    @NonNull
    public static NavDirections actionToDenyLocationPermissionFragment() {
        return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
    }

    @NonNull
    public static NavDirections actionToMapFragment() {
        return HomeNavigationDirections.actionToMapFragment();
    }

    /**
     * Unlike the other methods, this keeps the specific HomeNavigationDirections.ActionToZalneNia
     * return type, so callers can reach members that NavDirections lacks.
     */
    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
    }

    /**
     * This shared route is the only user-profile action this class offers, unlike the rewards
     * screen's directions, which also have a local one.
     */
    @NonNull
    public static NavDirections actionToUserProfileFragment() {
        return HomeNavigationDirections.actionToUserProfileFragment();
    }
}
