/*
 * Carries one required string argument, "sharedText", in a raw map keyed by argument name.
 * fromBundle checks the Bundle for the key and rejects both a missing key and a null value.
 * toBundle writes the string back when the key is present. The Builder collects the value in its
 * own map, and build copies it into a new instance.
 */
package me.solvotix.android.presentation.messaging.conversationlist;

import android.os.Bundle;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.home.BundleChecks;

public class ShareTextConversationFragmentArgs implements NavArgs {
  /**
   * toBundle, equals and hashCode read only the "sharedText" entry, so any other entry placed in
   * this public map is ignored by them.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so getSharedText returns null and toBundle returns an empty Bundle.
   */
  public ShareTextConversationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShareTextConversationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareTextConversationFragmentArgs __result = new ShareTextConversationFragmentArgs();
    if (BundleChecks.hasArgument(ShareTextConversationFragmentArgs.class, bundle, "sharedText")) {
      String sharedText;
      sharedText = bundle.getString("sharedText");
      // This null test runs after the presence check, so a Bundle that holds the key with a null
      // value is still rejected and the map only ever gets a non-null string from here.
      if (sharedText == null) {
        throw new IllegalArgumentException("Argument \"sharedText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sharedText", sharedText);
    } else {
      // Thrown when the presence check fails, because there is no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"sharedText\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSharedText() {
    return (String) arguments.get("sharedText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sharedText")) {
      String sharedText = (String) arguments.get("sharedText");
      __result.putString("sharedText", sharedText);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ShareTextConversationFragmentArgs that = (ShareTextConversationFragmentArgs) object;
    // Presence is compared first, so an empty instance never equals one that holds the key.
    if (arguments.containsKey("sharedText") != that.arguments.containsKey("sharedText")) {
      return false;
    }
    if (getSharedText() != null ? !getSharedText().equals(that.getSharedText()) : that.getSharedText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the text "a", hashCode is 97, so the result is 31*1+97 = 128; with no text the result is
    // 31.
    result = 31 * result + (getSharedText() != null ? getSharedText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return i_2.a("ShareTextConversationFragmentArgs{sharedText=").append(getSharedText()).append("}").toString();
  }

  @SuppressWarnings("unchecked")
  public ShareTextConversationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries without a null check, so a map lacking "sharedText" yields an instance
    // whose getter returns null.
    this.arguments.putAll(argumentsMap);
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ShareTextConversationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String sharedText) {
      // Applies the same non-null rule as fromBundle, so build receives a non-null string unless
      // the map is edited directly.
      if (sharedText == null) {
        throw new IllegalArgumentException("Argument \"sharedText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sharedText", sharedText);
    }

    @NonNull
    public ShareTextConversationFragmentArgs build() {
      // The map is copied into the new instance, so a later setSharedText on this builder does not
      // change instances already built.
      ShareTextConversationFragmentArgs result = new ShareTextConversationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSharedText(@NonNull String sharedText) {
      if (sharedText == null) {
        throw new IllegalArgumentException("Argument \"sharedText\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value, so the last call before build wins.
      this.arguments.put("sharedText", sharedText);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSharedText() {
      return (String) arguments.get("sharedText");
    }
  }
}
