/*
 * Carries the eight navigation arguments of the network fee choice bottom sheet in one
 * string-keyed map and converts them to and from an Android Bundle. fromBundle reads each key in a
 * fixed order, rejects a missing key and, for the non-null arguments, a null value, and then fills
 * the map. toBundle writes back only the keys that are present in the map. The Builder fills its
 * own map, either through a constructor that takes every argument or by copying an existing
 * instance, and build() hands that map to a new args object. Getters on both classes cast the
 * stored value back to its declared type, so each key must be stored with the type its getter
 * expects.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import me.solvotix.android.domain.model.CurrencyEnum;
import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.FeeWithPriority;

import app.home.BundleChecks;

public class BottomSheetNetworkFeeChoiceArgs implements NavArgs {
  /**
   * Keys are the literal argument names shared by fromBundle, toBundle, equals and every getter. A
   * mismatch in one place makes that getter return null, or makes getAccountId throw when it
   * unboxes.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Starts with an empty map that fromBundle then fills key by key.
   */
  public BottomSheetNetworkFeeChoiceArgs() {
  }

  public BottomSheetNetworkFeeChoiceArgs(HashMap argumentMap) {
    // Copies the entries instead of keeping the caller's map, so later puts on a Builder's map do
    // not change an instance already built. The values themselves, such as the fee array, are the
    // same objects in both maps.
    this.argumentMap.putAll(argumentMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BottomSheetNetworkFeeChoiceArgs fromBundle(@NonNull Bundle bundle) {
    BottomSheetNetworkFeeChoiceArgs __result = new BottomSheetNetworkFeeChoiceArgs();
    // This key's presence test goes through BundleChecks.hasArgument, while every later key uses
    // bundle.containsKey. A null value is accepted here because this argument is nullable.
    if (BundleChecks.hasArgument(BottomSheetNetworkFeeChoiceArgs.class, bundle, "activeFeeWithPriority")) {
      // Both isAssignableFrom tests depend only on the class, not on the value. For a given
      // FeeWithPriority type, every call either takes the read branch or throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(FeeWithPriority.class)
          || Serializable.class.isAssignableFrom(FeeWithPriority.class)) {
        FeeWithPriority activeFeeWithPriority = (FeeWithPriority) bundle.get("activeFeeWithPriority");
         __result.argumentMap.put("activeFeeWithPriority", activeFeeWithPriority);
      } else {
        throw new UnsupportedOperationException(FeeWithPriority.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No argument has a default, so all eight keys must be in the bundle. The first missing one
      // ends the method with this kind of exception.
      throw new IllegalArgumentException("Required argument \"activeFeeWithPriority\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feeWithPriorities")) {
      // The returned array's runtime type may be Parcelable[], which a direct cast to
      // FeeWithPriority[] would reject. So the elements are copied into a new array of the right
      // type, and System.arraycopy throws ArrayStoreException if any element is not a
      // FeeWithPriority.
      Parcelable[] parcelableArray = bundle.getParcelableArray("feeWithPriorities");
      FeeWithPriority[] feeWithPriorities;
      if (parcelableArray != null) {
        // For example, a 3-element array yields a new FeeWithPriority[3] holding the same element
        // references in the same order. An empty array yields an empty one, which passes the null
        // check.
        feeWithPriorities = new FeeWithPriority[parcelableArray.length];
        System.arraycopy(parcelableArray, 0, feeWithPriorities, 0, parcelableArray.length);
      } else {
        feeWithPriorities = null;
      }
      // A key present with a null value is rejected just like a missing key, only with a different
      // message.
      if (feeWithPriorities == null) {
        throw new IllegalArgumentException("Argument \"feeWithPriorities\" is marked as non-null but was passed a null value.");
      }
       __result.argumentMap.put("feeWithPriorities", feeWithPriorities);
    } else {
      throw new IllegalArgumentException("Required argument \"feeWithPriorities\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cryptoCurrency")) {
      String cryptoCurrency = bundle.getString("cryptoCurrency");
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
       __result.argumentMap.put("cryptoCurrency", cryptoCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fiatCurrency")) {
      if (Parcelable.class.isAssignableFrom(CurrencyEnum.class)
          || Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
        // bundle.get returns Object, so this cast throws ClassCastException if another type was
        // stored under the key.
        CurrencyEnum fiatCurrency = (CurrencyEnum) bundle.get("fiatCurrency");
        if (fiatCurrency == null) {
          throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
        }
         __result.argumentMap.put("fiatCurrency", fiatCurrency);
      } else {
        throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("courseCurrency")) {
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class)
          || Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        // courseCurrency is nullable, so unlike fiatCurrency there is no null check and a stored
        // null is kept as a present key.
        CourseCurrencyData courseCurrency = (CourseCurrencyData) bundle.get("courseCurrency");
         __result.argumentMap.put("courseCurrency", courseCurrency);
      } else {
        throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"courseCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("accountId")) {
      // The int is boxed to an Integer when it is put in the map, and the getters unbox it again.
      int accountId = bundle.getInt("accountId");
       __result.argumentMap.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receivingAddress")) {
      String receivingAddress = bundle.getString("receivingAddress");
      if (receivingAddress == null) {
        throw new IllegalArgumentException("Argument \"receivingAddress\" is marked as non-null but was passed a null value.");
      }
       __result.argumentMap.put("receivingAddress", receivingAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"receivingAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("amount")) {
      String amount = bundle.getString("amount");
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
       __result.argumentMap.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    // This line is reached only when all eight keys passed. Any rejected key aborts with an
    // exception, so no partly filled object is ever returned.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public FeeWithPriority getActiveFeeWithPriority() {
     // Reads the map directly, so a stored null and a missing key both give null.
     return (FeeWithPriority) argumentMap.get("activeFeeWithPriority");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FeeWithPriority[] getFeeWithPriorities() {
     // The @NonNull promise holds for objects from fromBundle or the Builder, which reject null.
     // An instance made with the map constructor returns whatever that map held.
     return (FeeWithPriority[]) argumentMap.get("feeWithPriorities");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCryptoCurrency() {
     return (String) argumentMap.get("cryptoCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CurrencyEnum getFiatCurrency() {
     return (CurrencyEnum) argumentMap.get("fiatCurrency");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CourseCurrencyData getCourseCurrency() {
     return (CourseCurrencyData) argumentMap.get("courseCurrency");
  }

  @SuppressWarnings("unchecked")
  public int getAccountId() {
     // Unboxes the stored Integer, so a missing accountId key throws NullPointerException instead
     // of returning 0.
     return (int) argumentMap.get("accountId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReceivingAddress() {
     return (String) argumentMap.get("receivingAddress");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAmount() {
     return (String) argumentMap.get("amount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BottomSheetNetworkFeeChoiceArgs that = (BottomSheetNetworkFeeChoiceArgs) object;
    // Each argument is compared in two steps: first whether both maps hold the key, then whether
    // the values match. A key missing on one side and a stored null on the other therefore count
    // as different, even though both getters return null.
    if (argumentMap.containsKey("activeFeeWithPriority") != that.argumentMap.containsKey("activeFeeWithPriority")) {
      return false;
    }
    if (getActiveFeeWithPriority() != null ? !getActiveFeeWithPriority().equals(that.getActiveFeeWithPriority()) : that.getActiveFeeWithPriority() != null) {
      return false;
    }
    if (argumentMap.containsKey("feeWithPriorities") != that.argumentMap.containsKey("feeWithPriorities")) {
      return false;
    }
    if (getFeeWithPriorities() != null ? !getFeeWithPriorities().equals(that.getFeeWithPriorities()) : that.getFeeWithPriorities() != null) {
      return false;
    }
    if (argumentMap.containsKey("cryptoCurrency") != that.argumentMap.containsKey("cryptoCurrency")) {
      return false;
    }
    if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
      return false;
    }
    if (argumentMap.containsKey("fiatCurrency") != that.argumentMap.containsKey("fiatCurrency")) {
      return false;
    }
    if (getFiatCurrency() != null ? !getFiatCurrency().equals(that.getFiatCurrency()) : that.getFiatCurrency() != null) {
      return false;
    }
    if (argumentMap.containsKey("courseCurrency") != that.argumentMap.containsKey("courseCurrency")) {
      return false;
    }
    if (getCourseCurrency() != null ? !getCourseCurrency().equals(that.getCourseCurrency()) : that.getCourseCurrency() != null) {
      return false;
    }
    if (argumentMap.containsKey("accountId") != that.argumentMap.containsKey("accountId")) {
      return false;
    }
    // accountId is compared as a primitive int after both sides are unboxed.
    if (getAccountId() != that.getAccountId()) {
      return false;
    }
    if (argumentMap.containsKey("receivingAddress") != that.argumentMap.containsKey("receivingAddress")) {
      return false;
    }
    if (getReceivingAddress() != null ? !getReceivingAddress().equals(that.getReceivingAddress()) : that.getReceivingAddress() != null) {
      return false;
    }
    if (argumentMap.containsKey("amount") != that.argumentMap.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the eight values in declaration order with result = 31 * result + h, using 0 for null.
    // For example, with every value null or 0 except accountId = 2, the result is 31^8 + 2 * 31^2,
    // computed in int arithmetic that wraps on overflow.
    int result = 1;
    result = 31 * result + (getActiveFeeWithPriority() != null ? getActiveFeeWithPriority().hashCode() : 0);
    // Arrays.hashCode hashes the elements in order and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getFeeWithPriorities());
    result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
    result = 31 * result + (getFiatCurrency() != null ? getFiatCurrency().hashCode() : 0);
    result = 31 * result + (getCourseCurrency() != null ? getCourseCurrency().hashCode() : 0);
    result = 31 * result + getAccountId();
    result = 31 * result + (getReceivingAddress() != null ? getReceivingAddress().hashCode() : 0);
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fee array is concatenated in its default Object.toString form, its type and hash, not as
    // a list of its elements.
    return "BottomSheetNetworkFeeChoiceArgs{"
        + "activeFeeWithPriority=" + getActiveFeeWithPriority()
        + ", feeWithPriorities=" + getFeeWithPriorities()
        + ", cryptoCurrency=" + getCryptoCurrency()
        + ", fiatCurrency=" + getFiatCurrency()
        + ", courseCurrency=" + getCourseCurrency()
        + ", accountId=" + getAccountId()
        + ", receivingAddress=" + getReceivingAddress()
        + ", amount=" + getAmount()
        + "}";
  }

  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map. An args object missing some keys therefore produces
    // a Bundle that fromBundle will reject.
    Bundle __result = new Bundle();
    if (argumentMap.containsKey("activeFeeWithPriority")) {
      FeeWithPriority activeFeeWithPriority = (FeeWithPriority) argumentMap.get("activeFeeWithPriority");
      // A null value takes the putParcelable branch whatever the class, since Class.cast of null
      // returns null. A non-null value is written as Parcelable when the class allows it,
      // otherwise as Serializable.
      if (Parcelable.class.isAssignableFrom(FeeWithPriority.class) || activeFeeWithPriority == null) {
        __result.putParcelable("activeFeeWithPriority", (Parcelable) Parcelable.class.cast(activeFeeWithPriority));
      } else if (Serializable.class.isAssignableFrom(FeeWithPriority.class)) {
        __result.putSerializable("activeFeeWithPriority", (Serializable) Serializable.class.cast(activeFeeWithPriority));
      } else {
        throw new UnsupportedOperationException(FeeWithPriority.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (argumentMap.containsKey("feeWithPriorities")) {
      FeeWithPriority[] feeWithPriorities = (FeeWithPriority[]) argumentMap.get("feeWithPriorities");
       // fromBundle reads this back with getParcelableArray and copies it into a
       // FeeWithPriority[].
       __result.putParcelableArray("feeWithPriorities", feeWithPriorities);
    }
    if (argumentMap.containsKey("cryptoCurrency")) {
      String cryptoCurrency = (String) argumentMap.get("cryptoCurrency");
       __result.putString("cryptoCurrency", cryptoCurrency);
    }
    if (argumentMap.containsKey("fiatCurrency")) {
      CurrencyEnum fiatCurrency = (CurrencyEnum) argumentMap.get("fiatCurrency");
      if (Parcelable.class.isAssignableFrom(CurrencyEnum.class) || fiatCurrency == null) {
        __result.putParcelable("fiatCurrency", (Parcelable) Parcelable.class.cast(fiatCurrency));
      } else if (Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
        __result.putSerializable("fiatCurrency", (Serializable) Serializable.class.cast(fiatCurrency));
      } else {
        throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (argumentMap.containsKey("courseCurrency")) {
      CourseCurrencyData courseCurrency = (CourseCurrencyData) argumentMap.get("courseCurrency");
      if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || courseCurrency == null) {
        __result.putParcelable("courseCurrency", (Parcelable) Parcelable.class.cast(courseCurrency));
      } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
        __result.putSerializable("courseCurrency", (Serializable) Serializable.class.cast(courseCurrency));
      } else {
        throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (argumentMap.containsKey("accountId")) {
      // Unboxes the stored Integer, so a null stored under this key would throw
      // NullPointerException here.
      int accountId = (int) argumentMap.get("accountId");
       __result.putInt("accountId", accountId);
    }
    if (argumentMap.containsKey("receivingAddress")) {
      String receivingAddress = (String) argumentMap.get("receivingAddress");
       __result.putString("receivingAddress", receivingAddress);
    }
    if (argumentMap.containsKey("amount")) {
      String amount = (String) argumentMap.get("amount");
       __result.putString("amount", amount);
    }
    return __result;
  }

  /**
   * Collects arguments in its own map; each setter replaces one entry and returns this for
   * chaining. build() copies the map into a new args object, so the same Builder can be changed
   * and built again without affecting earlier results.
   */
  public static class Builder {
    public final HashMap argumentMap = new HashMap();

    /**
     * Starts from a copy of another instance's entries. Setters here leave the original untouched,
     * although shared values such as the fee array are the same objects.
     */
    public Builder(BottomSheetNetworkFeeChoiceArgs original) {
      this.argumentMap.putAll(original.argumentMap);
    }

    /**
     * Takes all eight values at once and checks the non-null ones in parameter order, throwing
     * IllegalArgumentException at the first null. activeFeeWithPriority and courseCurrency are
     * stored even when null, so their keys are always present.
     */
    public Builder(@Nullable FeeWithPriority activeFeeWithPriority, @NonNull FeeWithPriority[] feeWithPriorities, @NonNull String cryptoCurrency, @NonNull CurrencyEnum fiatCurrency, @Nullable CourseCurrencyData courseCurrency, int accountId, @NonNull String receivingAddress, @NonNull String amount) {
      this.argumentMap.put("activeFeeWithPriority", activeFeeWithPriority);
      if (feeWithPriorities == null) {
        throw new IllegalArgumentException("Argument \"feeWithPriorities\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("feeWithPriorities", feeWithPriorities);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("cryptoCurrency", cryptoCurrency);
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("fiatCurrency", fiatCurrency);
      this.argumentMap.put("courseCurrency", courseCurrency);
      this.argumentMap.put("accountId", accountId);
      if (receivingAddress == null) {
        throw new IllegalArgumentException("Argument \"receivingAddress\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("receivingAddress", receivingAddress);
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("amount", amount);
    }

    @NonNull
    public BottomSheetNetworkFeeChoiceArgs build() {
      // The new args object copies this map, so the Builder keeps its own entries after build.
      BottomSheetNetworkFeeChoiceArgs result = new BottomSheetNetworkFeeChoiceArgs(argumentMap);
      return result;
    }

    @NonNull
    public Builder setActiveFeeWithPriority(@Nullable FeeWithPriority activeFeeWithPriority) {
      // Putting null keeps the key present, which matters for equals and for toBundle.
      this.argumentMap.put("activeFeeWithPriority", activeFeeWithPriority);
      return this;
    }

    @NonNull
    public Builder setFeeWithPriorities(@NonNull FeeWithPriority[] feeWithPriorities) {
      if (feeWithPriorities == null) {
        throw new IllegalArgumentException("Argument \"feeWithPriorities\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("feeWithPriorities", feeWithPriorities);
      return this;
    }

    @NonNull
    public Builder setCryptoCurrency(@NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @NonNull
    public Builder setFiatCurrency(@NonNull CurrencyEnum fiatCurrency) {
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("fiatCurrency", fiatCurrency);
      return this;
    }

    @NonNull
    public Builder setCourseCurrency(@Nullable CourseCurrencyData courseCurrency) {
      this.argumentMap.put("courseCurrency", courseCurrency);
      return this;
    }

    @NonNull
    public Builder setAccountId(int accountId) {
      // Autoboxed to Integer; the getters unbox it.
      this.argumentMap.put("accountId", accountId);
      return this;
    }

    @NonNull
    public Builder setReceivingAddress(@NonNull String receivingAddress) {
      if (receivingAddress == null) {
        throw new IllegalArgumentException("Argument \"receivingAddress\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("receivingAddress", receivingAddress);
      return this;
    }

    @NonNull
    public Builder setAmount(@NonNull String amount) {
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("amount", amount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FeeWithPriority getActiveFeeWithPriority() {
      return (FeeWithPriority) argumentMap.get("activeFeeWithPriority");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FeeWithPriority[] getFeeWithPriorities() {
      return (FeeWithPriority[]) argumentMap.get("feeWithPriorities");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCryptoCurrency() {
      return (String) argumentMap.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CurrencyEnum getFiatCurrency() {
      return (CurrencyEnum) argumentMap.get("fiatCurrency");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CourseCurrencyData getCourseCurrency() {
      return (CourseCurrencyData) argumentMap.get("courseCurrency");
    }

    @SuppressWarnings("unchecked")
    public int getAccountId() {
      // Unboxes, so a Builder copied from an instance without accountId throws
      // NullPointerException here.
      return (int) argumentMap.get("accountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceivingAddress() {
      return (String) argumentMap.get("receivingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAmount() {
      return (String) argumentMap.get("amount");
    }
  }
}
