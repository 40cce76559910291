/*
 * Gives the game screen the shared navigation actions by forwarding each static call to the
 * same-named method of HomeNavigationDirections. It adds no actions of its own and keeps no state,
 * so each method's result depends only on the shared class.
 */
package me.solvotix.android.presentation.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Any change to the shared action list in HomeNavigationDirections must be repeated here by hand,
 * because each method names its counterpart directly.
 */
public class GameFragmentDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // The result is typed as NavDirections, so callers can use only its action id and arguments.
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
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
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
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  /**
   * The concrete ActionToZalneNia type is kept instead of NavDirections, so its members stay
   * visible to callers.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }


}
