/*
 * Gives the distribution screen its own handles on app-wide navigation actions. Each static method
 * calls the method of the same name on HomeNavigationDirections and returns the result as is, so
 * no state or arguments live here. Renaming or removing an action in HomeNavigationDirections
 * breaks the matching forwarder, which has to change with it.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Holds no fields, and all methods are static and parameterless, so the returned directions carry
 * only what HomeNavigationDirections puts in them.
 */
public class MadeProxxingsFragmentDirections {
    @NonNull
    public static NavDirections actionToBackupActivity() {
        // Callers see the result only through NavDirections, so any extra members of the returned
        // object stay hidden, unlike actionToZalneNia below.
        return HomeNavigationDirections.actionToBackupActivity();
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
    public static NavDirections actionToBackupVerificationFinishedFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
    }

    @NonNull
    public static NavDirections actionToCytaDexFragment() {
        return HomeNavigationDirections.actionToCytaDexFragment();
    }

    @NonNull
    public static NavDirections actionToUserProfileFragment() {
        return HomeNavigationDirections.actionToUserProfileFragment();
    }

    @NonNull
    public static NavDirections actionToCalendarFragment() {
        return HomeNavigationDirections.actionToCalendarFragment();
    }

    @NonNull
    public static NavDirections actionToMapFragment() {
        return HomeNavigationDirections.actionToMapFragment();
    }

    /**
     * Returns the concrete HomeNavigationDirections.ActionToZalneNia type instead of NavDirections,
     * so callers keep access to that type's own members.
     */
    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
    }

    @NonNull
    public static NavDirections actionToDenyLocationPermissionFragment() {
        return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
    }
}
