package me.solvotix.android.domain.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.solvotix.android.domain.model.wallet.AccountInfoHolder;
import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.DistributionData;

/**
 * Wallet settings: account and seed indexes, addresses, PIN and the app flags kept with them.
 * Declared with Java accessors because its callers use both the accessor form
 * (getBTCAccountIndex()) and the property form (selletixAccountIndex, masterSeedIndex).
 */
public interface WalletSettingsRepo {

    int getBTCAccountIndex();

    void setBTCAccountIndex(int index);

    int getSELLETIXAccountIndex();

    void setSELLETIXAccountIndex(int index);

    int getMENAAccountIndex();

    void setMENAAccountIndex(int index);

    int getMasterSeedIndex();

    void setMasterSeedIndex(int index);

    @NonNull
    String getBTCAddress();

    void setBTCAddress(@NonNull String address);

    void setBTCChangeAddress(@NonNull String address);

    @NonNull
    String getSelleTixAddress();

    void setSelleTixAddress(@NonNull String address);

    @NonNull
    String getSelleTixChangeAddress();

    void setSelleTixChangeAddress(@NonNull String address);

    @NonNull
    String getMenaAddress();

    void setMenaAddress(@NonNull String address);

    void setMenaChangeAddress(@NonNull String address);

    void setPublicKey(@NonNull String publicKey);

    @NonNull
    String getCurrentPinCode();

    void setCurrentPinCode(@NonNull String code);

    boolean isRequirePinOnStart();

    void setRequirePinOnStart(boolean isRequire);

    @NonNull
    DistributionData getDistributionData();

    void setDistributionData(@NonNull DistributionData data);

    @NonNull
    String getPreviousUserName();

    void setPreviousUserName(@NonNull String previousUserName);

    boolean isContainsKeyLogEnable();

    boolean isLogEnable();

    void setIsLogEnable(boolean isEnable);

    boolean isDisplayMakingProxxingsCard();

    void setDisplayMakingProxxingsCard(boolean isDisplay);

    boolean isDisplayLannerexVerification();

    void setDisplayLannerexVerification(boolean isDisplay);

    boolean isDisplayAppVersion();

    void setDisplayAppVersion(boolean isDisplay);

    /** -1 when never set. */
    long getDateTimeCreatedNoteToSelf();

    void setDateTimeCreatedNoteToSelf(long dateInMillis);

    int getCountLocationPermissionDenied();

    /** Counts one more denial of the location permission. */
    void setCountLocationPermissionDenied();

    @Nullable
    LatLng getFakeLocation();

    void saveFakeLocation(@Nullable LatLng latLng);

    boolean isDeviceAlreadyAExists();

    /** Stored account state of each wallet, as AccountInfoInteractor keeps it; null until stored. */
    @Nullable
    AccountInfoHolder getBtcAccountInfo();
    void setBtcAccountInfo(@NonNull AccountInfoHolder info);
    @Nullable
    AccountInfoHolder getSelleTixAccountInfo();
    void setSelleTixAccountInfo(@NonNull AccountInfoHolder info);
    @Nullable
    AccountInfoHolder getMenaAccountInfo();
    void setMenaAccountInfo(@NonNull AccountInfoHolder info);

    /** Last exchange rates of BTC, SELLETIX and MENA (MNBTC); empty until stored. */
    @NonNull
    List<CourseCurrencyData> getExchangeRates();
    void setExchangeRates(@NonNull List<CourseCurrencyData> rates);
    @NonNull
    List<CourseCurrencyData> getSelleTixExchangeRates();
    void setSelleTixExchangeRates(@NonNull List<CourseCurrencyData> rates);
    @NonNull
    List<CourseCurrencyData> getMnbtcExchangeRates();
    void setMnbtcExchangeRates(@NonNull List<CourseCurrencyData> rates);
}
