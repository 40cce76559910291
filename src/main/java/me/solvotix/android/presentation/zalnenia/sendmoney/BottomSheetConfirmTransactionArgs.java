/*
 * Carries the nine values a transaction-confirmation screen needs as entries in one raw HashMap
 * keyed by fixed string constants: eight non-null Strings and one boolean. Instances are filled in
 * one of three ways: parsed from an Android Bundle by fromBundle, copied from a map by the public
 * constructor, or assembled by the nested Builder. Every typed getter, equals, hashCode, toString
 * and toBundle then reads that same map. A Builder needs all nine values up front and checks each
 * String for null, so build() always yields a full set that toBundle can write out and fromBundle
 * can read back.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.home.BundleChecks;

/**
 * Implements the navigation library's NavArgs marker, so the screen's argument set can be handled
 * as an arguments object.
 */
public class BottomSheetConfirmTransactionArgs implements NavArgs {
  /**
   * Shared store for every argument; raw-typed, so each getter casts on read and a wrongly typed
   * value surfaces as ClassCastException there. A key that is absent differs from a key mapped to
   * null, which equals checks explicitly.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; fromBundle uses it and then fills in each key itself.
   */
  @SuppressWarnings("unchecked")
  public BottomSheetConfirmTransactionArgs() {
  }

