/*
 * Builds the navigation directions used from the debug screen. Each static factory returns a
 * NavDirections object, and the navigation component reads two things from it: getActionId for the
 * graph action and getArguments for the destination's Bundle. Three nested action classes carry
 * typed arguments. Their constructor checks the required ones for null and stores every value in a
 * public map under its Bundle key. Setters replace entries, and getArguments copies whatever the
 * map holds into a new Bundle on each call. One action carries no arguments, and the remaining
 * eleven factories hand off to HomeNavigationDirections.
 */
package me.solvotix.android.presentation.zalnenia.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

/**
 * Used only through its static factories, and each call returns a new directions object, so two
 * callers never share one argument map.
 */
public class DebugFragmentDirections {
  /**
   * Only profile is checked for null. Draft may be null and isNote is a primitive, so the
   * constructor stores all three keys every time.
   */
  @NonNull
  public static ActionDebugFragmentToConversationFragmentNew actionDebugFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionDebugFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  /**
   * All three arguments are required. A null in any of them makes the constructor throw
   * IllegalArgumentException, so no object is returned.
   */
  @NonNull
  public static ActionDebugFragmentToRegionesMapFragment actionDebugFragmentToRegionesMapFragment(
      @NonNull String date, @NonNull String regionName, @NonNull LatLng[] regionsPoints) {
    return new ActionDebugFragmentToRegionesMapFragment(date, regionName, regionsPoints);
  }

  @NonNull
  public static ActionDebugFragmentToBotConversationFragment actionDebugFragmentToBotConversationFragment(
      @NonNull ProxProfile profile) {
    return new ActionDebugFragmentToBotConversationFragment(profile);
  }

  /**
   * ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the
   * fake-location map destination receives nothing from this action.
   */
  @NonNull
  public static NavDirections actionDebugFragmentToDebugFakeLocationMap() {
    return new ActionOnlyNavDirections(R.id.action_debugFragment_to_debugFakeLocationMap);
  }

  /**
   * This and every factory below it return the HomeNavigationDirections method of the same name,
   * so the global actions are reachable from the debug screen with the ids and arguments defined
   * there.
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
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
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
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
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

  /**
   * Directions to the new conversation screen. Every value lives in the arguments map under the
   * same string key that getArguments later uses in the Bundle.
   */
  public static class ActionDebugFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Raw-typed and public, so each getter casts the stored Object back to its declared type. The
     * constructor puts every key, so the containsKey checks below only fail if entries are removed
     * from outside the class.
     */
    public final HashMap arguments = new HashMap();

