package me.solvotix.android;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Factories for the navigation actions out of the home graph. Every action here except
 * ActionToZalneNia carries only an action id and no arguments.
 */
public class HomeNavigationDirections {
  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_backupWordsFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_calendarFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_backupVerifyIntroFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_userProfileFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_mapFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_cytaDexFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_denyLocationPermissionFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_backupVerificationFinishedFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_backupVerificationFragment);
  }

  /**
   * @return A {@link androidx.navigation.NavDirections}
   */
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return new ActionOnlyNavDirections(R.id.action_to_backupActivity);
  }

  /**
   * @return A {@link ActionToZalneNia}
   */
  @NonNull
  public static ActionToZalneNia actionToZalneNia() {
    return new ActionToZalneNia();
  }

  /**
   * Directions to the My Solvotix destination with one optional boolean argument, isSelletixTab.
   */
  public static class ActionToZalneNia implements NavDirections {
    /**
     * Raw map keyed by argument name. The key exists only after setIsSelletixTab has been called, and
     * equals relies on that presence.
     */
    public final HashMap arguments = new HashMap();

    public ActionToZalneNia() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToZalneNia setIsSelletixTab(boolean isSelletixTab) {
      this.arguments.put("isSelletixTab", isSelletixTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is still written to the Bundle as false, so the destination always finds the
      // key.
      if (arguments.containsKey("isSelletixTab")) {
        boolean isSelletixTab = (boolean) arguments.get("isSelletixTab");
        __result.putBoolean("isSelletixTab", isSelletixTab);
      } else {
        __result.putBoolean("isSelletixTab", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_zalneNia;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelletixTab() {
      // Valid only after setIsSelletixTab. Unlike getArguments, this getter applies no default of
      // false.
      return (boolean) arguments.get("isSelletixTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToZalneNia that = (ActionToZalneNia) object;
      // Presence is compared before value. An instance that was never set and one set to false are
      // unequal, even though both build the same Bundle.
      if (arguments.containsKey("isSelletixTab") != that.arguments.containsKey("isSelletixTab")) {
        return false;
      }
      if (arguments.containsKey("isSelletixTab") && getIsSelletixTab() != that.getIsSelletixTab()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier hash. With the flag true this gives 31 * 1 + 1 = 32, and then 31 *
      // 32 + actionId = 992 + actionId.
      result = 31 * result + (arguments.containsKey("isSelletixTab") && getIsSelletixTab() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToZalneNia(actionId=" + getActionId() + "){"
          + "isSelletixTab=" + arguments.get("isSelletixTab")
          + "}";
    }
  }
}