  /**
   * Copies the given entries into this instance's own map, so later puts into argumentsMap (for
   * example by the Builder that supplied it) do not reach this object.
   */
  @SuppressWarnings("unchecked")
  public BottomSheetConfirmTransactionArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the keys in a fixed order and throws IllegalArgumentException at the first one that is
   * missing or null, so the message names only that first failure. The map is returned only when
   * all nine keys are present.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static BottomSheetConfirmTransactionArgs fromBundle(@NonNull Bundle bundle) {
    BottomSheetConfirmTransactionArgs __result = new BottomSheetConfirmTransactionArgs();
    // Presence of this first key is decided by BundleChecks.hasRequired rather than
    // Bundle.containsKey; a false result leads to the missing-argument exception below.
    if (BundleChecks.hasRequired(BottomSheetConfirmTransactionArgs.class, bundle, "ARG_CRYPTO_AMOUNT")) {
      String ARGCRYPTOAMOUNT;
      ARGCRYPTOAMOUNT = bundle.getString("ARG_CRYPTO_AMOUNT");
      // getString can return null even when the key exists (a null was stored under it), so
      // presence alone does not satisfy the non-null rule.
      if (ARGCRYPTOAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_CRYPTO_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_CRYPTO_AMOUNT\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_FIAT_AMOUNT")) {
      String ARGFIATAMOUNT;
      ARGFIATAMOUNT = bundle.getString("ARG_FIAT_AMOUNT");
      if (ARGFIATAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_FIAT_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_FIAT_AMOUNT\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_MINER_FEE")) {
      String ARGMINERFEE;
      ARGMINERFEE = bundle.getString("ARG_MINER_FEE");
      if (ARGMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_MINER_FEE", ARGMINERFEE);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_MINER_FEE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_TOTAL_CRYPTO")) {
      String ARGTOTALCRYPTO;
      ARGTOTALCRYPTO = bundle.getString("ARG_TOTAL_CRYPTO");
      if (ARGTOTALCRYPTO == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_CRYPTO\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_TOTAL_CRYPTO\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_TOTAL_FIAT")) {
      String ARGTOTALFIAT;
      ARGTOTALFIAT = bundle.getString("ARG_TOTAL_FIAT");
      if (ARGTOTALFIAT == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_FIAT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_TOTAL_FIAT", ARGTOTALFIAT);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_TOTAL_FIAT\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_ADDRESS")) {
      String ARGADDRESS;
      ARGADDRESS = bundle.getString("ARG_ADDRESS");
      if (ARGADDRESS == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDRESS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_ADDRESS", ARGADDRESS);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_ADDRESS\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_ADDITIONAL_MINER_FEE")) {
      String ARGADDITIONALMINERFEE;
      ARGADDITIONALMINERFEE = bundle.getString("ARG_ADDITIONAL_MINER_FEE");
      if (ARGADDITIONALMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDITIONAL_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_ADDITIONAL_MINER_FEE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ARG_CURRENCY_CODE")) {
      String ARGCURRENCYCODE;
      ARGCURRENCYCODE = bundle.getString("ARG_CURRENCY_CODE");
      if (ARGCURRENCYCODE == null) {
        throw new IllegalArgumentException("Argument \"ARG_CURRENCY_CODE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_CURRENCY_CODE\" is missing and does not have an android:defaultValue");
    }
    // The boolean needs no null check: getBoolean returns a primitive, and the containsKey test
    // above already rejects an absent key.
    if (bundle.containsKey("ARG_MINER_FEE_WITH_CHANGE")) {
      boolean ARGMINERFEEWITHCHANGE;
      ARGMINERFEEWITHCHANGE = bundle.getBoolean("ARG_MINER_FEE_WITH_CHANGE");
      __result.arguments.put("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
    } else {
      throw new IllegalArgumentException("Required argument \"ARG_MINER_FEE_WITH_CHANGE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null on an instance whose map lacks this key (for example one made with the no-arg
   * constructor), despite the NonNull annotation.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGCRYPTOAMOUNT() {
    return (String) arguments.get("ARG_CRYPTO_AMOUNT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGFIATAMOUNT() {
    return (String) arguments.get("ARG_FIAT_AMOUNT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGMINERFEE() {
    return (String) arguments.get("ARG_MINER_FEE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGTOTALCRYPTO() {
    return (String) arguments.get("ARG_TOTAL_CRYPTO");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGTOTALFIAT() {
    return (String) arguments.get("ARG_TOTAL_FIAT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGADDRESS() {
    return (String) arguments.get("ARG_ADDRESS");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGADDITIONALMINERFEE() {
    return (String) arguments.get("ARG_ADDITIONAL_MINER_FEE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getARGCURRENCYCODE() {
    return (String) arguments.get("ARG_CURRENCY_CODE");
  }

  /**
   * The cast unboxes the stored Boolean, so calling this when the key is absent throws
   * NullPointerException instead of returning false. equals, hashCode and toString all call it, so
   * they share that behavior on an incomplete map.
   */
  @SuppressWarnings("unchecked")
  public boolean getARGMINERFEEWITHCHANGE() {
    return (boolean) arguments.get("ARG_MINER_FEE_WITH_CHANGE");
  }

  /**
   * Writes back only the keys the map holds, Strings with putString and the flag with putBoolean,
   * under the same names fromBundle reads. A fully populated instance therefore survives a
   * toBundle/fromBundle round trip unchanged.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ARG_CRYPTO_AMOUNT")) {
      String ARGCRYPTOAMOUNT = (String) arguments.get("ARG_CRYPTO_AMOUNT");
      __result.putString("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
    }
    if (arguments.containsKey("ARG_FIAT_AMOUNT")) {
      String ARGFIATAMOUNT = (String) arguments.get("ARG_FIAT_AMOUNT");
      __result.putString("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
    }
    if (arguments.containsKey("ARG_MINER_FEE")) {
      String ARGMINERFEE = (String) arguments.get("ARG_MINER_FEE");
      __result.putString("ARG_MINER_FEE", ARGMINERFEE);
    }
    if (arguments.containsKey("ARG_TOTAL_CRYPTO")) {
      String ARGTOTALCRYPTO = (String) arguments.get("ARG_TOTAL_CRYPTO");
      __result.putString("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
    }
    if (arguments.containsKey("ARG_TOTAL_FIAT")) {
      String ARGTOTALFIAT = (String) arguments.get("ARG_TOTAL_FIAT");
      __result.putString("ARG_TOTAL_FIAT", ARGTOTALFIAT);
    }
    if (arguments.containsKey("ARG_ADDRESS")) {
      String ARGADDRESS = (String) arguments.get("ARG_ADDRESS");
      __result.putString("ARG_ADDRESS", ARGADDRESS);
    }
    if (arguments.containsKey("ARG_ADDITIONAL_MINER_FEE")) {
      String ARGADDITIONALMINERFEE = (String) arguments.get("ARG_ADDITIONAL_MINER_FEE");
      __result.putString("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
    }
    if (arguments.containsKey("ARG_CURRENCY_CODE")) {
      String ARGCURRENCYCODE = (String) arguments.get("ARG_CURRENCY_CODE");
      __result.putString("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
    }
    if (arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE")) {
      boolean ARGMINERFEEWITHCHANGE = (boolean) arguments.get("ARG_MINER_FEE_WITH_CHANGE");
      __result.putBoolean("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
    }
    return __result;
  }

  /**
   * Compares field by field in the same key order as fromBundle; for each key, presence must match
   * first and then the value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass rather than instanceof, so a subclass instance never equals a plain one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BottomSheetConfirmTransactionArgs that = (BottomSheetConfirmTransactionArgs) object;
    // Checking presence separately stops an absent key from matching a key explicitly stored with
    // a null value, since both would read as null through the getter.
    if (arguments.containsKey("ARG_CRYPTO_AMOUNT") != that.arguments.containsKey("ARG_CRYPTO_AMOUNT")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and a null on only one side does not.
    if (getARGCRYPTOAMOUNT() != null ? !getARGCRYPTOAMOUNT().equals(that.getARGCRYPTOAMOUNT()) : that.getARGCRYPTOAMOUNT() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_FIAT_AMOUNT") != that.arguments.containsKey("ARG_FIAT_AMOUNT")) {
      return false;
    }
    if (getARGFIATAMOUNT() != null ? !getARGFIATAMOUNT().equals(that.getARGFIATAMOUNT()) : that.getARGFIATAMOUNT() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_MINER_FEE") != that.arguments.containsKey("ARG_MINER_FEE")) {
      return false;
    }
    if (getARGMINERFEE() != null ? !getARGMINERFEE().equals(that.getARGMINERFEE()) : that.getARGMINERFEE() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_TOTAL_CRYPTO") != that.arguments.containsKey("ARG_TOTAL_CRYPTO")) {
      return false;
    }
    if (getARGTOTALCRYPTO() != null ? !getARGTOTALCRYPTO().equals(that.getARGTOTALCRYPTO()) : that.getARGTOTALCRYPTO() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_TOTAL_FIAT") != that.arguments.containsKey("ARG_TOTAL_FIAT")) {
      return false;
    }
    if (getARGTOTALFIAT() != null ? !getARGTOTALFIAT().equals(that.getARGTOTALFIAT()) : that.getARGTOTALFIAT() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_ADDRESS") != that.arguments.containsKey("ARG_ADDRESS")) {
      return false;
    }
    if (getARGADDRESS() != null ? !getARGADDRESS().equals(that.getARGADDRESS()) : that.getARGADDRESS() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_ADDITIONAL_MINER_FEE") != that.arguments.containsKey("ARG_ADDITIONAL_MINER_FEE")) {
      return false;
    }
    if (getARGADDITIONALMINERFEE() != null ? !getARGADDITIONALMINERFEE().equals(that.getARGADDITIONALMINERFEE()) : that.getARGADDITIONALMINERFEE() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_CURRENCY_CODE") != that.arguments.containsKey("ARG_CURRENCY_CODE")) {
      return false;
    }
    if (getARGCURRENCYCODE() != null ? !getARGCURRENCYCODE().equals(that.getARGCURRENCYCODE()) : that.getARGCURRENCYCODE() != null) {
      return false;
    }
    if (arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE") != that.arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE")) {
      return false;
    }
    // Primitive comparison after unboxing; reaching this line means both maps contain the key, so
    // neither getter meets a missing value.
    if (getARGMINERFEEWITHCHANGE() != that.getARGMINERFEEWITHCHANGE()) {
      return false;
    }
    return true;
  }

  /**
   * Standard 31-multiplier fold over the same nine values equals compares, with a null String
   * counting as 0. Example: a first value of "a" (hash 97) gives 31*1+97 = 128 after the first
   * step. Overflow simply wraps under int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getARGCRYPTOAMOUNT() != null ? getARGCRYPTOAMOUNT().hashCode() : 0);
    result = 31 * result + (getARGFIATAMOUNT() != null ? getARGFIATAMOUNT().hashCode() : 0);
    result = 31 * result + (getARGMINERFEE() != null ? getARGMINERFEE().hashCode() : 0);
    result = 31 * result + (getARGTOTALCRYPTO() != null ? getARGTOTALCRYPTO().hashCode() : 0);
    result = 31 * result + (getARGTOTALFIAT() != null ? getARGTOTALFIAT().hashCode() : 0);
    result = 31 * result + (getARGADDRESS() != null ? getARGADDRESS().hashCode() : 0);
    result = 31 * result + (getARGADDITIONALMINERFEE() != null ? getARGADDITIONALMINERFEE().hashCode() : 0);
    result = 31 * result + (getARGCURRENCYCODE() != null ? getARGCURRENCYCODE().hashCode() : 0);
    // The flag contributes 1 for true and 0 for false as the last term.
    result = 31 * result + (getARGMINERFEEWITHCHANGE() ? 1 : 0);
    return result;
  }

  /**
   * Reads every value through its getter, so absent String keys print as "null".
   */
  @Override
  public String toString() {
    return "BottomSheetConfirmTransactionArgs{"
        + "ARGCRYPTOAMOUNT=" + getARGCRYPTOAMOUNT()
        + ", ARGFIATAMOUNT=" + getARGFIATAMOUNT()
        + ", ARGMINERFEE=" + getARGMINERFEE()
        + ", ARGTOTALCRYPTO=" + getARGTOTALCRYPTO()
        + ", ARGTOTALFIAT=" + getARGTOTALFIAT()
        + ", ARGADDRESS=" + getARGADDRESS()
        + ", ARGADDITIONALMINERFEE=" + getARGADDITIONALMINERFEE()
        + ", ARGCURRENCYCODE=" + getARGCURRENCYCODE()
        + ", ARGMINERFEEWITHCHANGE=" + getARGMINERFEEWITHCHANGE()
        + "}";
  }

  /**
   * Mutable assembler that owns its own map and hands a copy of it to each built instance.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setters called here leave original
     * untouched.
     */
    public Builder(BottomSheetConfirmTransactionArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires all nine values, so any builder made this way already holds every key that
     * fromBundle demands. The String checks run in declaration order and throw before anything
     * later is stored.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String ARGCRYPTOAMOUNT, @NonNull String ARGFIATAMOUNT,
        @NonNull String ARGMINERFEE, @NonNull String ARGTOTALCRYPTO,
        @NonNull String ARGTOTALFIAT, @NonNull String ARGADDRESS,
        @NonNull String ARGADDITIONALMINERFEE, @NonNull String ARGCURRENCYCODE,
        boolean ARGMINERFEEWITHCHANGE) {
      if (ARGCRYPTOAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_CRYPTO_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
      if (ARGFIATAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_FIAT_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
      if (ARGMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_MINER_FEE", ARGMINERFEE);
      if (ARGTOTALCRYPTO == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_CRYPTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
      if (ARGTOTALFIAT == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_FIAT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_FIAT", ARGTOTALFIAT);
      if (ARGADDRESS == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDRESS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDRESS", ARGADDRESS);
      if (ARGADDITIONALMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDITIONAL_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
      if (ARGCURRENCYCODE == null) {
        throw new IllegalArgumentException("Argument \"ARG_CURRENCY_CODE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
      // The boolean is stored boxed as Boolean, which the getters unbox again.
      this.arguments.put("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
    }

    /**
     * Can be called repeatedly; each call copies the current map, so further setter calls do not
     * alter instances built earlier.
     */
    @NonNull
    public BottomSheetConfirmTransactionArgs build() {
      BottomSheetConfirmTransactionArgs result = new BottomSheetConfirmTransactionArgs(arguments);
      return result;
    }

    /**
     * Each String setter applies the same null rule as the constructor, replaces any earlier value
     * under its key and returns this for chaining.
     */
    @NonNull
    public Builder setARGCRYPTOAMOUNT(@NonNull String ARGCRYPTOAMOUNT) {
      if (ARGCRYPTOAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_CRYPTO_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
      return this;
    }

    @NonNull
    public Builder setARGFIATAMOUNT(@NonNull String ARGFIATAMOUNT) {
      if (ARGFIATAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_FIAT_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
      return this;
    }

    @NonNull
    public Builder setARGMINERFEE(@NonNull String ARGMINERFEE) {
      if (ARGMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_MINER_FEE", ARGMINERFEE);
      return this;
    }

    @NonNull
    public Builder setARGTOTALCRYPTO(@NonNull String ARGTOTALCRYPTO) {
      if (ARGTOTALCRYPTO == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_CRYPTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
      return this;
    }

    @NonNull
    public Builder setARGTOTALFIAT(@NonNull String ARGTOTALFIAT) {
      if (ARGTOTALFIAT == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_FIAT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_FIAT", ARGTOTALFIAT);
      return this;
    }

    @NonNull
    public Builder setARGADDRESS(@NonNull String ARGADDRESS) {
      if (ARGADDRESS == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDRESS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDRESS", ARGADDRESS);
      return this;
    }

    @NonNull
    public Builder setARGADDITIONALMINERFEE(@NonNull String ARGADDITIONALMINERFEE) {
      if (ARGADDITIONALMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDITIONAL_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
      return this;
    }

    @NonNull
    public Builder setARGCURRENCYCODE(@NonNull String ARGCURRENCYCODE) {
      if (ARGCURRENCYCODE == null) {
        throw new IllegalArgumentException("Argument \"ARG_CURRENCY_CODE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
      return this;
    }

    /**
     * No null check is possible or needed here; a primitive cannot be null.
     */
    @NonNull
    public Builder setARGMINERFEEWITHCHANGE(boolean ARGMINERFEEWITHCHANGE) {
      this.arguments.put("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
      return this;
    }

    /**
     * The Builder getters read the builder's pending map with the same casts as the outer class's
     * getters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGCRYPTOAMOUNT() {
      return (String) arguments.get("ARG_CRYPTO_AMOUNT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGFIATAMOUNT() {
      return (String) arguments.get("ARG_FIAT_AMOUNT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGMINERFEE() {
      return (String) arguments.get("ARG_MINER_FEE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGTOTALCRYPTO() {
      return (String) arguments.get("ARG_TOTAL_CRYPTO");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGTOTALFIAT() {
      return (String) arguments.get("ARG_TOTAL_FIAT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGADDRESS() {
      return (String) arguments.get("ARG_ADDRESS");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGADDITIONALMINERFEE() {
      return (String) arguments.get("ARG_ADDITIONAL_MINER_FEE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGCURRENCYCODE() {
      return (String) arguments.get("ARG_CURRENCY_CODE");
    }

    /**
     * Unboxes like the outer getter; the flag is always present here, because both constructors
     * populate it (the copy constructor only if original held it).
     */
    @SuppressWarnings("unchecked")
    public boolean getARGMINERFEEWITHCHANGE() {
      return (boolean) arguments.get("ARG_MINER_FEE_WITH_CHANGE");
    }
  }
}
