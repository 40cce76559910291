/*
 * Carries the single required argument of the countries screen, a CryptoCurrencyEnum stored under
 * the key "cryptoCurrency". fromBundle rebuilds it from a received Bundle and rejects a missing or
 * null value, and toBundle writes it back under the same key. The nested Builder assembles
 * instances in code. All paths share one raw HashMap, which equals, hashCode and toString also
 * read.
 */
package me.solvotix.android.presentation.zalnenia.wallet.countries;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class CountriesFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; it is empty after the no-argument constructor until fromBundle or
   * a Builder fills it.
   */
  public final HashMap arguments = new HashMap();

  public CountriesFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to argumentsMap do not reach this instance.
   */
  public CountriesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Returns null if the key was never set, for example on an instance made by the no-argument
   * constructor.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public CryptoCurrencyEnum getCryptoCurrency() {
    return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
  }

  @NonNull
  public static CountriesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CountriesFragmentArgs __result = new CountriesFragmentArgs();
    // The Bundle needs this class loader to rebuild the app's own Parcelable or Serializable
    // classes when it unpacks its contents.
    bundle.setClassLoader(CountriesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cryptoCurrency")) {
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CryptoCurrencyEnum cryptoCurrency;
      // Reads through the untyped Bundle.get and casts the result, so a value of another type
      // under this key fails here with ClassCastException.
      cryptoCurrency = (CryptoCurrencyEnum) bundle.get("cryptoCurrency");
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cryptoCurrency", cryptoCurrency);
    } else {
      // A Bundle without the key is rejected, because the argument has no default value to fall
      // back on.
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
      // Makes the same storage choice as the reading side: Parcelable if CryptoCurrencyEnum
      // implements it, Serializable otherwise, and UnsupportedOperationException if it implements
      // neither.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CountriesFragmentArgs that = (CountriesFragmentArgs) object;
    if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
      return false;
    }
    if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
      return false;
    }
    return true;
  }

  /**
   * With no value set the result is 31*1+0 = 31; with a value it is 31 plus that value's hashCode.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountriesFragmentArgs{"
        + "cryptoCurrency=" + getCryptoCurrency()
        + "}";
  }

  /**
   * Assembles instances in code; both constructors put the key, so build yields args with the
   * argument set.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so editing the builder leaves the original unchanged.
     */
    public Builder(CountriesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
    }

    @NonNull
    public CountriesFragmentArgs build() {
      // The constructor copies the map, so later builder changes do not alter args already
      // returned.
      CountriesFragmentArgs result = new CountriesFragmentArgs(arguments);
      return result;
    }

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
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }
  }
}
