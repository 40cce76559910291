/*
 * Supplies the navigation actions offered from the user photo screen by forwarding each static
 * method to HomeNavigationDirections, so this class adds no destinations or arguments of its own.
 * Callers take the returned NavDirections, or the concrete ActionToZalneNia, and hand it to a
 * NavController; no state is kept between calls.
 */
package me.solvotix.android.presentation.lannerex;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class UserPhotoFragmentDirections {
  /**
   * Each wrapper returns exactly what the shared HomeNavigationDirections factory builds, so an
   * action's target or arguments are changed there and not here.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * Keeps the concrete ActionToZalneNia return type so callers can reach members of that type that
   * plain NavDirections would hide.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * Unlike actionToZalneNia, the remaining methods widen their result to plain NavDirections,
   * which leaves callers only getActionId and getArguments.
   */
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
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
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }
}
