/*
 * Builds the navigation actions that lead away from the user profile screen, each a NavDirections
 * value that pairs a graph action id with a Bundle of arguments. Actions shared with the home
 * graph come from HomeNavigationDirections, two argument-free actions are wrapped in
 * ActionOnlyNavDirections, and three nested classes carry typed arguments. Each nested class fills
 * a name-keyed map in its private constructor and lets callers change it through chainable
 * setters. The map becomes a Bundle only when getArguments runs, so setters called before
 * navigating decide what the destination receives.
 */
package me.solvotix.android.presentation.lannerex.userprofile;

import android.os.Bundle;
import android.os.Parcelable;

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

/**
 * Serves only as a holder of static factory methods and nested action classes; the shown code
 * never creates an instance of it.
 */
public class UserProfileFragmentDirections {
  /**
   * Delegates to the home graph's shared action, so the action id and any arguments come from
   * HomeNavigationDirections. The same holds for every one-line delegation up to
   * actionToBackupVerifyIntroFragment.
   */
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  /**
   * Returns the concrete ActionToZalneNia type instead of plain NavDirections, so callers keep
   * access to whatever members that class offers before navigating.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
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
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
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
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  /**
   * The profile must be non-null, and the constructor rejects a null one with
   * IllegalArgumentException when the action is created, not when it is navigated. The draft may
   * be null.
   */
  @NonNull
  public static ActionUserProfileFragmentToConversationFragmentNew actionUserProfileFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    return new ActionUserProfileFragmentToConversationFragmentNew(profile, draft, isNote);
  }

  @NonNull
  public static ActionUserProfileFragmentToBotConversationFragment actionUserProfileFragmentToBotConversationFragment(
      @NonNull ProxProfile profile) {
    return new ActionUserProfileFragmentToBotConversationFragment(profile);
  }

  /**
   * colorId is a primitive and cannot be missing. nickname is the only argument checked for null,
   * and the three address strings may be null.
   */
  @NonNull
  public static ActionUserProfileFragmentToSupportUserFragment actionUserProfileFragmentToSupportUserFragment(
      int colorId, @NonNull String nickname, @Nullable String btcAddress,
      @Nullable String selletixAddress, @Nullable String menaAddress) {
    return new ActionUserProfileFragmentToSupportUserFragment(colorId, nickname, btcAddress, selletixAddress, menaAddress);
  }

  /**
   * Carries only the action id, with no arguments, so the destination gets nothing from this
   * screen.
   */
  @NonNull
  public static NavDirections actionUserProfileFragmentToUserPhotoFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_userPhotoFragment);
  }

  @NonNull
  public static NavDirections actionUserProfileFragmentToLannerexMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_lannerexMapFragment);
  }

  /**
   * Action to the conversation screen with a required profile, an optional draft and a note flag;
   * the argument names double as Bundle keys.
   */
  public static class ActionUserProfileFragmentToConversationFragmentNew implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Because the constructor puts all three keys,
     * every getter finds an entry.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUserProfileFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
        @Nullable Draft draft, boolean isNote) {
      // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a null
      // argument.
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      arguments.put("profile", profile);
      // A null draft is still stored, so the key is present: getArguments writes an explicit null
      // entry and equals treats the draft as set.
      arguments.put("draft", draft);
      // Autoboxed to Boolean; getIsNote later unboxes it, which relies on this entry always
      // existing.
      arguments.put("isNote", isNote);
    }

    /**
     * Replaces the stored profile under the same null rule and returns this for chaining, e.g.
     * actionUserProfileFragmentToConversationFragmentNew(p, null, false).setIsNote(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToConversationFragmentNew setProfile(
        @NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
      arguments.put("draft", draft);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToConversationFragmentNew setIsNote(boolean isNote) {
      arguments.put("isNote", isNote);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on every call, so setters called after a Bundle was returned do not change
      // that Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // Tests the declared class ProxProfile, not the runtime object, so the same branch is
        // chosen on every call. Parcelable wins when both interfaces are implemented, and a null
        // value goes through putParcelable because either put stores null the same way.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __outBundle.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __outBundle.putSerializable("profile", (Serializable) Serializable.class.cast(profile));
        } else {
          // Reached only if ProxProfile implements neither interface, in which case every call
          // with a non-null profile fails.
          throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("draft")) {
        Draft draft = (Draft) arguments.get("draft");
        // Same rule as for the profile. A null draft is written as a present key with a null
        // value, which the destination can tell apart from an absent key.
        if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
          __outBundle.putParcelable("draft", (Parcelable) Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(Draft.class)) {
          __outBundle.putSerializable("draft", (Serializable) Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(Draft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isNote")) {
        // The cast unboxes the stored Boolean back to a primitive.
        boolean isNote = (boolean) arguments.get("isNote");
        __outBundle.putBoolean("isNote", isNote);
      }
      return __outBundle;
    }

    /**
     * Constant id of the graph action. equals and hashCode include it, so actions with equal
     * arguments but different ids never match.
     */
    @Override
    public int getActionId() {
      return R.id.action_userProfileFragment_to_conversationFragmentNew;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProxProfile getProfile() {
      // No null check is needed here because the constructor and setProfile both refuse null.
      return (ProxProfile) arguments.get("profile");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Draft getDraft() {
      return (Draft) arguments.get("draft");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNote() {
      return (boolean) arguments.get("isNote");
    }

    /**
     * Compares key presence and then value for each argument in declaration order, then the action
     * id. Example: two actions with the same profile and a null draft, but isNote false versus
     * true, first differ at the isNote value check and return false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison, so an instance of a subclass never equals an instance of this
      // class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileFragmentToConversationFragmentNew that = (ActionUserProfileFragmentToConversationFragmentNew) object;
      // Presence is checked before value because HashMap.get returns null both for a missing key
      // and for a key mapped to null.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the values with multiplier 31, and key presence is not hashed. Example: profile hash
      // 10, null draft, isNote true, action id 100 gives 31+10=41, 31*41+0=1271, 31*1271+1=39402,
      // then 31*39402+100=1221562. Overflow wraps silently and the result stays consistent with
      // equals.
      int result = 1;
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + (getIsNote() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionUserProfileFragmentToConversationFragmentNew(actionId=...){profile=..., draft=null,
      // isNote=false}.
      return "ActionUserProfileFragmentToConversationFragmentNew(actionId=" + getActionId() + "){"
          + "profile=" + getProfile()
          + ", draft=" + getDraft()
          + ", isNote=" + getIsNote()
          + "}";
    }
  }

  /**
   * Action to the bot conversation screen, whose only argument is a required profile.
   */
  public static class ActionUserProfileFragmentToBotConversationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUserProfileFragmentToBotConversationFragment(@NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      arguments.put("profile", profile);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToBotConversationFragment setProfile(
        @NonNull ProxProfile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      arguments.put("profile", profile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("profile")) {
        ProxProfile profile = (ProxProfile) arguments.get("profile");
        // Same Parcelable-first rule as in the conversation action, checked against the declared
        // class.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
          __outBundle.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
          __outBundle.putSerializable("profile", (Serializable) Serializable.class.cast(profile));
        } else {
          throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_userProfileFragment_to_botConversationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProxProfile getProfile() {
      return (ProxProfile) arguments.get("profile");
    }

    /**
     * Key presence, then profile equality, then action id. The profile cannot be null here, but
     * the null-safe form is kept.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileFragmentToBotConversationFragment that = (ActionUserProfileFragmentToBotConversationFragment) object;
      if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
        return false;
      }
      if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: profile hash 5 and action id 7 give 31*1+5=36, then 31*36+7=1123.
      int result = 1;
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProfileFragmentToBotConversationFragment(actionId=" + getActionId() + "){"
          + "profile=" + getProfile()
          + "}";
    }
  }

  /**
   * Action to the support screen, carrying a colour id, a required nickname and three optional
   * address strings.
   */
  public static class ActionUserProfileFragmentToSupportUserFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUserProfileFragmentToSupportUserFragment(int colorId, @NonNull String nickname,
        @Nullable String btcAddress, @Nullable String selletixAddress, @Nullable String menaAddress) {
      // colorId is stored before the nickname check. If the check throws, the half-filled object
      // is discarded with the exception, so callers never see it.
      arguments.put("colorId", colorId);
      if (nickname == null) {
        throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nickname", nickname);
      // Null addresses are stored too, so all five keys are always present and getArguments writes
      // explicit null entries for them.
      arguments.put("btcAddress", btcAddress);
      arguments.put("selletixAddress", selletixAddress);
      arguments.put("menaAddress", menaAddress);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToSupportUserFragment setColorId(int colorId) {
      arguments.put("colorId", colorId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToSupportUserFragment setNickname(@NonNull String nickname) {
      if (nickname == null) {
        throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nickname", nickname);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToSupportUserFragment setBtcAddress(
        @Nullable String btcAddress) {
      arguments.put("btcAddress", btcAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToSupportUserFragment setSelletixAddress(
        @Nullable String selletixAddress) {
      arguments.put("selletixAddress", selletixAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserProfileFragmentToSupportUserFragment setMenaAddress(
        @Nullable String menaAddress) {
      arguments.put("menaAddress", menaAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("colorId")) {
        // Unboxes the stored Integer. This works because the constructor always puts colorId.
        int colorId = (int) arguments.get("colorId");
        __outBundle.putInt("colorId", colorId);
      }
      if (arguments.containsKey("nickname")) {
        String nickname = (String) arguments.get("nickname");
        // putString accepts null, but nickname is non-null here by the constructor and setter
        // checks.
        __outBundle.putString("nickname", nickname);
      }
      if (arguments.containsKey("btcAddress")) {
        String btcAddress = (String) arguments.get("btcAddress");
        // A null btcAddress is written as a present key with a null value, and the same applies to
        // the other two addresses below.
        __outBundle.putString("btcAddress", btcAddress);
      }
      if (arguments.containsKey("selletixAddress")) {
        String selletixAddress = (String) arguments.get("selletixAddress");
        __outBundle.putString("selletixAddress", selletixAddress);
      }
      if (arguments.containsKey("menaAddress")) {
        String menaAddress = (String) arguments.get("menaAddress");
        __outBundle.putString("menaAddress", menaAddress);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_userProfileFragment_to_supportUserFragment;
    }

    @SuppressWarnings("unchecked")
    public int getColorId() {
      return (int) arguments.get("colorId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNickname() {
      return (String) arguments.get("nickname");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBtcAddress() {
      return (String) arguments.get("btcAddress");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelletixAddress() {
      return (String) arguments.get("selletixAddress");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMenaAddress() {
      return (String) arguments.get("menaAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileFragmentToSupportUserFragment that = (ActionUserProfileFragmentToSupportUserFragment) object;
      if (arguments.containsKey("colorId") != that.arguments.containsKey("colorId")) {
        return false;
      }
      // Primitive ints compare directly, with no null handling needed.
      if (getColorId() != that.getColorId()) {
        return false;
      }
      if (arguments.containsKey("nickname") != that.arguments.containsKey("nickname")) {
        return false;
      }
      // Null-safe string comparison, repeated for each address below, so two null addresses count
      // as equal.
      if (getNickname() != null ? !getNickname().equals(that.getNickname()) : that.getNickname() != null) {
        return false;
      }
      if (arguments.containsKey("btcAddress") != that.arguments.containsKey("btcAddress")) {
        return false;
      }
      if (getBtcAddress() != null ? !getBtcAddress().equals(that.getBtcAddress()) : that.getBtcAddress() != null) {
        return false;
      }
      if (arguments.containsKey("selletixAddress") != that.arguments.containsKey("selletixAddress")) {
        return false;
      }
      if (getSelletixAddress() != null ? !getSelletixAddress().equals(that.getSelletixAddress()) : that.getSelletixAddress() != null) {
        return false;
      }
      if (arguments.containsKey("menaAddress") != that.arguments.containsKey("menaAddress")) {
        return false;
      }
      if (getMenaAddress() != null ? !getMenaAddress().equals(that.getMenaAddress()) : that.getMenaAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-fold as the other actions, with colorId added as is. Example: colorId 3 starts at
      // 31*1+3=34, and each later value is added to 31 times the running total.
      int result = 1;
      result = 31 * result + getColorId();
      result = 31 * result + (getNickname() != null ? getNickname().hashCode() : 0);
      result = 31 * result + (getBtcAddress() != null ? getBtcAddress().hashCode() : 0);
      result = 31 * result + (getSelletixAddress() != null ? getSelletixAddress().hashCode() : 0);
      result = 31 * result + (getMenaAddress() != null ? getMenaAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all five arguments after the action id, with null addresses shown as the text null.
      return "ActionUserProfileFragmentToSupportUserFragment(actionId=" + getActionId() + "){"
          + "colorId=" + getColorId()
          + ", nickname=" + getNickname()
          + ", btcAddress=" + getBtcAddress()
          + ", selletixAddress=" + getSelletixAddress()
          + ", menaAddress=" + getMenaAddress()
          + "}";
    }
  }
}
