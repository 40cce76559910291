/*
 * Exposes static factories for navigation directions reachable from the log-sharing screen. Each
 * one only returns the result of the same-named HomeNavigationDirections method. No fields are
 * kept and no call order matters, so editing a destination means editing HomeNavigationDirections.
 */
package me.solvotix.android.presentation.zalnenia.settings.sharelogs;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class ShareLogsFragmentDirections {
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
