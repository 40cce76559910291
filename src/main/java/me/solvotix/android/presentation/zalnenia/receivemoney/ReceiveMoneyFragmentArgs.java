/*
 * Holds the one required argument of the receive-money screen, the crypto currency, in a
 * string-keyed map and moves it to and from an Android Bundle. fromBundle reads and validates a
 * Bundle into a new instance. toBundle writes the map back out, choosing Parcelable or
 * Serializable storage by the currency type. The Builder fills its own map and checks for null on
 * each set; build then copies that map into the result. Because of this, equals, hashCode and the
 * getter all read the same map entry.
 */
package me.solvotix.android.presentation.zalnenia.receivemoney;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

import app.home.BundleChecks;
import text.ClassNameAppender;

public class ReceiveMoneyFragmentArgs implements NavArgs {

  /**
   * Keyed by argument name; the only key used is cryptoCurrency.
   */
  public final HashMap arguments;

  public ReceiveMoneyFragmentArgs() {
    arguments = new HashMap();
  }

  /**
   * Copies the incoming map so that a Builder which keeps changing its own map after build does
   * not alter this instance.
   */
  private ReceiveMoneyFragmentArgs(HashMap incomingArguments) {
    arguments = new HashMap();
    arguments.putAll(incomingArguments);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiveMoneyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiveMoneyFragmentArgs __result = new ReceiveMoneyFragmentArgs();
    CryptoCurrencyEnum cryptoCurrency;
    // A missing key is an error because the argument has no default; a key that is present must be
    // readable as the currency type and must not be null.
    if (BundleChecks.containsArgument(ReceiveMoneyFragmentArgs.class, bundle, "cryptoCurrency")) {
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class
          .isAssignableFrom(CryptoCurrencyEnum.class)) {
        cryptoCurrency = (CryptoCurrencyEnum) bundle.get("cryptoCurrency");
      } else {
        throw new UnsupportedOperationException(ClassNameAppender.appendClassName(
            CryptoCurrencyEnum.class, new StringBuilder(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but"
            + " was passed a null value.");
      }
      __result.arguments.put("cryptoCurrency", cryptoCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does"
          + " not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CryptoCurrencyEnum getCryptoCurrency() {

    return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiveMoneyFragmentArgs that = (ReceiveMoneyFragmentArgs) object;
      if (arguments.containsKey("cryptoCurrency") != that.arguments
          .containsKey("cryptoCurrency")) {
        return false;
      }
      if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency())
          : that.getCryptoCurrency() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field this is 31 plus the currency hash, so a null currency gives 31. An absent key
    // and a null value give the same hash, even though equals tells them apart.
    return 31 + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
  }

  @Override
  public String toString() {
    return i_2.a("ReceiveMoneyFragmentArgs{cryptoCurrency=")
        .append(getCryptoCurrency())
        .append("}").toString();
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cryptoCurrency")) {
      CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
      // A null value also takes this branch, and casting null succeeds, so the key is written with
      // a null value rather than dropped.
      if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
        __result.putParcelable("cryptoCurrency", (Parcelable) Parcelable.class.cast(cryptoCurrency));
      } else if(Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
        __result.putSerializable("cryptoCurrency", (Serializable) Serializable.class.cast(cryptoCurrency));
      } else {
        throw new UnsupportedOperationException(ClassNameAppender.appendClassName(
            CryptoCurrencyEnum.class, new StringBuilder(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    return __result;
  }

  public static class Builder {

    public final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing args object, so a Builder can change the copy while the
     * original stays as it was.
     */
    public Builder(ReceiveMoneyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires the currency up front, so a Builder started this way never builds an instance
     * without it.
     */
    public Builder(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but"
            + " was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
    }

    @NonNull
    public ReceiveMoneyFragmentArgs build() {
      ReceiveMoneyFragmentArgs result = new ReceiveMoneyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but"
            + " was passed a null value.");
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
