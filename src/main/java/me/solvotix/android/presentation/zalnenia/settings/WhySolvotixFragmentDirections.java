/*
 * Gives the screen its navigation directions by forwarding each factory to the
 * HomeNavigationDirections method of the same name, so only the shared global actions are offered
 * here.
 */
package me.solvotix.android.presentation.zalnenia.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * No screen-specific actions are defined. Like SelectLanguageFragmentDirections, it only
 * re-exposes the eleven shared ones.
 */
public class WhySolvotixFragmentDirections {
  /**
   * Each NavDirections-typed factory hides the concrete class that HomeNavigationDirections
   * returns, so callers rely only on the action id and argument Bundle.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * The concrete ActionToZalneNia type is kept as the return type, not widened to NavDirections.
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
    // The list ends here, matching the other directions classes, which also stop at the
    // backup-verification-finished action.
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }
}
