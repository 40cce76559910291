/*
 * Offers static factory methods for navigation actions reachable from the confirm-transaction
 * screen, and each one simply returns the matching action from HomeNavigationDirections. None of
 * them takes arguments or keeps any state.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class BottomSheetConfirmTransactionDirections {
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * Unlike the others, returns the concrete HomeNavigationDirections.ActionToZalneNia type rather
   * than NavDirections, so callers keep access to that type's own members before navigating.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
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
