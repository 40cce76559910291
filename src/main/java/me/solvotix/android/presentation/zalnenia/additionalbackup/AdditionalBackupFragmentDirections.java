/*
 * Navigation actions offered by the additional backup screen. All but one forward to the shared
 * actions in HomeNavigationDirections. actionAdditionalBackupFragmentToBackupWordsFragment instead
 * wraps a local action id in a new ActionOnlyNavDirections, which carries no arguments. The class
 * has no state.
 */
package me.solvotix.android.presentation.zalnenia.additionalbackup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class AdditionalBackupFragmentDirections {
  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment(
      ) {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionAdditionalBackupFragmentToBackupWordsFragment() {
    // A separate route from actionToBackupWordsFragment below, which goes through the shared
    // action; the two are distinct actions, so changing one leaves the other as it is.
    return new ActionOnlyNavDirections(R.id.action_additionalBackupFragment_to_backupWordsFragment);
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    // Returns the concrete action type rather than NavDirections, so the caller can set
    // isSelletixTab before navigating.
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    // Shared counterpart of the local backup words action above.
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }
}
