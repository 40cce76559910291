/*
 * Carries the five navigation arguments of the send-money screen in one raw HashMap keyed by
 * argument name, and converts them to and from an Android Bundle. fromBundle requires every key
 * and rejects null enum values, while toBundle writes back only the keys that are present in the
 * map. Builder keeps its own map, filled either from an existing instance or from its
 * five-argument constructor, and build copies that map into a new instance. equals, hashCode and
 * toString all read through the typed getters, so they see the same values that callers see.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.CurrencyEnum;
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

/**
 * Implements NavArgs, so the navigation library can hand this object to the screen and rebuild it
 * from the screen's argument Bundle.
 */
@SuppressWarnings("WeakerAccess")
public class SendMoneyFragmentArgs implements NavArgs {
  /**
   * The field is public and final, so the map reference is fixed but anyone can change its
   * contents; the getters cast on every read, so a value of the wrong type only fails later, with
   * a ClassCastException.
   */
  public final HashMap values = new HashMap();

  public SendMoneyFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to argumentsMap do not reach this instance; nothing is
   * validated here, and a map without "amount" makes getAmount throw when the null is unboxed.
   */
  public SendMoneyFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static SendMoneyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendMoneyFragmentArgs __result = new SendMoneyFragmentArgs();
    // Sets the class loader first so that the enum values stored as Parcelable or Serializable can
    // be unmarshalled when bundle.get reads them below.
    bundle.setClassLoader(SendMoneyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recipientAddress")) {
      String recipientAddress;
      // getString returns null when the key is mapped to null; recipientAddress is nullable, so
      // that null is stored unchanged.
      recipientAddress = bundle.getString("recipientAddress");
      __result.values.put("recipientAddress", recipientAddress);
    } else {
      // Checks run in a fixed order, so the first missing key is the one reported; a bundle
      // holding only "recipientAddress" fails here with a message about "amount".
      throw new IllegalArgumentException("Required argument \"recipientAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("amount")) {
      float amount;
      amount = bundle.getFloat("amount");
      __result.values.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("targetCurrency")) {
      CryptoCurrencyEnum targetCurrency;
      // This test depends only on the class, not on the bundle contents, so it gives the same
      // answer on every call; if it fails, a present key still throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        targetCurrency = (CryptoCurrencyEnum) bundle.get("targetCurrency");
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected here, unlike recipientAddress, whose
      // getter is nullable.
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("targetCurrency", targetCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"targetCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency;
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        cryptoCurrency = (CryptoCurrencyEnum) bundle.get("cryptoCurrency");
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("cryptoCurrency", cryptoCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fiatCurrency")) {
      CurrencyEnum fiatCurrency;
      if (Parcelable.class.isAssignableFrom(CurrencyEnum.class) || Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
        fiatCurrency = (CurrencyEnum) bundle.get("fiatCurrency");
      } else {
        throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("fiatCurrency", fiatCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all five keys were found and no enum value was null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRecipientAddress() {
    return (String) values.get("recipientAddress");
  }

  @SuppressWarnings("unchecked")
  public float getAmount() {
    // Unboxes a Float; if the map has no "amount" entry, which is only possible through the empty
    // or map constructor, this throws NullPointerException.
    return (float) values.get("amount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CryptoCurrencyEnum getTargetCurrency() {
    return (CryptoCurrencyEnum) values.get("targetCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CryptoCurrencyEnum getCryptoCurrency() {
    return (CryptoCurrencyEnum) values.get("cryptoCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CurrencyEnum getFiatCurrency() {
    return (CurrencyEnum) values.get("fiatCurrency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that exist in the map, so an instance built with the empty constructor
    // yields an empty Bundle that fromBundle would then reject.
    Bundle __result = new Bundle();
    if (values.containsKey("recipientAddress")) {
      String recipientAddress = (String) values.get("recipientAddress");
      __result.putString("recipientAddress", recipientAddress);
    }
    if (values.containsKey("amount")) {
      float amount = (float) values.get("amount");
      __result.putFloat("amount", amount);
    }
    if (values.containsKey("targetCurrency")) {
      CryptoCurrencyEnum targetCurrency = (CryptoCurrencyEnum) values.get("targetCurrency");
      // A null value takes the Parcelable branch even when the enum is not Parcelable, because
      // casting null always succeeds; this stores an explicit null entry under the key.
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || targetCurrency == null) {
        __result.putParcelable("targetCurrency", Parcelable.class.cast(targetCurrency));
      } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        __result.putSerializable("targetCurrency", Serializable.class.cast(targetCurrency));
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) values.get("cryptoCurrency");
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
        __result.putParcelable("cryptoCurrency", Parcelable.class.cast(cryptoCurrency));
      } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        __result.putSerializable("cryptoCurrency", Serializable.class.cast(cryptoCurrency));
      } else {
        throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("fiatCurrency")) {
      CurrencyEnum fiatCurrency = (CurrencyEnum) values.get("fiatCurrency");
      if (Parcelable.class.isAssignableFrom(CurrencyEnum.class) || fiatCurrency == null) {
        __result.putParcelable("fiatCurrency", Parcelable.class.cast(fiatCurrency));
      } else if (Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
        __result.putSerializable("fiatCurrency", Serializable.class.cast(fiatCurrency));
      } else {
        throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SendMoneyFragmentArgs that = (SendMoneyFragmentArgs) object;
    // Key presence is compared before the values, so a key that is absent and a key mapped to null
    // are treated as different.
    if (values.containsKey("recipientAddress") != that.values.containsKey("recipientAddress")) {
      return false;
    }
    if (getRecipientAddress() != null ? !getRecipientAddress().equals(that.getRecipientAddress()) : that.getRecipientAddress() != null) {
      return false;
    }
    if (values.containsKey("amount") != that.values.containsKey("amount")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches the
    // floatToIntBits term in hashCode, so equal objects still hash equally.
    if (Float.compare(that.getAmount(), getAmount()) != 0) {
      return false;
    }
    if (values.containsKey("targetCurrency") != that.values.containsKey("targetCurrency")) {
      return false;
    }
    if (getTargetCurrency() != null ? !getTargetCurrency().equals(that.getTargetCurrency()) : that.getTargetCurrency() != null) {
      return false;
    }
    if (values.containsKey("cryptoCurrency") != that.values.containsKey("cryptoCurrency")) {
      return false;
    }
    if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
      return false;
    }
    if (values.containsKey("fiatCurrency") != that.values.containsKey("fiatCurrency")) {
      return false;
    }
    if (getFiatCurrency() != null ? !getFiatCurrency().equals(that.getFiatCurrency()) : that.getFiatCurrency() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + fieldHash, and a null field contributes 0; for
    // example, a null recipientAddress gives 31 * 1 + 0 = 31 before the amount term is added.
    int result = 1;
    result = 31 * result + (getRecipientAddress() != null ? getRecipientAddress().hashCode() : 0);
    result = 31 * result + Float.floatToIntBits(getAmount());
    result = 31 * result + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0);
    result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
    result = 31 * result + (getFiatCurrency() != null ? getFiatCurrency().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so an instance with no "amount" entry throws here instead of printing.
    return "SendMoneyFragmentArgs{"
        + "recipientAddress=" + getRecipientAddress()
        + ", amount=" + getAmount()
        + ", targetCurrency=" + getTargetCurrency()
        + ", cryptoCurrency=" + getCryptoCurrency()
        + ", fiatCurrency=" + getFiatCurrency()
        + "}";
  }

  /**
   * The Builder keeps a separate map, so changes made through it never reach instances that were
   * already built.
   */
  public static class Builder {
    public final HashMap values = new HashMap();

    /**
     * Copies the entries of original, so the result of a later build starts with exactly the keys
     * original had, including any missing ones.
     */
    public Builder(SendMoneyFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Requires all five values up front; recipientAddress may be null and is stored as given,
     * while the three enum arguments are checked one at a time in parameter order.
     */
    public Builder(@Nullable String recipientAddress, float amount,
        @NonNull CryptoCurrencyEnum targetCurrency, @NonNull CryptoCurrencyEnum cryptoCurrency,
        @NonNull CurrencyEnum fiatCurrency) {
      this.values.put("recipientAddress", recipientAddress);
      this.values.put("amount", amount);
      // The exception fires before the put, so a null value never enters the map.
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("targetCurrency", targetCurrency);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("cryptoCurrency", cryptoCurrency);
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("fiatCurrency", fiatCurrency);
    }

    @NonNull
    public SendMoneyFragmentArgs build() {
      // The map constructor copies the entries, so calling a setter after build changes only later
      // builds.
      SendMoneyFragmentArgs result = new SendMoneyFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setRecipientAddress(@Nullable String recipientAddress) {
      // Each setter returns this so that calls can be chained before build.
      this.values.put("recipientAddress", recipientAddress);
      return this;
    }

    @NonNull
    public Builder setAmount(float amount) {
      this.values.put("amount", amount);
      return this;
    }

    @NonNull
    public Builder setTargetCurrency(@NonNull CryptoCurrencyEnum targetCurrency) {
      // Applies the same non-null rule as the constructor, so a Builder made from the
      // five-argument constructor can never hold a null enum value.
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("targetCurrency", targetCurrency);
      return this;
    }

    @NonNull
    public Builder setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @NonNull
    public Builder setFiatCurrency(@NonNull CurrencyEnum fiatCurrency) {
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.values.put("fiatCurrency", fiatCurrency);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecipientAddress() {
      return (String) values.get("recipientAddress");
    }

    @SuppressWarnings("unchecked")
    public float getAmount() {
      // Unboxes the stored Float; this cannot fail after the five-argument constructor, but it
      // throws when the Builder was copied from an instance without "amount".
      return (float) values.get("amount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getTargetCurrency() {
      return (CryptoCurrencyEnum) values.get("targetCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) values.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CurrencyEnum getFiatCurrency() {
      return (CurrencyEnum) values.get("fiatCurrency");
    }
  }
}
