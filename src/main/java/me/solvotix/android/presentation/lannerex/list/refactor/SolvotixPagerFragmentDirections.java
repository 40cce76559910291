/*
 * Gathers the navigation actions for the pager screen. Shared actions are forwarded to
 * HomeNavigationDirections, one argument-free local action leads to the maps screen, and one local
 * action opens a conversation carrying a profile, an optional draft and a note flag. The
 * conversation action keeps its arguments in a mutable map that the constructor and setters fill,
 * and getArguments turns that map into a Bundle when navigation happens. Equality, hashing and the
 * string form all read the same map plus the action id.
 */
package me.solvotix.android.presentation.lannerex.list.refactor;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

import maps.ArgumentMaps;
import util.ClassMessages;

public class SolvotixPagerFragmentDirections {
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

  /**
   * This action is local to this screen and takes no arguments, so a bare ActionOnlyNavDirections
   * is enough: its Bundle is empty and only the action id matters.
   */
  @NonNull
  public static NavDirections actionLannerexFragmentToMapsFragment() {
    return new ActionOnlyNavDirections(R.id.action_lannerexFragment_to_mapsFragment);
  }

  /**
   * Factory for the only action here that takes arguments; a null profile makes the private
   * constructor throw IllegalArgumentException, while draft may be null.
   */
  @NonNull
  public static ActionLannerexFragmentToConversationFragmentNew actionLannerexFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionLannerexFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  public static class ActionLannerexFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Holds arguments by key string (profile, draft, isNote); getArguments writes only the keys
     * present here, so a key never put in this map is left out of the Bundle.
     */
    public final HashMap argumentMap = new HashMap();

    /**
     * Rejects a null profile at runtime, because the NonNull annotation by itself does not stop a
     * null from being passed.
     */
    private ActionLannerexFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("profile", profile);
      // The draft and note flag are stored through ArgumentMaps.putDraftAndNote under the keys
      // draft and isNote, the same keys that the setters and getters use.
      ArgumentMaps.putDraftAndNote(argumentMap,
          "draft", draft, isNote, "isNote");
    }

    @NonNull
    public ActionLannerexFragmentToConversationFragmentNew setProfile(@NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("profile", profile);
      return this;
    }

    @NonNull
    public ActionLannerexFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      // There is no null check here: a null draft is stored as a present key with a null value,
      // which getArguments then writes as a null Parcelable.
      argumentMap.put("draft", draft);
      return this;
    }

    @NonNull
    public ActionLannerexFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      argumentMap.put("isNote", isNote);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_lannerexFragment_to_conversationFragmentNew;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (argumentMap.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) argumentMap.get("profile");
        // The type test depends on the declared class, not on the value. A null profile always
        // takes the Parcelable branch, so null never reaches the Serializable branch or the
        // exception.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __outArguments.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __outArguments.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          // Reached only when ProxProfile implements neither interface and the value is non-null;
          // ClassMessages.join builds the message from the class and the suffix text.
          throw new UnsupportedOperationException(ClassMessages.join(ProxProfile.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (argumentMap.containsKey("draft")) {
        Draft draft = (Draft) argumentMap.get("draft");
        if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
          __outArguments.putParcelable("draft", Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(Draft.class)) {
          __outArguments.putSerializable("draft", Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(ClassMessages.join(Draft.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (argumentMap.containsKey("isNote")) {
        boolean isNote = (boolean) argumentMap.get("isNote");
        __outArguments.putBoolean("isNote", isNote);
      }
      return __outArguments;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProxProfile getProfile() {
      return (ProxProfile) argumentMap.get("profile");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Draft getDraft() {
      return (Draft) argumentMap.get("draft");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNote() {
      // If there is no isNote entry, get returns null and the unboxing cast throws
      // NullPointerException instead of returning false.
      return (boolean) argumentMap.get("isNote");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLannerexFragmentToConversationFragmentNew that = (ActionLannerexFragmentToConversationFragmentNew) object;
      // Key presence is compared before the values, so an absent key and a key mapped to null are
      // not equal, even though both getters return null.
      if (argumentMap.containsKey("profile") != that.argumentMap.containsKey("profile")) {
        return false;
      }
      if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
        return false;
      }
      if (argumentMap.containsKey("draft") != that.argumentMap.containsKey("draft")) {
        return false;
      }
      if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
        return false;
      }
      if (argumentMap.containsKey("isNote") != that.argumentMap.containsKey("isNote")) {
        return false;
      }
      if (getIsNote() != that.getIsNote()) {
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
      // Accumulates with multiplier 31. With profile hash p, a null draft, isNote true and action
      // id a, the result goes 1, 31+p, 31*(31+p), 961*(31+p)+1, then 31*(961*(31+p)+1)+a; int
      // overflow wraps silently.
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds text such as
      // ActionLannerexFragmentToConversationFragmentNew(actionId=N){profile=..., draft=null,
      // isNote=false}. It reads each argument through its getter, so a missing isNote entry makes
      // this throw as well.
      return i_2.a("ActionLannerexFragmentToConversationFragmentNew(actionId=").append(getActionId())
          .append("){profile=").append(getProfile())
          .append(", draft=").append(getDraft())
          .append(", isNote=").append(getIsNote())
          .append("}").toString();
    }
  }
}
