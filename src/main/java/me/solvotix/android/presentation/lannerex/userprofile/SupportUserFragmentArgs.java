/*
 * Holds the five arguments of the support-user screen in a map keyed by name: a color id, a
 * nickname and three address strings. It also converts them to and from an Android Bundle.
 * fromBundle rejects a bundle that lacks any one of the keys. toBundle writes back only the keys
 * present in the map, so a round trip keeps the same keys. The Builder fills its own map, and
 * build() copies that map into a new instance, so later builder edits never reach objects already
 * built. equals, hashCode and toString all read through the typed getters.
 */
package me.solvotix.android.presentation.lannerex.userprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.home.BundleChecks;

public class SupportUserFragmentArgs implements NavArgs {
  /**
   * Raw map of argument values keyed by name. The getters cast values back, so colorId must hold
   * an Integer and the other keys must hold Strings, or the matching getter throws
   * ClassCastException.
   */
  public final HashMap argumentValues = new HashMap();

  public SupportUserFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the passed map don't show
   * here, though the value objects themselves are shared.
   */
  public SupportUserFragmentArgs(HashMap argumentValues) {
    this.argumentValues.putAll(argumentValues);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SupportUserFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SupportUserFragmentArgs __result = new SupportUserFragmentArgs();
    // colorId is the only key tested through BundleChecks.hasArgument; the others use containsKey.
    // Because it is checked first, a bundle without colorId fails before any other key is read.
    if (BundleChecks.hasArgument(SupportUserFragmentArgs.class, bundle,
        "colorId")) {
      int colorId;
      // Bundle.getInt returns 0 when the stored value is not an int, so a colorId of the wrong
      // type comes through as 0 rather than failing.
      colorId = bundle.getInt("colorId");
      __result.argumentValues.put("colorId", colorId);
    } else {
      throw new IllegalArgumentException("Required argument \"colorId\" is missing and does not have an android:defaultValue");
    }
    // nickname must be present and non-null. A key that is mapped to null fails with a different
    // message than a missing key.
    if (bundle.containsKey("nickname")) {
      String nickname;
      nickname = bundle.getString("nickname");
      if (nickname == null) {
        throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
      }
      __result.argumentValues.put("nickname", nickname);
    } else {
      throw new IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue");
    }
    // Each address key must exist, but its value may be null. Whatever getString returns, null
    // included, is stored as is.
    if (bundle.containsKey("btcAddress")) {
      String btcAddress;
      btcAddress = bundle.getString("btcAddress");
      __result.argumentValues.put("btcAddress", btcAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"btcAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selletixAddress")) {
      String selletixAddress;
      selletixAddress = bundle.getString("selletixAddress");
      __result.argumentValues.put("selletixAddress", selletixAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"selletixAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("menaAddress")) {
      String menaAddress;
      menaAddress = bundle.getString("menaAddress");
      __result.argumentValues.put("menaAddress", menaAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"menaAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getColorId() {
    return (int) argumentValues.get("colorId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNickname() {
    return (String) argumentValues.get("nickname");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBtcAddress() {
    return (String) argumentValues.get("btcAddress");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelletixAddress() {
    return (String) argumentValues.get("selletixAddress");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMenaAddress() {
    return (String) argumentValues.get("menaAddress");
  }

  /**
   * Writes only the keys the map contains, so an instance from the no-argument constructor gives
   * an empty Bundle. Null addresses are written as present keys with null values, which fromBundle
   * accepts back because it tests with containsKey.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (argumentValues.containsKey("colorId")) {
      int colorId = (int) argumentValues.get("colorId");
      __result.putInt("colorId", colorId);
    }
    if (argumentValues.containsKey("nickname")) {
      String nickname = (String) argumentValues.get("nickname");
      __result.putString("nickname", nickname);
    }
    if (argumentValues.containsKey("btcAddress")) {
      String btcAddress = (String) argumentValues.get("btcAddress");
      __result.putString("btcAddress", btcAddress);
    }
    if (argumentValues.containsKey("selletixAddress")) {
      String selletixAddress = (String) argumentValues.get("selletixAddress");
      __result.putString("selletixAddress", selletixAddress);
    }
    if (argumentValues.containsKey("menaAddress")) {
      String menaAddress = (String) argumentValues.get("menaAddress");
      __result.putString("menaAddress", menaAddress);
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
    SupportUserFragmentArgs that = (SupportUserFragmentArgs) object;
    if (argumentValues.containsKey("colorId") != that.argumentValues.containsKey("colorId")) {
      return false;
    }
    if (getColorId() != that.getColorId()) {
      return false;
    }
    if (argumentValues.containsKey("nickname") != that.argumentValues.containsKey("nickname")) {
      return false;
    }
    if (getNickname() != null ? !getNickname().equals(that.getNickname()) : that.getNickname() != null) {
      return false;
    }
    if (argumentValues.containsKey("btcAddress") != that.argumentValues.containsKey("btcAddress")) {
      return false;
    }
    if (getBtcAddress() != null ? !getBtcAddress().equals(that.getBtcAddress()) : that.getBtcAddress() != null) {
      return false;
    }
    if (argumentValues.containsKey("selletixAddress") != that.argumentValues.containsKey("selletixAddress")) {
      return false;
    }
    if (getSelletixAddress() != null ? !getSelletixAddress().equals(that.getSelletixAddress()) : that.getSelletixAddress() != null) {
      return false;
    }
    if (argumentValues.containsKey("menaAddress") != that.argumentValues.containsKey("menaAddress")) {
      return false;
    }
    if (getMenaAddress() != null ? !getMenaAddress().equals(that.getMenaAddress()) : that.getMenaAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getColorId();
    result = 31 * result + (getNickname() != null ? getNickname().hashCode() : 0);
    result = 31 * result + (getBtcAddress() != null ? getBtcAddress().hashCode() : 0);
    result = 31 * result + (getSelletixAddress() != null ? getSelletixAddress().hashCode() : 0);
    result = 31 * result + (getMenaAddress() != null ? getMenaAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SupportUserFragmentArgs{"
        + "colorId=" + getColorId()
        + ", nickname=" + getNickname()
        + ", btcAddress=" + getBtcAddress()
        + ", selletixAddress=" + getSelletixAddress()
        + ", menaAddress=" + getMenaAddress()
        + "}";
  }

  /**
   * Mutable staging area for the arguments. Every setter returns the same builder so calls can be
   * chained before build().
   */
  public static class Builder {
    public final HashMap argumentValues = new HashMap();

    /**
     * Copies the original's entries, so edits made through the builder leave the original instance
     * unchanged.
     */
    public Builder(SupportUserFragmentArgs original) {
      this.argumentValues.putAll(original.argumentValues);
    }

    /**
     * Checks nickname before storing anything, so a null nickname throws while the map is still
     * empty. The three addresses may be null and are stored even when they are.
     */
    public Builder(int colorId, @NonNull String nickname, @Nullable String btcAddress,
        @Nullable String selletixAddress, @Nullable String menaAddress) {
      if (nickname == null) {
        throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("colorId", colorId);
      this.argumentValues.put("nickname", nickname);
      this.argumentValues.put("btcAddress", btcAddress);
      this.argumentValues.put("selletixAddress", selletixAddress);
      this.argumentValues.put("menaAddress", menaAddress);
    }

    @NonNull
    public SupportUserFragmentArgs build() {
      SupportUserFragmentArgs result = new SupportUserFragmentArgs(argumentValues);
      return result;
    }

    @NonNull
    public Builder setColorId(int colorId) {
      this.argumentValues.put("colorId", colorId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getColorId() {
      return (int) argumentValues.get("colorId");
    }

    @NonNull
    public Builder setNickname(@NonNull String nickname) {
      if (nickname == null) {
        throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("nickname", nickname);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNickname() {
      return (String) argumentValues.get("nickname");
    }

    @NonNull
    public Builder setBtcAddress(@Nullable String btcAddress) {
      this.argumentValues.put("btcAddress", btcAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBtcAddress() {
      return (String) argumentValues.get("btcAddress");
    }

    @NonNull
    public Builder setSelletixAddress(@Nullable String selletixAddress) {
      this.argumentValues.put("selletixAddress", selletixAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelletixAddress() {
      return (String) argumentValues.get("selletixAddress");
    }

    @NonNull
    public Builder setMenaAddress(@Nullable String menaAddress) {
      this.argumentValues.put("menaAddress", menaAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMenaAddress() {
      return (String) argumentValues.get("menaAddress");
    }
  }
}
