/*
 * Supplies the settings screen's navigation directions. Five actions lead from settings to its own
 * sub-screens as ActionOnlyNavDirections, each carrying only an action id and an empty argument
 * Bundle. The remaining eleven factories forward to HomeNavigationDirections, so the shared global
 * actions are also reachable from settings. Callers pass the returned object to the navigation
 * component, which uses the action id to find the destination.
 */
package me.solvotix.android.presentation.zalnenia.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

/**
 * Only the five actions that start with actionSettingsFragment belong to this screen. The rest are
 * shared with the other directions classes.
 */
public class SettingsFragmentDirections {
  @NonNull
  public static NavDirections actionSettingsFragmentToShareLogsFragment() {
    // Because ActionOnlyNavDirections sends no arguments, the target screen gets none from this
    // action. Passing data would need a directions class with an argument map, like those on the
    // debug screen.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_shareLogsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSelletixRewardsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_selletixRewardsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSelectLanguageFragment() {
    // Leads to the language-selection screen, whose own directions class offers only the shared
    // global actions.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_selectLanguageFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToWhySolvotixFragment() {
    // The screen it leads to also has only the shared global actions in its directions class.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_whySolvotixFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSetPinCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_setPinCodeFragment);
  }

  /**
   * From here to the end, each method is a pass-through to HomeNavigationDirections with the same
   * name and return type.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    // The only pass-through that keeps the concrete ActionToZalneNia type instead of widening it
    // to NavDirections.
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }
}
