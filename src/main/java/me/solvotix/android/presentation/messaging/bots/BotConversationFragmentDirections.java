/*
 * Collects the navigation directions reachable from the bot conversation screen as static
 * factories that return NavDirections for a NavController. Most of them delegate to
 * HomeNavigationDirections, so they yield the same objects as the home-level actions. Two of them
 * build ActionOnlyNavDirections from a resource action id and carry no arguments. The class keeps
 * no state, and its methods may be called in any order.
 */
package me.solvotix.android.presentation.messaging.bots;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

@SuppressWarnings("unused")
public class BotConversationFragmentDirections {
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
    public static NavDirections actionToMapFragment() {
        return HomeNavigationDirections.actionToMapFragment();
    }

    @NonNull
    public static NavDirections actionToCalendarFragment() {
        return HomeNavigationDirections.actionToCalendarFragment();
    }

    @NonNull
    public static NavDirections actionToBackupActivity() {
        return HomeNavigationDirections.actionToBackupActivity();
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFragment();
    }

    /**
     * ActionOnlyNavDirections carries only this action id and an empty argument bundle, so nothing
     * from the current screen travels with it.
     */
    @NonNull
    public static NavDirections actionBotConversationFragmentToCytaDexFragment() {
        return new ActionOnlyNavDirections(R.id.action_botConversationFragment_to_cytaDexFragment);
    }

    @NonNull
    public static NavDirections actionBotConversationFragmentToUserProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_botConversationFragment_to_userProfileFragment);
    }

    @NonNull
    public static NavDirections actionToDenyLocationPermissionFragment() {
        return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerifyIntroFragment() {
        return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
    }

    /**
     * Unlike its neighbours, this returns the concrete HomeNavigationDirections.ActionToZalneNia
     * type rather than plain NavDirections, so callers keep access to that type's own members
     * before navigating.
     */
    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
    }

    @NonNull
    public static NavDirections actionToBackupWordsFragment() {
        return HomeNavigationDirections.actionToBackupWordsFragment();
    }
}
