/*
 * Gives the transaction success screen its outgoing navigation actions by forwarding each static
 * method to the matching one in HomeNavigationDirections, so this screen shares the home-level
 * destinations. No method takes arguments or keeps state; each call returns whatever the shared
 * method returns.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class TransactionSuccessFragmentDirections {
  /**
   * Keeps the concrete ActionToZalneNia return type, so callers can use what that type offers
   * beyond NavDirections.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * Returned as plain NavDirections, so callers see only the action id and argument Bundle that
   * interface exposes.
   */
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
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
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
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    // Like every method here, it adds nothing beyond the delegation; where the action leads is
    // decided by HomeNavigationDirections.
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }
}
