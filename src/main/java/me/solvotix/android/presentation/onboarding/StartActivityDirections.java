/*
 * Exposes this screen's navigation actions by forwarding each call to HomeNavigationDirections, so
 * it reuses those actions' IDs and arguments instead of defining its own. Every method is static
 * and keeps no state. Each one returns whatever HomeNavigationDirections builds for the action
 * with the same name.
 */
package me.solvotix.android.presentation.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Has no fields, and every member is static. Adding an action here means adding another method
 * that forwards to the matching HomeNavigationDirections factory.
 */
public class StartActivityDirections {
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

    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
    }

    @NonNull
    public static NavDirections actionToUserProfileFragment() {
        return HomeNavigationDirections.actionToUserProfileFragment();
    }
}
