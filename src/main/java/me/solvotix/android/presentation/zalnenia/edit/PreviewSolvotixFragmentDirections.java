package me.solvotix.android.presentation.zalnenia.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

/**
 * Navigation entry points for the profile preview screen. Shared actions delegate to
 * HomeNavigationDirections, while the edit and ZalneNia actions are local to this screen.
 */
public class PreviewSolvotixFragmentDirections {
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
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionPreviewSolvotixFragmentToEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_previewSolvotixFragment_to_editFragment);
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  /**
   * Returns a new action on each call, so setIsSelletixTab on one result does not affect another.
   */
  @NonNull
  public static ActionPreviewSolvotixFragmentToZalneNiaFragment actionPreviewSolvotixFragmentToZalneNiaFragment(
      ) {
    return new ActionPreviewSolvotixFragmentToZalneNiaFragment();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  /**
   * Carries isSelletixTab to the ZalneNia screen under the same key that
   * ZalneNiaFragmentArgs.fromBundle reads.
   */
  public static class ActionPreviewSolvotixFragmentToZalneNiaFragment implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public ActionPreviewSolvotixFragmentToZalneNiaFragment() {
    }

    @NonNull
    public ActionPreviewSolvotixFragmentToZalneNiaFragment setIsSelletixTab(boolean isSelletixTab) {
      this.argumentValues.put("isSelletixTab", isSelletixTab);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, matching the default ZalneNiaFragmentArgs applies when
      // the key is missing, so the destination sees the same value either way.
      if (argumentValues.containsKey("isSelletixTab")) {
        boolean isSelletixTab = (Boolean) argumentValues.get("isSelletixTab");
        __result.putBoolean("isSelletixTab", isSelletixTab);
      } else {
        __result.putBoolean("isSelletixTab", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_previewSolvotixFragment_to_zalneNiaFragment;
    }

    /**
     * Unlike getArguments, this unboxes directly and throws NullPointerException until
     * setIsSelletixTab has been called. hashCode and equals call it only once it is set.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsSelletixTab() {
      return (Boolean) argumentValues.get("isSelletixTab");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (argumentValues.containsKey("isSelletixTab") && getIsSelletixTab() ? 1 : 0);
      // The action id takes part in the hash and in equals. For example, false gives
      // 31*(31*1+0)+id = 961+id.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPreviewSolvotixFragmentToZalneNiaFragment that = (ActionPreviewSolvotixFragmentToZalneNiaFragment) object;
      if (argumentValues.containsKey("isSelletixTab") != that.argumentValues.containsKey("isSelletixTab")) {
        return false;
      }
      if (argumentValues.containsKey("isSelletixTab") && getIsSelletixTab() != that.getIsSelletixTab()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      return "ActionPreviewSolvotixFragmentToZalneNiaFragment(actionId=" + getActionId() + "){"
          + "isSelletixTab=" + argumentValues.get("isSelletixTab")
          + "}";
    }
  }
}
