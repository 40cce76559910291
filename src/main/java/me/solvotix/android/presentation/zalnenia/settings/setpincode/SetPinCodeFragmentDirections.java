/*
 * Supplies static factories for navigation directions used from the PIN-setup screen. One method
 * builds an action from this screen's own resource id. Every other method forwards to the
 * same-named method on HomeNavigationDirections. Nothing is stored and calls may come in any
 * order.
 */
package me.solvotix.android.presentation.zalnenia.settings.setpincode;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class SetPinCodeFragmentDirections {
  @NonNull
  public static NavDirections actionSetPinCodeFragmentToBackupActivity() {
    return new ActionOnlyNavDirections(R.id.action_setPinCodeFragment_to_backupActivity);
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    // Shares a target name with the method above but goes through HomeNavigationDirections instead
    // of this screen's own action id.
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
