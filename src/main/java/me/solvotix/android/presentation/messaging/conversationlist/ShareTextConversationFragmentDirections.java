/*
 * Supplies the navigation directions available from the shared-text conversation screen. One
 * action carries a profile, an optional draft and a note flag in a mutable object backed by a raw
 * map. Setters overwrite map entries, and getArguments converts the map into a Bundle paired with
 * the action id. The move to the messages screen has no arguments. The other factories hand back
 * what HomeNavigationDirections returns for the shared actions.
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

public class ShareTextConversationFragmentDirections {
  /**
   * A null profile makes the constructor throw IllegalArgumentException, so bad input fails when
   * the directions are built.
   */
  @NonNull
  public static ActionShareTextConversationFragmentToConversationFragmentNew actionShareTextConversationFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionShareTextConversationFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  @NonNull
  public static NavDirections actionShareTextConversationFragmentToMessagesFragment() {
    // The action id is wrapped with no arguments, so the target gets an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_shareTextConversationFragment_to_messagesFragment);
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    // This and each of the following shared actions return the same-named HomeNavigationDirections
    // result untouched.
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
    // Keeps the specific nested return type so callers can use it without casting.
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  /**
   * Mutable directions to the new-conversation screen. All state sits in the arguments map, which
   * getArguments, the getters, equals and hashCode read.
   */
  public static class ActionShareTextConversationFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Keys are "profile", "draft" and "isNote". A key that is absent is skipped by getArguments
     * and compared as absent by equals.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionShareTextConversationFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      // Rejects a null profile before storing anything, because the profile is required.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      // Both key names and the map go to the helper. getIsNote unboxes the "isNote" value, so it
      // relies on that key holding a Boolean afterwards.
      NavArgsPutter.putDraftAndIsNote(this.arguments, "draft", draft, isNote, "isNote");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareTextConversationFragmentToConversationFragmentNew setProfile(
        @NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareTextConversationFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      // Storing null keeps the "draft" key present, so getArguments still writes a null draft.
      this.arguments.put("draft", draft);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareTextConversationFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      // The boolean is boxed into the map, and getIsNote unboxes it.
      this.arguments.put("isNote", isNote);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Only keys present in the map are written, each under its own name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // The Parcelable test and the null test come first, so a null profile is stored as a null
        // Parcelable instead of falling through to the other branches.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __result.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __result.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          // Only a non-null value of a class that is neither Parcelable nor Serializable ends up
          // here. The message includes the class name.
          throw new UnsupportedOperationException(ClassNameAppender.append(ProxProfile.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (arguments.containsKey("draft")) {
        Draft draft = (Draft) arguments.get("draft");
        // The draft uses the same order, so the null draft that setDraft accepts goes through
        // putParcelable.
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
        // Unboxing throws if "isNote" maps to null.
        boolean isNote = (boolean) arguments.get("isNote");
        __result.putBoolean("isNote", isNote);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_shareTextConversationFragment_to_conversationFragmentNew;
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
      // Throws NullPointerException if "isNote" is absent or null, since the value is unboxed.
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
      ActionShareTextConversationFragmentToConversationFragmentNew that = (ActionShareTextConversationFragmentToConversationFragmentNew) object;
      // Each key's presence is checked before its value, so an absent key differs from one mapped
      // to null.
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
      // Always passes for two instances of this class, since getActionId returns a fixed id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Every field folds in as result = 31*result + h. For profile hash p, no draft and isNote
      // false, the steps give 31+p, 31*(31+p), 31*31*(31+p), and then 31 times that plus the
      // action id, with int wraparound.
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields text such as
      // ActionShareTextConversationFragmentToConversationFragmentNew(actionId=N){profile=...,
      // draft=null, isNote=false}.
      return i_2.a("ActionShareTextConversationFragmentToConversationFragmentNew(actionId=").append(getActionId())
          .append("){profile=").append(getProfile())
          .append(", draft=").append(getDraft())
          .append(", isNote=").append(getIsNote())
          .append("}").toString();
    }
  }
}
