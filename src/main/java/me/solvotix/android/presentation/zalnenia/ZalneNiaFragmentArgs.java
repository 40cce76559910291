/*
 * Holds the one boolean flag isSelletixTab for the ZalneNia screen and converts it to and from an
 * Android Bundle. fromBundle always stores a value, using false when the bundle lacks the key. The
 * no-argument constructor and an empty Builder leave the map empty, and toBundle writes false in
 * that case.
 */
package me.solvotix.android.presentation.zalnenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.home.BundleChecks;

/**
 * Arguments of the ZalneNia screen, held in a raw map keyed by argument name. The key "isSelletixTab"
 * must match the one the action classes write when navigating here.
 */
public class ZalneNiaFragmentArgs implements NavArgs {
  /**
   * Raw, public and mutable; isSelletixTab is the only key the class reads or writes, and an
   * absent key is a separate state from a stored false.
   */
  public final HashMap argumentValues = new HashMap();

  public ZalneNiaFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the Builder's map do not reach args already
   * built from it.
   */
  private ZalneNiaFragmentArgs(HashMap argumentValues) {
    this.argumentValues.putAll(argumentValues);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ZalneNiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZalneNiaFragmentArgs __result = new ZalneNiaFragmentArgs();
    if (BundleChecks.hasArgument(ZalneNiaFragmentArgs.class, bundle, "isSelletixTab")) {
      boolean isSelletixTab = bundle.getBoolean("isSelletixTab");
      __result.argumentValues.put("isSelletixTab", isSelletixTab);
    } else {
      __result.argumentValues.put("isSelletixTab", false);
    }
    return __result;
  }

  public boolean getIsSelletixTab() {
    // Unboxing throws NullPointerException when the key is absent, as with the no-argument
    // constructor or an empty Builder.
    return (Boolean) argumentValues.get("isSelletixTab");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Example: empty args write false here, and fromBundle of that bundle stores false, so the
    // round trip gives args that are not equal to the original, because equals compares key
    // presence.
    if (argumentValues.containsKey("isSelletixTab")) {
      boolean isSelletixTab = (Boolean) argumentValues.get("isSelletixTab");
      __result.putBoolean("isSelletixTab", isSelletixTab);
    } else {
      __result.putBoolean("isSelletixTab", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int __result = 1;
    // An absent key and false both add 0, giving 31, while true gives 32.
    __result = 31 * __result + (argumentValues.containsKey("isSelletixTab") && getIsSelletixTab() ? 1 : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ZalneNiaFragmentArgs that = (ZalneNiaFragmentArgs) object;
    if (argumentValues.containsKey("isSelletixTab") != that.argumentValues.containsKey("isSelletixTab")) {
      return false;
    }
    if (argumentValues.containsKey("isSelletixTab") && getIsSelletixTab() != that.getIsSelletixTab()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ZalneNiaFragmentArgs{"
        + "isSelletixTab=" + argumentValues.get("isSelletixTab")
        + "}";
  }

  public static class Builder {
    public final HashMap argumentValues = new HashMap();

    public Builder(ZalneNiaFragmentArgs original) {
      this.argumentValues.putAll(original.argumentValues);
    }

    public Builder() {
    }

    @NonNull
    public ZalneNiaFragmentArgs build() {
      ZalneNiaFragmentArgs result = new ZalneNiaFragmentArgs(argumentValues);
      return result;
    }

    @NonNull
    public Builder setIsSelletixTab(boolean isSelletixTab) {
      this.argumentValues.put("isSelletixTab", isSelletixTab);
      return this;
    }

    public boolean getIsSelletixTab() {
      return (Boolean) argumentValues.get("isSelletixTab");
    }
  }
}
