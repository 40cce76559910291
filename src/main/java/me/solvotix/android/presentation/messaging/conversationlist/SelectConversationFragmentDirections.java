/*
 * Supplies the navigation directions available from the conversation-selection screen. One action
 * carries a profile, an optional draft and a note flag in a mutable object that keeps them in a
 * raw map. Its setters replace map entries, and getArguments turns the map into a Bundle that
 * travels with the action id. The action to the messages screen carries no arguments. The
 * remaining factories return whatever HomeNavigationDirections gives for the shared actions.
 */
package me.solvotix.android.presentation.messaging.conversationlist;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import maps.NavArgsPutter;
import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

import naming.ClassNameAppender;

public class SelectConversationFragmentDirections {
  /**
   * The returned object's constructor throws IllegalArgumentException when profile is null, so the
   * check happens here rather than at navigation time.
   */
  @NonNull
  public static ActionSelectConversationFragmentToConversationFragmentNew actionSelectConversationFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionSelectConversationFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  @NonNull
  public static NavDirections actionSelectConversationFragmentToMessagesFragment() {
    // ActionOnlyNavDirections pairs this action id with no arguments.
    return new ActionOnlyNavDirections(R.id.action_selectConversationFragment_to_messagesFragment);
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    // This and each of the later shared actions return the result of the same-named
    // HomeNavigationDirections factory unchanged.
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
    // Returns the nested HomeNavigationDirections type rather than NavDirections, so callers get
    // that type without a cast.
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  /**
   * Mutable directions to the new-conversation screen. Every value lives in the arguments map, and
   * getArguments, the getters, equals and hashCode all read from that map.
   */
  public static class ActionSelectConversationFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Uses the keys "profile", "draft" and "isNote". Whether a key is present decides whether
     * getArguments writes it and how equals compares it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSelectConversationFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      // Profile is required, so a null profile is rejected before anything is stored.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      // The helper receives the map and both key names. getIsNote later unboxes whatever sits
      // under "isNote", so that key must end up holding a Boolean.
      NavArgsPutter.putDraftAndIsNote(this.arguments, "draft", draft, isNote, "isNote");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectConversationFragmentToConversationFragmentNew setProfile(
        @NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectConversationFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      // A null draft is stored as an entry rather than removing the key, so getArguments still
      // writes "draft".
      this.arguments.put("draft", draft);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectConversationFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      // The flag is autoboxed to Boolean for the map, and getIsNote unboxes it again.
      this.arguments.put("isNote", isNote);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each value goes into the Bundle under the same key name, and only if its key is present in
      // the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // The Parcelable test comes first, and a null value always takes this branch. A null is
        // therefore written as a null Parcelable and never reaches the Serializable or error
        // branches.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __result.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __result.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          // Reached only for a non-null value whose class is neither Parcelable nor Serializable.
          // The message names that class.
          throw new UnsupportedOperationException(ClassNameAppender.append(ProxProfile.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (arguments.containsKey("draft")) {
        Draft draft = (Draft) arguments.get("draft");
        // The draft follows the same order, so a null draft, which setDraft allows, is written
        // with putParcelable.
        if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
          __result.putParcelable("draft", Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(Draft.class)) {
          __result.putSerializable("draft", Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(ClassNameAppender.append(Draft.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (arguments.containsKey("isNote")) {
        // This cast unboxes the value and throws if "isNote" maps to null.
        boolean isNote = (boolean) arguments.get("isNote");
        __result.putBoolean("isNote", isNote);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_selectConversationFragment_to_conversationFragmentNew;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProxProfile getProfile() {
      return (ProxProfile) arguments.get("profile");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Draft getDraft() {
      return (Draft) arguments.get("draft");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNote() {
      // Throws NullPointerException when "isNote" is missing or mapped to null, because the stored
      // Boolean is unboxed.
      return (boolean) arguments.get("isNote");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSelectConversationFragmentToConversationFragmentNew that = (ActionSelectConversationFragmentToConversationFragmentNew) object;
      // For each key, presence is compared before value, so a missing key never equals a key
      // mapped to null.
      if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
        return false;
      }
      if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
        return false;
      }
      if (arguments.containsKey("draft") != that.arguments.containsKey("draft")) {
        return false;
      }
      if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
        return false;
      }
      if (arguments.containsKey("isNote") != that.arguments.containsKey("isNote")) {
        return false;
      }
      if (getIsNote() != that.getIsNote()) {
        return false;
      }
      // Two instances of this class always pass this test, because getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field folds in as result = 31*result + h. With profile hash p, a null draft and
      // isNote true, the steps give 31+p, then 31*(31+p), then 31*31*(31+p)+1, and finally 31
      // times that plus the action id, wrapping on int overflow.
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form
      // ActionSelectConversationFragmentToConversationFragmentNew(actionId=N){profile=...,
      // draft=..., isNote=...}.
      return i_2.a("ActionSelectConversationFragmentToConversationFragmentNew(actionId=").append(getActionId())
          .append("){profile=").append(getProfile())
          .append(", draft=").append(getDraft())
          .append(", isNote=").append(getIsNote())
          .append("}").toString();
    }
  }
}
