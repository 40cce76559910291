/*
 * Holds the home activity's launch arguments in a key-value map under two keys, sharedText and
 * isFromSettings, and converts them to and from an Android Bundle. fromBundle reads a Bundle into
 * a new instance, and toBundle writes one back. The nested Builder creates or copies a map, and
 * build hands a copy of it to a new instance. The getters, equals, hashCode and toString all read
 * that same map.
 */
package me.solvotix.android.presentation.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.home.BundleChecks;

import java.util.HashMap;

public class HomeActivityArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public HomeActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private HomeActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeActivityArgs fromBundle(@NonNull Bundle bundle) {
    HomeActivityArgs __result = new HomeActivityArgs();
    // When the check fails, the else branch throws, so every instance returned from here holds the
    // sharedText key; the stored value itself may still be null.
    if (BundleChecks.containsRequired(HomeActivityArgs.class, bundle, "sharedText")) {
      String sharedText;
      sharedText = bundle.getString("sharedText");
      __result.arguments.put("sharedText", sharedText);
    } else {
      throw new IllegalArgumentException("Required argument \"sharedText\" is missing and does not have an android:defaultValue");
    }
    // An absent flag is stored as false, so getIsFromSettings works on any instance made here.
    if (bundle.containsKey("isFromSettings")) {
      boolean isFromSettings;
      isFromSettings = bundle.getBoolean("isFromSettings");
      __result.arguments.put("isFromSettings", isFromSettings);
    } else {
      __result.arguments.put("isFromSettings", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSharedText() {
    return (String) arguments.get("sharedText");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromSettings() {
    // Unboxing needs the key to be present. An instance from the no-arg constructor lacks it, and
    // the cast of the missing null value then throws NullPointerException.
    return (boolean) arguments.get("isFromSettings");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // sharedText is written only when present, while isFromSettings is always written and is false
    // when absent; for example, an empty map gives a Bundle holding just isFromSettings=false.
    if (arguments.containsKey("sharedText")) {
      String sharedText = (String) arguments.get("sharedText");
      __result.putString("sharedText", sharedText);
    }
    if (arguments.containsKey("isFromSettings")) {
      boolean isFromSettings = (boolean) arguments.get("isFromSettings");
      __result.putBoolean("isFromSettings", isFromSettings);
    } else {
      __result.putBoolean("isFromSettings", false);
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
    HomeActivityArgs that = (HomeActivityArgs) object;
    // Key presence is compared first, so an instance that never set sharedText differs from one
    // that stored null for it, even though both getters return null.
    if (arguments.containsKey("sharedText") != that.arguments.containsKey("sharedText")) {
      return false;
    }
    if (getSharedText() != null ? !getSharedText().equals(that.getSharedText()) : that.getSharedText() != null) {
      return false;
    }
    if (arguments.containsKey("isFromSettings") != that.arguments.containsKey("isFromSettings")) {
      return false;
    }
    if (arguments.containsKey("isFromSettings") && getIsFromSettings() != that.getIsFromSettings()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent flag and a false flag both add 0. For sharedText null and isFromSettings true, the
    // result is 31 * 31 + 1 = 962.
    result = 31 * result + ((getSharedText() != null ? getSharedText().hashCode() : 0));
    result = 31 * result + (arguments.containsKey("isFromSettings") && getIsFromSettings() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The flag is read from the map directly, so a missing key prints null instead of throwing.
    return "HomeActivityArgs{"
        + "sharedText=" + getSharedText()
        + ", isFromSettings=" + arguments.get("isFromSettings")
        + "}";
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(HomeActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String sharedText) {
      this.arguments.put("sharedText", sharedText);
    }

    @NonNull
    public HomeActivityArgs build() {
      HomeActivityArgs result = new HomeActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSharedText(@Nullable String sharedText) {
      this.arguments.put("sharedText", sharedText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsFromSettings(boolean isFromSettings) {
      this.arguments.put("isFromSettings", isFromSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSharedText() {
      return (String) arguments.get("sharedText");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSettings() {
      // Throws NullPointerException when the Builder was made from a String and setIsFromSettings
      // has not been called yet.
      return (boolean) arguments.get("isFromSettings");
    }
  }
}
