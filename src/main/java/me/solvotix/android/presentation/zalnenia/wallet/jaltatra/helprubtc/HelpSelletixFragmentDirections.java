/*
 * Supplies static factory methods that build the NavDirections one fragment uses to start its
 * navigation actions. Only actionHelpSelletixFragmentToBackupActivity builds its own
 * ActionOnlyNavDirections from a local action id. Every other method forwards to the
 * HomeNavigationDirections method of the same name and returns that result. The class holds no
 * state, so the methods can be called in any order.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class HelpSelletixFragmentDirections {
    @NonNull
    public static NavDirections actionHelpSelletixFragmentToBackupActivity() {
        // ActionOnlyNavDirections carries only an action id and an empty argument Bundle, so this
        // route passes no data to its destination.
        return new ActionOnlyNavDirections(R.id.action_helpSelletixFragment_to_backupActivity);
    }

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
