/*
 * Carries three required navigation arguments in one string-keyed map: an address string, a
 * CourseCurrencyData exchange rate and a CryptoCurrencyEnum. fromBundle fills the map from a
 * Bundle and throws if any key is missing or null. toBundle writes back only the keys present. The
 * nested Builder null-checks every value, and build copies its map into a fresh instance. Getters,
 * equals, hashCode and toString all read the same map, so the keys "address",
 * "currentExchangeRate" and "cryptoCurrency" must match exactly in every method.
 */
package me.solvotix.android.presentation.zalnenia.wallet.alltransactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class AllTransactionsFragmentArgs implements NavArgs {
  /**
   * Raw, public and mutable map from key string to value. It is empty after the no-argument
   * constructor and is filled only by fromBundle or Builder.build.
   */
  public final HashMap arguments = new HashMap();

  public AllTransactionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AllTransactionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllTransactionsFragmentArgs __result = new AllTransactionsFragmentArgs();
    // Lets Bundle.get unmarshal app classes such as CourseCurrencyData with this app's class
    // loader instead of a default one.
    bundle.setClassLoader(AllTransactionsFragmentArgs.class.getClassLoader());
    // Keys are checked in the order address, rate, currency, and the first failure throws. A
    // bundle lacking both rate and currency therefore reports only the rate.
    if (bundle.containsKey("address")) {
      String address;
      address = bundle.getString("address");
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("address", address);
    } else {
      throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("currentExchangeRate")) {
      CourseCurrencyData currentExchangeRate;
      // Checks the declared class, not the stored value, so the same branch is taken on every
      // call.
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        // Bundle.get returns Object. A value of another type stored under this key fails the cast
        // with ClassCastException rather than the IllegalArgumentException below.
        currentExchangeRate = (CourseCurrencyData) bundle.get("currentExchangeRate");
      } else {
        throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentExchangeRate", currentExchangeRate);
    } else {
      throw new IllegalArgumentException("Required argument \"currentExchangeRate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency;
      // Java enums always implement Serializable, so for an enum this test passes and the value is
      // read with bundle.get.
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        cryptoCurrency = (CryptoCurrencyEnum) bundle.get("cryptoCurrency");
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cryptoCurrency", cryptoCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAddress() {
    return (String) arguments.get("address");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CryptoCurrencyEnum getCryptoCurrency() {
    return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CourseCurrencyData getCurrentExchangeRate() {
    return (CourseCurrencyData) arguments.get("currentExchangeRate");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never compares equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AllTransactionsFragmentArgs that = (AllTransactionsFragmentArgs) object;
    // Key presence and value are compared separately. Two instances whose maps are both empty are
    // equal, since both presence checks agree and all getters return null.
    if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    if (arguments.containsKey("currentExchangeRate") != that.arguments.containsKey("currentExchangeRate")) {
      return false;
    }
    if (getCurrentExchangeRate() != null ? !getCurrentExchangeRate().equals(that.getCurrentExchangeRate()) : that.getCurrentExchangeRate() != null) {
      return false;
    }
    if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
      return false;
    }
    if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Combines the three values with multiplier 31, and a null counts as 0. For an empty instance
    // this gives 1, then 31, then 961, then 29791. Equal instances hash alike because both methods
    // use the same three getters.
    int result = 1;
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
    result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written. An empty instance yields an empty Bundle, which
    // fromBundle would then reject.
    if (arguments.containsKey("address")) {
      String address = (String) arguments.get("address");
      __result.putString("address", address);
    }
    if (arguments.containsKey("currentExchangeRate")) {
      CourseCurrencyData currentExchangeRate = (CourseCurrencyData) arguments.get("currentExchangeRate");
      // A null value also takes this branch, and Parcelable.class.cast(null) is null, so a null is
      // stored as a null Parcelable instead of throwing.
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || currentExchangeRate == null) {
        __result.putParcelable("currentExchangeRate", (Parcelable) Parcelable.class.cast(currentExchangeRate));
      } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        __result.putSerializable("currentExchangeRate", (Serializable) Serializable.class.cast(currentExchangeRate));
      } else {
        throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
      // Unless CryptoCurrencyEnum also implements Parcelable, an enum value falls through to
      // putSerializable below.
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
        __result.putParcelable("cryptoCurrency", (Parcelable) Parcelable.class.cast(cryptoCurrency));
      } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        __result.putSerializable("cryptoCurrency", (Serializable) Serializable.class.cast(cryptoCurrency));
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    // Produces text such as AllTransactionsFragmentArgs{address=x, currentExchangeRate=...,
    // cryptoCurrency=...}. A missing value prints as "null".
    return new StringBuilder("AllTransactionsFragmentArgs{")
        .append("address=")
        .append(getAddress())
        .append(", ")
        .append("currentExchangeRate=")
        .append(getCurrentExchangeRate())
        .append(", ")
        .append("cryptoCurrency=")
        .append(getCryptoCurrency())
        .append("}")
        .toString();
  }

  /**
   * Keeps its own map, separate from any built instance, so it can be changed and reused after
   * build.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Checks and stores each value in turn. A null throws before the builder is returned, so a
     * constructed builder always holds all three keys.
     */
    public Builder(@NonNull String address, @NonNull CourseCurrencyData currentExchangeRate,
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      arguments.put("address", address);
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      arguments.put("currentExchangeRate", currentExchangeRate);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cryptoCurrency", cryptoCurrency);
    }

    /**
     * HashMap.putAll copies entries, not the value objects, so the builder and the original share
     * the same address, rate and currency references. No null check runs here, so a builder copied
     * from an empty instance stays empty.
     */
    public Builder(AllTransactionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AllTransactionsFragmentArgs build() {
      // Copying instead of handing over the map means later setter calls on this builder leave
      // instances already built unchanged.
      AllTransactionsFragmentArgs result = new AllTransactionsFragmentArgs();
      result.arguments.putAll(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddress() {
      // Returns null only when the builder was copied from an instance lacking this key.
      return (String) arguments.get("address");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAddress(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CourseCurrencyData getCurrentExchangeRate() {
      return (CourseCurrencyData) arguments.get("currentExchangeRate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCurrentExchangeRate(@NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      return this;
    }
  }
}
