/*
 * Lists the navigation actions offered from the search screen. The shared actions are forwarded
 * unchanged to HomeNavigationDirections, and one local action opens a conversation with a chosen
 * profile, an optional draft and a note flag. That action stores its arguments in a public HashMap
 * filled by the constructor and by chainable setters. NavController reads getActionId and
 * getArguments when navigating, and equals, hashCode and toString read the same map through the
 * getters.
 */
package me.solvotix.android.presentation.lannerex.list.refactor;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

import maps.ArgumentMaps;
import util.ClassMessages;

public class SolvotixSearchFragmentDirections {
  /**
   * These wrappers return exactly what HomeNavigationDirections returns, so they share ids and
   * arguments with the methods of the same name in the other screens' directions classes.
   */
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
   * Builds the search-to-conversation action; the three values are checked and stored once here,
   * and later setters overwrite single keys in place.
   */
  @NonNull
  public static ActionSolvotixSearchFragmentToConversationFragmentNew actionSolvotixSearchFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionSolvotixSearchFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  public static class ActionSolvotixSearchFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Keyed by argument name. A key present with a null value differs from a missing key, both in
     * equals and in getArguments, which skips missing keys entirely.
     */
    public final HashMap argumentMap = new HashMap();

    private ActionSolvotixSearchFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      // Throws IllegalArgumentException for a null profile, so an action built through this path
      // holds a non-null profile entry.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("profile", profile);
      // The draft and isNote entries are put by the shared ArgumentMaps helper, using the same key
      // strings that this class reads back.
      ArgumentMaps.putDraftAndNote(argumentMap,
          "draft", draft, isNote, "isNote");
    }

    @NonNull
    public ActionSolvotixSearchFragmentToConversationFragmentNew setProfile(@NonNull ProxProfile profile) {
      // Same null guard as the constructor, so the profile entry stays non-null after any setter
      // call.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("profile", profile);
      return this;
    }

    @NonNull
    public ActionSolvotixSearchFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      // Storing null is allowed, and the draft key stays present.
      argumentMap.put("draft", draft);
      return this;
    }

    @NonNull
    public ActionSolvotixSearchFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      // Autoboxes the flag into the map; every setter returns this, so calls can be chained before
      // navigating.
      argumentMap.put("isNote", isNote);
      return this;
    }

    @Override
    public int getActionId() {
      // Identifies the action in the navigation graph; equals compares it, and hashCode adds it
      // last.
      return R.id.action_solvotixSearchFragment_to_conversationFragmentNew;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (argumentMap.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) argumentMap.get("profile");
        // The Bundle method is chosen from the declared class. A Parcelable ProxProfile goes
        // through putParcelable, a Serializable-only one goes through putSerializable, and a null
        // value always goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __outArguments.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __outArguments.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          throw new UnsupportedOperationException(ClassMessages.join(ProxProfile.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (argumentMap.containsKey("draft")) {
        Draft draft = (Draft) argumentMap.get("draft");
        // For a null draft, the short-circuiting null test sends it to putParcelable, so the
        // Bundle holds the draft key with a null value.
        if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
          __outArguments.putParcelable("draft", Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(Draft.class)) {
          __outArguments.putSerializable("draft", Serializable.class.cast(draft));
        } else {
          // Thrown only when a non-null Draft is neither Parcelable nor Serializable; in that case
          // no Bundle is returned.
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
      // A missing isNote entry makes the cast unbox null and throw NullPointerException.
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
      ActionSolvotixSearchFragmentToConversationFragmentNew that = (ActionSolvotixSearchFragmentToConversationFragmentNew) object;
      // Compares key presence and then the value for each argument in turn, returning at the first
      // mismatch; the action ids are compared last.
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
      // Combines with multiplier 31. For example, profile hash 5, a null draft, isNote false and
      // action id a give 1, then 36, 1116, 34596, and finally 31*34596 + a = 1072476 + a.
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through its getter and produces text like
      // ActionSolvotixSearchFragmentToConversationFragmentNew(actionId=N){profile=..., draft=...,
      // isNote=...}.
      return i_2.a("ActionSolvotixSearchFragmentToConversationFragmentNew(actionId=").append(getActionId())
          .append("){profile=").append(getProfile())
          .append(", draft=").append(getDraft())
          .append(", isNote=").append(getIsNote())
          .append("}").toString();
    }
  }
}
