/*
 * Gives the language-selection screen its navigation directions. Every method simply returns the
 * HomeNavigationDirections method of the same name, so these global actions keep the same ids and
 * argument handling wherever they are used from.
 */
package me.solvotix.android.presentation.zalnenia.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Has no actions of its own. To add or change one of these global actions you edit
 * HomeNavigationDirections, and this class only mirrors its list.
 */
public class SelectLanguageFragmentDirections {
  /**
   * Typed as NavDirections, so callers see only the action id and argument Bundle that the shared
   * implementation supplies.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * This returns the concrete ActionToZalneNia type rather than NavDirections, so callers keep
   * access to that class's own members.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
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

  /**
   * The same pass-through as the others. Whatever destination this action leads to is set by the
   * object HomeNavigationDirections returns, not here.
   */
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
    // The last of eleven pass-throughs. The same eleven factories appear in each directions class
    // shown alongside this one.
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }
}
