/*
 * Carries the four navigation arguments of the transaction success screen (an exchange rate, a
 * transaction, a crypto currency string and an address) in a string-keyed map. fromBundle reads
 * and checks every argument from a Bundle, toBundle writes the present entries back, and the typed
 * getters read the same map. The Builder keeps its own map, filled either from four non-null
 * values or from an existing instance. build copies that map into a new instance, so later setter
 * calls don't alter it. Equality and hashing compare the four values key by key.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData;

import app.home.BundleChecks;

public class TransactionSuccessFragmentArgs implements NavArgs {
  /**
   * Backing store shared by every getter, toBundle, equals and hashCode; the keys are the argument
   * names used in the Bundle, and a key stays absent until something puts it.
   */
  public final HashMap values = new HashMap();

  /**
   * Leaves the map empty, so the getters return null and toBundle yields an empty Bundle until
   * values are added.
   */
  public TransactionSuccessFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so the caller's map (the Builder's) can keep
   * changing without affecting the result.
   */
  private TransactionSuccessFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TransactionSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Every argument is required: a missing key or a null value throws IllegalArgumentException.
    // The checks run in declaration order, so the first bad argument is the one reported.
    TransactionSuccessFragmentArgs __result = new TransactionSuccessFragmentArgs();
    if (BundleChecks.hasArgument(TransactionSuccessFragmentArgs.class, bundle, "currentExchangeRate")) {
      // Depends only on the declared class, so it gives the same answer on every call; when true,
      // the raw Bundle value is cast rather than read with a typed getter.
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        CourseCurrencyData currentExchangeRate = (CourseCurrencyData) bundle.get("currentExchangeRate");
        if (currentExchangeRate == null) {
          throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("currentExchangeRate", currentExchangeRate);
      } else throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } else {
      throw new IllegalArgumentException("Required argument \"currentExchangeRate\" is missing and does not have an android:defaultValue");
    }
    // Unlike the first argument, presence here and below is checked directly with
    // Bundle.containsKey.
    if (bundle.containsKey("currentTransaction")) {
      if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
        WalletTransactionInfoData currentTransaction = (WalletTransactionInfoData) bundle.get("currentTransaction");
        if (currentTransaction == null) {
          throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("currentTransaction", currentTransaction);
      } else throw new UnsupportedOperationException(WalletTransactionInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } else {
      throw new IllegalArgumentException("Required argument \"currentTransaction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cryptoCurrency")) {
      // getString returns null both for an explicit null and for a non-String value under this
      // key, and either case ends in the exception below.
      String cryptoCurrency = bundle.getString("cryptoCurrency");
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("cryptoCurrency", cryptoCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("address")) {
      String address = bundle.getString("address");
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("address", address);
    } else {
      throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CourseCurrencyData getCurrentExchangeRate() {
    // Returns whatever the map holds, which is null when the key was never put, as after the
    // no-argument constructor.
    return (CourseCurrencyData) values.get("currentExchangeRate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WalletTransactionInfoData getCurrentTransaction() {
    return (WalletTransactionInfoData) values.get("currentTransaction");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCryptoCurrency() {
    return (String) values.get("cryptoCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAddress() {
    return (String) values.get("address");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so an instance from the no-argument constructor
    // produces an empty Bundle.
    if (values.containsKey("currentExchangeRate")) {
      CourseCurrencyData currentExchangeRate = (CourseCurrencyData) values.get("currentExchangeRate");
      // A null value takes the Parcelable branch, since casting null succeeds, and is stored as a
      // null parcelable. Otherwise the type decides between putParcelable and putSerializable,
      // preferring Parcelable when the class implements both.
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || currentExchangeRate == null) {
        __result.putParcelable("currentExchangeRate", Parcelable.class.cast(currentExchangeRate));
      } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        __result.putSerializable("currentExchangeRate", Serializable.class.cast(currentExchangeRate));
      } else throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    if (values.containsKey("currentTransaction")) {
      WalletTransactionInfoData currentTransaction = (WalletTransactionInfoData) values.get("currentTransaction");
      if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || currentTransaction == null) {
        __result.putParcelable("currentTransaction", Parcelable.class.cast(currentTransaction));
      } else if (Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
        __result.putSerializable("currentTransaction", Serializable.class.cast(currentTransaction));
      } else throw new UnsupportedOperationException(WalletTransactionInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // Strings need no type dispatch and go in with putString, null included.
    if (values.containsKey("cryptoCurrency")) {
      String cryptoCurrency = (String) values.get("cryptoCurrency");
      __result.putString("cryptoCurrency", cryptoCurrency);
    }
    if (values.containsKey("address")) {
      String address = (String) values.get("address");
      __result.putString("address", address);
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
    TransactionSuccessFragmentArgs that = (TransactionSuccessFragmentArgs) object;
    // Presence is compared before the value, so an absent key and a key mapped to null count as
    // different even though both getters return null.
    if (values.containsKey("currentExchangeRate") != that.values.containsKey("currentExchangeRate")) {
      return false;
    }
    if (getCurrentExchangeRate() != null ? !getCurrentExchangeRate().equals(that.getCurrentExchangeRate()) : that.getCurrentExchangeRate() != null) {
      return false;
    }
    if (values.containsKey("currentTransaction") != that.values.containsKey("currentTransaction")) {
      return false;
    }
    if (getCurrentTransaction() != null ? !getCurrentTransaction().equals(that.getCurrentTransaction()) : that.getCurrentTransaction() != null) {
      return false;
    }
    if (values.containsKey("cryptoCurrency") != that.values.containsKey("cryptoCurrency")) {
      return false;
    }
    if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
      return false;
    }
    if (values.containsKey("address") != that.values.containsKey("address")) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four values with the usual 31 multiplier, counting null as 0. For an empty map
    // the result after each step is 31, 961, 29791 and finally 923521. Presence isn't hashed, but
    // equal objects still hash equally because equals also compares values.
    int result = 1;
    result = 31 * result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
    result = 31 * result + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0);
    result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an absent argument prints as null.
    return "TransactionSuccessFragmentArgs{"
        + "currentExchangeRate=" + getCurrentExchangeRate()
        + ", currentTransaction=" + getCurrentTransaction()
        + ", cryptoCurrency=" + getCryptoCurrency()
        + ", address=" + getAddress()
        + "}";
  }

  /**
   * Collects argument values before build; each setter returns this so calls can be chained.
   */
  public static class Builder {
    public final HashMap values = new HashMap();

    /**
     * Starts from a copy of another instance's entries; the map is new, but the values themselves
     * are shared, not cloned.
     */
    public Builder(TransactionSuccessFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Checks all four parameters in order before storing any of them; the first null found is the
     * one reported.
     */
    public Builder(@NonNull CourseCurrencyData currentExchangeRate,
        @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
        @NonNull String address) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.values.put("currentExchangeRate", currentExchangeRate);
      this.values.put("currentTransaction", currentTransaction);
      this.values.put("cryptoCurrency", cryptoCurrency);
      this.values.put("address", address);
    }

    @NonNull
    public TransactionSuccessFragmentArgs build() {
      // The new instance copies this map, so a setter called after build doesn't change objects
      // already built, and repeated build calls each give a separate instance.
      TransactionSuccessFragmentArgs result = new TransactionSuccessFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setCurrentExchangeRate(@NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value for this key; the other setters behave the same way.
      this.values.put("currentExchangeRate", currentExchangeRate);
      return this;
    }

    @NonNull
    public Builder setCurrentTransaction(@NonNull WalletTransactionInfoData currentTransaction) {
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      this.values.put("currentTransaction", currentTransaction);
      return this;
    }

    @NonNull
    public Builder setCryptoCurrency(@NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @NonNull
    public Builder setAddress(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.values.put("address", address);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CourseCurrencyData getCurrentExchangeRate() {
      // Reads the Builder's own map, so it reflects the latest setter call rather than any built
      // instance.
      return (CourseCurrencyData) values.get("currentExchangeRate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WalletTransactionInfoData getCurrentTransaction() {
      return (WalletTransactionInfoData) values.get("currentTransaction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCryptoCurrency() {
      return (String) values.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddress() {
      return (String) values.get("address");
    }
  }
}