    private ActionDebugFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      // This runtime check is needed because @NonNull is only an annotation and Java does not
      // enforce it when the method is called.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      // A null draft is still stored, so the key exists and getArguments writes an explicit null
      // Parcelable under "draft" instead of leaving the key out.
      arguments.put("draft", draft);
      // The primitive is autoboxed to Boolean for the map, and getIsNote and getArguments unbox it
      // again.
      arguments.put("isNote", isNote);
    }

    @NonNull
    public ActionDebugFragmentToConversationFragmentNew setProfile(@NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      return this;
    }

    @NonNull
    public ActionDebugFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      this.arguments.put("draft", draft);
      return this;
    }

    @NonNull
    public ActionDebugFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      this.arguments.put("isNote", isNote);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call means earlier Bundles are not updated by later setter calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // Picks the Bundle writer by the declared class, not by the runtime value. Parcelable is
        // used when ProxProfile implements it or when the value is null, Serializable otherwise. A
        // class that is neither throws UnsupportedOperationException here, when the Bundle is
        // built, not when the argument is set.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __result.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __result.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("draft")) {
        Draft draft = (Draft) arguments.get("draft");
        // Same rule for Draft. When draft is null, the null test makes this branch true whatever
        // Draft implements, so putParcelable("draft", null) runs.
        if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
          __result.putParcelable("draft", Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(Draft.class)) {
          __result.putSerializable("draft", Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(Draft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isNote")) {
        // Cast back to a primitive. isNote is always written with putBoolean, so it needs no
        // Parcelable or Serializable choice.
        boolean isNote = (boolean) arguments.get("isNote");
        __result.putBoolean("isNote", isNote);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resolved by the navigation component against the navigation graph. equals and hashCode
      // also include it.
      return R.id.action_debugFragment_to_conversationFragmentNew;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProxProfile getProfile() {
      // The @NonNull holds as long as the entry was stored through the constructor or setProfile,
      // since both reject null.
      return (ProxProfile) arguments.get("profile");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Draft getDraft() {
      return (Draft) arguments.get("draft");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNote() {
      // Unboxes the stored Boolean. The constructor and setIsNote only store a primitive, so the
      // value is non-null when it was set through them.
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
      ActionDebugFragmentToConversationFragmentNew that = (ActionDebugFragmentToConversationFragmentNew) object;
      // Each argument is compared in two steps: first whether both maps hold the key, then the
      // values with a null-safe equals. This way a missing key and a stored null count as
      // different.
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
      // A pair such as true against false ends the comparison here, before the action id is
      // compared.
      if (getIsNote() != that.getIsNote()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Folds profile, draft, isNote (as 1 or 0) and the action id with the multiplier 31, the
      // same fields equals compares. With a null profile and draft and isNote false, the result
      // goes 1, 31, 961, 29791, and finally 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDebugFragmentToConversationFragmentNew(actionId=" + getActionId() + "){" +
          "profile=" + getProfile() +
          ", draft=" + getDraft() +
          ", isNote=" + getIsNote() +
          "}";
    }
  }

  /**
   * Directions to the regions map screen, carrying a date, a region name and an array of LatLng
   * points, all required.
   */
  public static class ActionDebugFragmentToRegionesMapFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionDebugFragmentToRegionesMapFragment(@NonNull String date,
        @NonNull String regionName, @NonNull LatLng[] regionsPoints) {
      // The checks run in the order date, regionName, regionsPoints, each just before its put. A
      // later null still throws, and because the constructor never returns, the partly filled
      // object is dropped.
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      if (regionName == null) {
        throw new IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regionName", regionName);
      if (regionsPoints == null) {
        throw new IllegalArgumentException("Argument \"regionsPoints\" is marked as non-null but was passed a null value.");
      }
      // The array reference itself goes into the map, not a copy, so changes to its elements made
      // afterwards also change what this object holds.
      this.arguments.put("regionsPoints", regionsPoints);
    }

    @NonNull
    public ActionDebugFragmentToRegionesMapFragment setDate(@NonNull String date) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionDebugFragmentToRegionesMapFragment setRegionName(@NonNull String regionName) {
      if (regionName == null) {
        throw new IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regionName", regionName);
      return this;
    }

    @NonNull
    public ActionDebugFragmentToRegionesMapFragment setRegionsPoints(
        @NonNull LatLng[] regionsPoints) {
      if (regionsPoints == null) {
        throw new IllegalArgumentException("Argument \"regionsPoints\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("regionsPoints", regionsPoints);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        // Strings go into the Bundle directly with putString, so no Parcelable or Serializable
        // choice is made for them.
        __result.putString("date", date);
      }
      if (arguments.containsKey("regionName")) {
        String regionName = (String) arguments.get("regionName");
        __result.putString("regionName", regionName);
      }
      if (arguments.containsKey("regionsPoints")) {
        LatLng[] regionsPoints = (LatLng[]) arguments.get("regionsPoints");
        // LatLng implements Parcelable, so the whole array is written with putParcelableArray
        // under the "regionsPoints" key.
        __result.putParcelableArray("regionsPoints", regionsPoints);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_debugFragment_to_regionesMapFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getDate() {
      return (String) arguments.get("date");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRegionName() {
      return (String) arguments.get("regionName");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LatLng[] getRegionsPoints() {
      return (LatLng[]) arguments.get("regionsPoints");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDebugFragmentToRegionesMapFragment that = (ActionDebugFragmentToRegionesMapFragment) object;
      // The same key-then-value comparison as the conversation action, field by field in
      // constructor order.
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (arguments.containsKey("regionName") != that.arguments.containsKey("regionName")) {
        return false;
      }
      if (getRegionName() != null ? !getRegionName().equals(that.getRegionName()) : that.getRegionName() != null) {
        return false;
      }
      if (arguments.containsKey("regionsPoints") != that.arguments.containsKey("regionsPoints")) {
        return false;
      }
      if (getRegionsPoints() != null ? !getRegionsPoints().equals(that.getRegionsPoints()) : that.getRegionsPoints() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getRegionName() != null ? getRegionName().hashCode() : 0);
      // Arrays.hashCode combines the hash of each point in order, and it returns 0 for a null
      // array.
      result = 31 * result + Arrays.hashCode(getRegionsPoints());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDebugFragmentToRegionesMapFragment(actionId=" + getActionId() + "){" +
          "date=" + getDate() +
          ", regionName=" + getRegionName() +
          ", regionsPoints=" + getRegionsPoints() +
          "}";
    }
  }

  /**
   * Directions to the bot conversation screen. It carries one required profile, handled with the
   * same map, null check and Parcelable-or-Serializable rule as the conversation action.
   */
  public static class ActionDebugFragmentToBotConversationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionDebugFragmentToBotConversationFragment(@NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
    }

    @NonNull
    public ActionDebugFragmentToBotConversationFragment setProfile(
        @NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // When ProxProfile implements Parcelable this branch is always taken, with or without a
        // null value, so the Serializable branch runs only for a class that is not Parcelable.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __result.putParcelable("profile", Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __result.putSerializable("profile", Serializable.class.cast(profile));
        } else {
          throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_debugFragment_to_botConversationFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProxProfile getProfile() {
      return (ProxProfile) arguments.get("profile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDebugFragmentToBotConversationFragment that = (ActionDebugFragmentToBotConversationFragment) object;
      if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
        return false;
      }
      if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Only two values are folded. A null profile gives 31 after this line, and the result is
      // then 961 plus the action id.
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDebugFragmentToBotConversationFragment(actionId=" + getActionId() + "){" +
          "profile=" + getProfile() +
          "}";
    }
  }
}
